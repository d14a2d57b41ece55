/*
 * Dialog button handler that only dismisses the dialog, whatever button index it receives.
 */
package com.pellevel.honeycomb.activity.shop;

import android.content.DialogInterface;

class ShopCancelDialogListener implements DialogInterface.OnClickListener {

    final ShopDetailPagerActivity activity;

    ShopCancelDialogListener(ShopDetailPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

}

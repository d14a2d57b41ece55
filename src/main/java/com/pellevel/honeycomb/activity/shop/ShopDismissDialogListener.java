/*
 * Closes the dialog it is attached to on any button press, with no other effect.
 */
package com.pellevel.honeycomb.activity.shop;

import android.content.DialogInterface;

class ShopDismissDialogListener implements DialogInterface.OnClickListener {

    final ShopDetailPagerActivity activity;

    ShopDismissDialogListener(ShopDetailPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

}

/*
 * Dialog button listener that dismisses the dialog it belongs to.
 */
package com.pellevel.honeycomb.activity.shop;

import android.content.DialogInterface;

class ShopDialogDismissListener implements DialogInterface.OnClickListener {
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    ShopDialogDismissListener(ShopAddActivity owner) {
    	this.owner = owner;
    }

    final ShopAddActivity owner;
}

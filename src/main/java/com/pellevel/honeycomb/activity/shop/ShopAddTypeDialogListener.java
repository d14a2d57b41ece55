/*
 * Handles a pick in the category dialog by storing it on ShopAddActivity, showing its label and
 * closing the dialog.
 */
package com.pellevel.honeycomb.activity.shop;

import android.content.DialogInterface;

import com.pellevel.honeycomb.AppConfig;

class ShopAddTypeDialogListener implements DialogInterface.OnClickListener {

    final ShopAddActivity activity;

    ShopAddTypeDialogListener(ShopAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog index starts at zero but categoryIndex starts at one: picking the first entry
        // (which 0) stores 1 but shows CATEGORIES[0].
        this.activity.categoryIndex = which + 1;

        this.activity.categoryText.setText(AppConfig.CATEGORIES[which]);

        dialog.dismiss();
    }
}

/*
 * Dialog handler for a phone prompt: item 0 calls the shop and item 1 closes the dialog.
 */
package com.pellevel.honeycomb.activity.shop;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class ShopPhoneDialogListener implements DialogInterface.OnClickListener {

    final ShopDetailPagerActivity activity;

    ShopPhoneDialogListener(ShopDetailPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        switch (i) {
            case 0:
                // ACTION_CALL places the call directly and needs the CALL_PHONE permission. Other
                // indexes fall through and do nothing.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + activity.shop.getPhone()));
                activity.startActivity(intent);
                break;
            case 1:
                dialogInterface.dismiss();
                break;
        }
    }

}

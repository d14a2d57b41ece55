/*
 * Handles the cancel choice of the city dialog by closing it, leaving the stored global city
 * unchanged.
 */
package com.pellevel.honeycomb.activity;

import android.content.DialogInterface;

class CityDialogDismissListener implements DialogInterface.OnClickListener {
    final CityChangeReceiver receiver;

    CityDialogDismissListener(CityChangeReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        arg0.dismiss();
    }
}

/*
 * Applies the city chosen in the location dialog: on click it writes the captured name and id into
 * the UserDataManager singleton and closes the dialog.
 */
package com.pellevel.honeycomb.activity;

import android.content.DialogInterface;

import com.pellevel.honeycomb.UserDataManager;

class CityConfirmListener implements DialogInterface.OnClickListener {
    final CityChangeReceiver receiver;
    private final String cityName;
    private final int cityID;

    CityConfirmListener(CityChangeReceiver receiver, String cityName, int cityID) {
        this.receiver = receiver;
        this.cityName = cityName;
        this.cityID = cityID;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        // The id stored next is 0 if the broadcast had no id extra.
        UserDataManager.getInstance().setCityName(cityName);
        UserDataManager.getInstance().setCityId(cityID);
        arg0.dismiss();
    }
}

/*
 * Handles clicks on province buttons, where the tag is an index into activity.cityList. A name
 * found in activity.provinces goes straight back to the caller with its region code, and the
 * activity finishes. Any other name opens CityChoiceSecondActivity with request code 1 so a city
 * inside it can be picked.
 */
package com.pellevel.honeycomb.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

class RegionClickListener implements View.OnClickListener {

    final RegionButtonBuilder builder;

    RegionClickListener(RegionButtonBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        int id = (Integer) v.getTag();
        // The array is wrapped in a list only to use contains, which matches names with equals.
        ArrayList<String> list = new ArrayList<String>(Arrays
                .asList(builder.callback.activity.provinces));
        String name = builder.callback.activity.cityList.get(id).getName();
        if (list.contains(name)) {
            Intent intent = new Intent();
            intent.putExtra("cityid", builder.callback.activity.locationHelper.getRegionCode(
                    builder.callback.activity.cityList.get(id).getName()));
            intent.putExtra("cityname", builder.callback.activity.cityList.get(id).getName());
            builder.callback.activity.setResult(Activity.RESULT_OK, intent);
            builder.callback.activity.finish();
        } else {
            Intent intent = new Intent(builder.callback.activity, CityChoiceSecondActivity.class);
            // CityChoiceSecondActivity has to read these exact "privinceid" and "privincename"
            // keys.
            intent.putExtra("privinceid", builder.callback.activity.cityList.get(id).getRegionCode());
            intent.putExtra("privincename", builder.callback.activity.cityList.get(id).getName());
            builder.callback.activity.startActivityForResult(intent, 1);
        }
    }
}

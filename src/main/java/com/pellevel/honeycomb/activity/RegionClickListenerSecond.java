/*
 * Handles clicks on city buttons from RegionButtonBuilderSecond. The tag indexes activity.cities,
 * and the chosen city's region code and name go back under the same "cityid" and "cityname" keys
 * the first screen uses before the activity finishes.
 */
package com.pellevel.honeycomb.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class RegionClickListenerSecond implements View.OnClickListener {
    final RegionButtonBuilderSecond owner;

    RegionClickListenerSecond(RegionButtonBuilderSecond builder) {
        owner = builder;
    }

    @Override
    public void onClick(View v) {
        int id = (Integer) v.getTag();
        Intent intent = new Intent();
        intent.putExtra("cityid", owner.owner.activity.cities.get(id)
                .getRegionCode());
        intent.putExtra("cityname", owner.owner.activity.cities.get(id).getName());
        owner.owner.activity.setResult(Activity.RESULT_OK, intent);
        owner.owner.activity.finish();
    }
}

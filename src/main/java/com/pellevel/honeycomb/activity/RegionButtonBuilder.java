/*
 * UI-thread step that RegionLoadCallback posts once the province list is loaded. run adds one
 * button per entry of activity.cityList to the cityButtons layout and tags each with its list
 * index for RegionClickListener. It then fills the first four children of cityLayout with
 * hotCities and tags each with its region code for CityCodeClickListener.
 */
package com.pellevel.honeycomb.activity;

import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pellevel.honeycomb.R;

class RegionButtonBuilder implements Runnable {

    final RegionLoadCallback callback;
    /**
     * Number of cityList entries to render, taken from the list size when RegionLoadCallback
     * creates this task.
     */
    private final int regionCount;

    RegionButtonBuilder(RegionLoadCallback callback, int regionCount) {
        this.callback = callback;
        this.regionCount = regionCount;
    }

    @Override
    public void run() {
        for (int i = 0; i < regionCount; ++i) {
            // 动态生成省button
            Button cityBtn = new Button(callback.activity);
            cityBtn.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            cityBtn.setText(callback.activity.cityList.get(i).getName());
            // 设置背景
            if (i == 0) {
                // First button gets the top frame, last the bottom, the rest the middle; with 3
                // regions, indices 0, 1, 2 get up2, mid2, down2, and a single region gets only up2
                // because i == 0 is tested first.
                cityBtn.setBackgroundResource(R.drawable.frame_list_up2);
            } else if (i == regionCount - 1) {
                cityBtn.setBackgroundResource(R.drawable.frame_list_down2);
            } else {
                cityBtn.setBackgroundResource(R.drawable.frame_list_mid2);
            }
            cityBtn.setTextColor(Color.BLACK);
            cityBtn.setId(i);
            // RegionClickListener casts this index back to an Integer to look up cityList; the
            // view id holds the same index.
            cityBtn.setTag(i);
            cityBtn.setFocusable(true);
            cityBtn.setOnClickListener(new RegionClickListener(this));

            ((LinearLayout) callback.activity.findViewById(R.id.cityButtons)).addView(cityBtn);
        }
        // Requires cityLayout to have at least four children, each a Button, and hotCities to hold
        // at least four names; otherwise getChildAt, the cast or the array access fails.
        for (int i = 0; i < 4; i++) {
            Button b = (Button) callback.activity.cityLayout.getChildAt(i);
            b.setText(callback.activity.hotCities[i]);
            b.setTag(callback.activity.locationHelper.getRegionCode(callback.activity.hotCities[i]));
            b.setOnClickListener(new CityCodeClickListener(this));
        }
    }

}

/*
 * Posted to the UI thread by RegionLoadCallbackSecond after one province's cities are loaded. run
 * appends one button per entry of activity.cities to cityLayout, tags each with its list index and
 * wires each to RegionClickListenerSecond.
 */
package com.pellevel.honeycomb.activity;

import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import com.pellevel.honeycomb.R;

class RegionButtonBuilderSecond implements Runnable {
    private final int regionCount;
    final RegionLoadCallbackSecond owner;

    RegionButtonBuilderSecond(RegionLoadCallbackSecond regionLoadCallbackSecond, int regionCount) {
        owner = regionLoadCallbackSecond;
        this.regionCount = regionCount;
    }

    @Override
    public void run() {
        for (int i = 0; i < regionCount; ++i) {
            // 动态生成城市button
            Button cityBtn = new Button(owner.activity);
            cityBtn.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            cityBtn.setText(owner.activity.cities.get(i).getName());
            // 设置背景
            if (i == 0) {
                // Same rule as the province list but with the non-2 drawables: with 2 cities,
                // index 0 gets up and index 1 gets down, and a lone city gets only up.
                cityBtn.setBackgroundResource(R.drawable.frame_list_up);
            } else if (i == regionCount - 1) {
                cityBtn.setBackgroundResource(R.drawable.frame_list_down);
            } else {
                cityBtn.setBackgroundResource(R.drawable.frame_list_mid);
            }
            cityBtn.setTextColor(Color.BLACK);
            cityBtn.setId(i);
            // RegionClickListenerSecond reads cities.get(tag), so the tag must stay the list
            // index.
            cityBtn.setTag(i);
            cityBtn.setFocusable(true);
            cityBtn.setOnClickListener(new RegionClickListenerSecond(this));

            owner.activity.cityLayout.addView(cityBtn);
        }
    }
}

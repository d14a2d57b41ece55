/*
 * Starts device location for CityChoiceFirstActivity. run disables the locate button with a
 * waiting message, builds a new LocationClient with its options and stores it on the activity,
 * then attaches a LocationListener3 that carries the same button. That listener later clears
 * activity.locationClient, so each run builds a fresh client.
 */
package com.pellevel.honeycomb.activity;

import android.widget.Button;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

class LocateRunnable implements Runnable {

    private final Button locateButton;
    final CityChoiceFirstActivity activity;

    LocateRunnable(CityChoiceFirstActivity activity, Button locateButton) {
        this.activity = activity;
        this.locateButton = locateButton;
    }

    @Override
    public void run() {
        // The button stays unclickable until CityNameUpdater re-enables it after a city is
        // resolved.
        locateButton.setClickable(false);
        locateButton.setText("正在定位,请稍后...");
        // 初始化定位
        activity.locationClient = new LocationClient(activity);

        LocationClientOption option = new LocationClientOption();
        option.a(true);
        option.b("detail");
        option.a("gcj02"); // 国家测绘局认可的坐标系
        option.a(5000);
        activity.locationClient.setLocOption(option); // 设置定位参数

        // The listener receives the same button so the later geocoding steps can update it.
        activity.locationClient.b(new LocationListener3(this, locateButton)); // 注册定位监听接口
        activity.locationClient.c(); // 启动定位

    }
}

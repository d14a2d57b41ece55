/*
 * Receives the location broadcast whose action equals UpdateService.locationExtra, reads the
 * detected city name and id from its extras, and asks the user in a two-button dialog whether to
 * make that city the global one. Choosing to switch goes to CityConfirmListener, which stores the
 * city.
 */
package com.pellevel.honeycomb.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pellevel.honeycomb.update.UpdateService;
import com.pellevel.honeycomb.utils.DialogUtils;

/**
 * Flow: 接收定位广播，弹出对话框提示是否切换全局城市
 */
class CityChangeReceiver extends BroadcastReceiver {

    final ModulesListActivity activity;

    CityChangeReceiver(ModulesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context arg0, Intent arg1) {

        // Broadcasts with any other action return here without showing a dialog.
        if (!arg1.getAction().equals(
                UpdateService.locationExtra)) {
            return;
        }

        String cityName = arg1.getStringExtra("location_city_name");
        // The id is 0 when the broadcast carried no id extra.
        final int cityID = arg1.getIntExtra("location_city_id", 0);

        StringBuffer changelTips = new StringBuffer()
                .append("你当前所在的城市是")
                .append(cityName)
                .append(",是否将全局城市切换为").append(cityName).append("？");

        DialogUtils.showTitledTwoButtonDialog(this.activity, "提示", changelTips.toString(), "取消", "切换", new CityDialogDismissListener(this), new CityConfirmListener(this, cityName, cityID));

    }
}

/*
 * Lets the user pick a city and returns it to the caller in the "cityid" and "cityname" result
 * extras. onCreate binds the confirm button and enqueues a region-loading callback on the shared
 * task queue. Confirm returns the choice held in selectedCityId and selectedCityName. Results from
 * activities started with request codes 1 and 2 are passed upward in the same extras, and this
 * screen finishes in either case.
 */
package com.pellevel.honeycomb.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.serializable.bean.Region;
import com.pellevel.honeycomb.utils.RegionRepository;
import com.pellevel.honeycomb.utils.TaskQueue;

import java.util.List;

public class CityChoiceFirstActivity extends BaseActionBarActivity {
    List<Region> cityList;
    com.baidu.location.e locationClient;
    RegionRepository locationHelper;
    LinearLayout cityLayout;
    /**
     * -1 marks that no city is chosen yet, so confirm ignores clicks until a real id is stored.
     */
    int selectedCityId = -1;
    String selectedCityName = null;
    String[] hotCities = { "北京市", "上海市", "广州市", "深圳市" };
    String[] provinces = { "北京市", "天津市", "重庆市", "上海市", "台湾省", "香港特别行政区", "澳门特别行政区", "海外" };

    final void bindConfirmButton() {
        Button button = (Button) findViewById(R.id.city_confirm);
        // runOnUiThread lets this method be called from any thread, because LocateRunnable always
        // runs on the UI thread.
        runOnUiThread(new LocateRunnable(this, button));
    }

    public void requestLocation() {
        TaskQueue.getInstance().enqueue(Boolean.valueOf(true), new RegionLoadCallback(this), null);
    }

    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // A result under code 1 or 2 is copied into a fresh intent, with the id defaulting to -1
        // when absent, and passed up before finishing. This way the original caller receives a
        // city picked further down the chain.
        if (i == 1 && i2 == Activity.RESULT_OK) {
            Intent intent2 = new Intent();
            intent2.putExtra("cityid", intent.getIntExtra("cityid", -1));
            intent2.putExtra("cityname", intent.getStringExtra("cityname"));
            setResult(Activity.RESULT_OK, intent2);
            finish();
        }
        if (i == 2 && i2 == Activity.RESULT_OK) {
            Intent intent2 = new Intent();
            intent2.putExtra("cityid", intent.getIntExtra("cityid", -1));
            intent2.putExtra("cityname", intent.getStringExtra("cityname"));
            setResult(Activity.RESULT_OK, intent2);
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.city_confirm:
                // Without a selection the click falls through to the base class, and the screen
                // stays open.
                if (selectedCityId != -1) {
                    intent = new Intent();
                    intent.putExtra("cityid", selectedCityId);
                    intent.putExtra("cityname", selectedCityName);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
        }
        super.onClick(view);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitleBarImage(R.string.ccf_title_str, -1);
        cityLayout = (LinearLayout) findViewById(R.id.city_list);
        findViewById(R.id.city_confirm).setOnClickListener(this);
        requestLocation();
    }

    @Override
    protected void onDestroy() {
        // d() is called only when the client exists and b() returns true. The field is cleared
        // afterwards.
        if (locationClient != null && locationClient.b()) {
            locationClient.d();
            locationClient = null;
        }
        super.onDestroy();
    }
}

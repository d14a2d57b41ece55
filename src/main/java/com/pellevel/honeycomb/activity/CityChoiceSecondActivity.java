/*
 * Shows the cities of one province. The province id and name arrive as intent extras, read when
 * the content layout is added, and the name becomes the action-bar title. onCreate then enqueues a
 * region-loading callback on the shared task queue.
 */
package com.pellevel.honeycomb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.serializable.bean.Region;
import com.pellevel.honeycomb.utils.TaskQueue;

import java.util.List;

public class CityChoiceSecondActivity extends BaseActionBarActivity {
    List<Region> cities;
    int provinceId;
    private String provinceName;
    private Intent intent;
    LinearLayout cityLayout;

    @Override
    protected void addContentLayout(int i) {
        super.addContentLayout(i);
        intent = getIntent();
        // The extras must use these exact keys. A missing id leaves -1, and a missing name passes
        // a null title.
        provinceId = intent.getIntExtra("privinceid", -1);
        provinceName = intent.getStringExtra("privincename");
        cityLayout = (LinearLayout) findViewById(R.id.city2_list);
        setActionBarTitles(provinceName, null);
    }

    public void loadCities() {
        TaskQueue.getInstance().enqueue(Boolean.valueOf(true), new RegionLoadCallbackSecond(this), null);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        loadCities();
    }
}

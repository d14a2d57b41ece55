/*
 * Feeds a list of City objects to the city wheel picker and shows each city's name. The item count
 * and labels come straight from the list given to the constructor.
 */
package com.pellevel.honeycomb.activity.shop;

import android.content.Context;

import com.pellevel.honeycomb.serializable.bean.City;
import com.pellevel.honeycomb.widget.picker.ArrayWheelAdapter;
import com.pellevel.honeycomb.widget.picker.WheelAdapter;

import java.util.List;

/**
 * 城市适配器
 */
class ShopEditorCityAdapter extends ArrayWheelAdapter implements WheelAdapter {

    final ShopEditorRecommendDetailActivity activity;
    /**
     * Stored by reference, so later changes to this list change what the wheel shows.
     */
    List cities;

    protected ShopEditorCityAdapter(final ShopEditorRecommendDetailActivity activity,
            Context context,
            List cities) {
        super(context, -1, 0);

        this.activity = activity;
        this.cities = cities;
    }

    @Override
    public int getItemCount() {
        return this.cities.size();
    }

    @Override
    protected CharSequence getItemText(int position) {
        // Each element must be a City, or the cast throws ClassCastException.
        return ((City) cities.get(position)).getName();
    }
}

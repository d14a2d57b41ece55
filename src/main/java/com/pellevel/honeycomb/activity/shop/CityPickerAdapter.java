/*
 * Wheel-picker adapter that shows the name of each City in a list.
 */
package com.pellevel.honeycomb.activity.shop;

import android.content.Context;

import com.pellevel.honeycomb.serializable.bean.City;
import com.pellevel.honeycomb.widget.picker.ArrayWheelAdapter;
import com.pellevel.honeycomb.widget.picker.WheelAdapter;

import java.util.List;

final class CityPickerAdapter extends ArrayWheelAdapter implements WheelAdapter {
    @Override
    public int getItemCount() {
        // The count is read from the list on each call, so replacing or changing cities changes
        // the item count.
        return cities.size();
    }

    @Override
    protected CharSequence getItemText(int index) {
        // The raw List must hold only City objects, or this cast fails.
        return ((City) cities.get(index)).getName();
    }

    protected CityPickerAdapter(ShopRecommendActivity activity, Context context, List cities) {
        super(context, -1, 0);
        this.activity = activity;
        this.cities = cities;
    }

    final ShopRecommendActivity activity;
    List cities;
}

/*
 * Applies the city chosen on the wheel when confirm is clicked. It stores the city's id on the
 * activity, reloads themes, shows the name as the right-hand text and closes the popup.
 */
package com.pellevel.honeycomb.activity.shop;

import android.view.View;

import com.pellevel.honeycomb.serializable.bean.City;
import com.pellevel.honeycomb.widget.picker.WheelView;

import java.util.List;

class ShopEditorCityConfirmListener implements View.OnClickListener {

    final ShopEditorRecommendDetailActivity activity;
    private final List cities;
    private final WheelView wheelView;

    ShopEditorCityConfirmListener(ShopEditorRecommendDetailActivity activity, List cities,
            WheelView wheelView) {
        this.activity = activity;
        this.cities = cities;
        this.wheelView = wheelView;
    }

    @Override
    public void onClick(View v) {
        // cityId is set before loadThemes runs, so the reload already sees the new city. Picking
        // the "全部城市" entry stores -1.
        this.activity.cityId = ((City) this.cities.get(this.wheelView.getCurrentItem())).getCityId();
        this.activity.loadThemes();
        this.activity.setRightText(((City) this.cities.get(this.wheelView.getCurrentItem())).getName());

        // popupWindow is a static field on the activity, so this closes whichever popup it
        // currently holds.
        ShopEditorRecommendDetailActivity.popupWindow.dismiss();
    }
}

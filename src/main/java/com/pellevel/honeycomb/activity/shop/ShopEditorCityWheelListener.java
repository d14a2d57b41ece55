/*
 * Ignores wheel scroll changes; the chosen city is only read when confirm is clicked, in
 * ShopEditorCityConfirmListener.
 */
package com.pellevel.honeycomb.activity.shop;

import com.pellevel.honeycomb.widget.picker.WheelChangeListener;
import com.pellevel.honeycomb.widget.picker.WheelView;

class ShopEditorCityWheelListener implements WheelChangeListener {

    final ShopEditorRecommendDetailActivity activity;

    ShopEditorCityWheelListener(final ShopEditorRecommendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWheelChanged(WheelView wheel, int oldValue, int newValue) {
    }
}

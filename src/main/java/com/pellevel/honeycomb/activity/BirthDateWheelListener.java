/*
 * Wheel listener shared by the three birth-date wheels. It keeps all three so that any single
 * change can rebuild the whole date on the edit activity.
 */
package com.pellevel.honeycomb.activity;

import com.pellevel.honeycomb.widget.picker.WheelChangeListener;
import com.pellevel.honeycomb.widget.picker.WheelView;

class BirthDateWheelListener implements WheelChangeListener {
    final UserInfoEditActivity activity;

    private final WheelView firstWheel;
    private final WheelView secondWheel;
    private final WheelView thirdWheel;

    BirthDateWheelListener(UserInfoEditActivity activity, WheelView firstWheel,
                           WheelView secondWheel, WheelView thirdWheel) {
        this.activity = activity;
        this.firstWheel = firstWheel;
        this.secondWheel = secondWheel;
        this.thirdWheel = thirdWheel;
    }

    @Override
    public void onWheelChanged(WheelView wheel, int oldValue, int newValue) {
        // The moved wheel and its old and new values are ignored. The activity recomputes the date
        // from all three wheels at once, so every change yields a consistent full date.
        activity.updateBirthDate(firstWheel, secondWheel, thirdWheel);
    }
}

/*
 * Re-syncs the three birthday wheels whenever any one of them moves. Each change, whatever the
 * wheel or values, hands all three wheels to RegisterSecondActivity.updateBirthdayWheels.
 */
package com.pellevel.honeycomb.activity;

import com.pellevel.honeycomb.widget.picker.WheelChangeListener;
import com.pellevel.honeycomb.widget.picker.WheelView;

class BirthdayWheelChangeListener implements WheelChangeListener {

    final RegisterSecondActivity activity;
    private final WheelView firstWheel;
    private final WheelView secondWheel;
    private final WheelView thirdWheel;

    BirthdayWheelChangeListener(final RegisterSecondActivity activity, final WheelView yearsWheel,
                                final WheelView monthsWheel, final WheelView daysWheel) {

        this.activity = activity;
        this.firstWheel = yearsWheel;
        this.secondWheel = monthsWheel;
        this.thirdWheel = daysWheel;
    }

    @Override
    public void onWheelChanged(final WheelView wheel, final int oldValue, final int newValue) {
        // The changed wheel and its old and new values are ignored. The activity gets the wheels
        // in constructor order (years, months, days) and reads their current state itself.
        activity.updateBirthdayWheels(firstWheel, secondWheel, thirdWheel);
    }
}

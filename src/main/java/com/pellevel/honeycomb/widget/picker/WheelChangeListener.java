package com.pellevel.honeycomb.widget.picker;

/**
 * Told when a wheel's current item changes.
 */
public interface WheelChangeListener {
    void onWheelChanged(WheelView wheel, int oldValue, int newValue);
}

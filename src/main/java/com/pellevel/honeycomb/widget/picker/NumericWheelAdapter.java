/*
 * Lists consecutive integers as wheel items without any array: the count and each text are
 * computed from minValue, and the views come from the parent's code-made TextView path.
 */
package com.pellevel.honeycomb.widget.picker;

import android.content.Context;

/**
 * Wheel adapter over the whole numbers from minValue to maxValue, each shown with format.
 */
public class NumericWheelAdapter extends ArrayWheelAdapter {

    private final int minValue;
    private final int maxValue;
    private final String format;

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        super(context, -1, 0);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    @Override
    public int getItemCount() {
        // Both ends are included: 1 to 12 gives 12 items.
        return maxValue - minValue + 1;
    }

    @Override
    protected CharSequence getItemText(int index) {
        int value = minValue + index;
        // Index 4 from minValue 1 is 5; a format such as "%02d" shows it as "05".
        return format != null ? String.format(format, value) : Integer.toString(value);
    }
}

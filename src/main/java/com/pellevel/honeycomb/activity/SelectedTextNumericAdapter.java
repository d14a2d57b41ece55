/*
 * Numeric wheel adapter from minValue to maxValue that highlights the item at position current. It
 * gives number wheels the same look as SelectedTextArrayAdapter.
 */
package com.pellevel.honeycomb.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pellevel.honeycomb.widget.picker.NumericWheelAdapter;

class SelectedTextNumericAdapter extends NumericWheelAdapter {

    /**
     * Compared against item positions, so current must be a position in the list, not the number
     * shown on the wheel.
     */
    int selectedIndex;
    int itemIndex;

    public SelectedTextNumericAdapter(final RegisterSecondActivity activity, final Context context,
                                      final int minValue, final int maxValue, final int current) {
        super(context, minValue, maxValue);
        selectedIndex = current;
        setTextSize(16);
    }

    @Override
    public View getView(final int index, final View cachedView, final ViewGroup parent) {
        // Stored so configureTextView, which receives only the TextView, knows which position it
        // is styling.
        itemIndex = index;
        return super.getView(index, cachedView, parent);
    }

    @Override
    protected void configureTextView(final TextView view) {
        super.configureTextView(view);
        // highlight the currently selected item
        if (itemIndex == selectedIndex) {
            // Opaque ARGB highlight for the selected position; other items keep the base class
            // color.
            view.setTextColor(0xFF0000F0);
        }
        view.setTypeface(Typeface.SANS_SERIF);
    }

}

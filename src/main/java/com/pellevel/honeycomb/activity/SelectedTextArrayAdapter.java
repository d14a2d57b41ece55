/*
 * Wheel adapter over a string array that draws the item at the initially selected index in a
 * highlight color. Every item uses 16-size sans-serif text.
 */
package com.pellevel.honeycomb.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pellevel.honeycomb.widget.picker.ArrayWheelAdapter;

class SelectedTextArrayAdapter extends ArrayWheelAdapter {

    /**
     * Position to highlight, taken from current at construction; nothing in this class changes it.
     */
    int selectedIndex;
    int itemIndex;

    public SelectedTextArrayAdapter(final RegisterSecondActivity activity, final Context context,
                                    final String[] items, final int current) {
        super(context, items);
        selectedIndex = current;
        setTextSize(16);
    }

    @Override
    public View getView(final int index, final View cachedView, final ViewGroup parent) {
        // Remembers the position being built, because configureTextView receives only the TextView
        // and needs it to compare with selectedIndex.
        itemIndex = index;
        return super.getView(index, cachedView, parent);
    }

    @Override
    protected void configureTextView(final TextView view) {
        super.configureTextView(view);
        // highlight the currently selected item
        if (itemIndex == selectedIndex) {
            // Opaque ARGB color for the selected item; other items keep the color the base class
            // gives them.
            view.setTextColor(0xFF0000F0);
        }
        view.setTypeface(Typeface.SANS_SERIF);
    }
}

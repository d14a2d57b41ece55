/*
 * String wheel adapter for the edit screen's pickers. It draws items at size 16 in sans-serif and
 * colors the entry at selectedPosition.
 */
package com.pellevel.honeycomb.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pellevel.honeycomb.widget.picker.ArrayWheelAdapter;

class UserInfoStringWheelAdapter extends ArrayWheelAdapter {
    final UserInfoEditActivity activity;

    int currentPosition;
    int selectedPosition;

    public UserInfoStringWheelAdapter(UserInfoEditActivity activity, Context context,
                                      String[] items, int selectedPosition) {
        super(context, items);

        this.activity = activity;
        this.selectedPosition = selectedPosition;
        setTextSize(16);
    }

    @Override
    public View getView(int index, View cachedView, ViewGroup parent) {
        // The index is stored before delegating, because configureTextView gets only the TextView
        // and relies on currentPosition to identify the item.
        currentPosition = index;
        return super.getView(index, cachedView, parent);
    }

    @Override
    protected void configureTextView(TextView textView) {
        super.configureTextView(textView);

        // Only the entry whose index equals selectedPosition gets the opaque ARGB color; all
        // others keep the base style.
        if (currentPosition == selectedPosition) {
            textView.setTextColor(0xFF0000F0);
        }

        textView.setTypeface(Typeface.SANS_SERIF);
    }
}

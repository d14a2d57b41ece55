package com.pellevel.honeycomb.widget.picker;

import android.view.View;
import android.view.ViewGroup;

/**
 * Items of a wheel: how many there are and the view of each.
 */
public interface WheelAdapter {
    int getItemCount();

    View getView(int index, View convertView, ViewGroup parent);
}

/*
 * Supplies a WheelView with one text view per item. getView takes the recycled view or makes a new
 * one, finds its TextView, sets the text from getItemText and, for code-made TextViews only,
 * applies configureTextView. Subclasses such as NumericWheelAdapter use the protected constructor
 * and override getItemCount and getItemText instead of passing an array.
 */
package com.pellevel.honeycomb.widget.picker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Wheel adapter over an array of items, each shown as text. Subclasses may give the count and
 * the texts themselves (getItemCount, getItemText) and restyle each text (configureTextView).
 * An item resource of -1 or 0 means a plain TextView made in code.
 */
public class ArrayWheelAdapter implements WheelAdapter {

    protected Context context;
    /**
     * Null when the protected constructor is used, so getItemCount and getItemText must then be
     * overridden.
     */
    private Object[] items;
    private int itemResource;
    private int itemTextResource;
    /**
     * Passed to TextView.setTextSize, which reads it as scaled pixels; only code-made item views
     * use it.
     */
    private int textSize = 18;

    public ArrayWheelAdapter(Context context, Object[] items) {
        this.context = context;
        this.items = items;
    }

    protected ArrayWheelAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.itemResource = itemResource;
        this.itemTextResource = itemTextResource;
    }

    public void setItemResource(int itemResource) {
        this.itemResource = itemResource;
    }

    public void setItemTextResource(int itemTextResource) {
        this.itemTextResource = itemTextResource;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    protected CharSequence getItemText(int index) {
        Object item = items[index];
        return item instanceof CharSequence ? (CharSequence) item : item.toString();
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        // Out-of-range indexes give null; WheelView fills those rows with blank views.
        if (index < 0 || index >= getItemCount()) {
            return null;
        }
        View view = convertView;
        if (view == null) {
            if (itemResource > 0) {
                view = LayoutInflater.from(context).inflate(itemResource, parent, false);
            } else {
                view = new TextView(context);
            }
        }
        // With a text resource id the TextView is looked up inside the item view; with 0 the item
        // view itself must be the TextView.
        TextView textView = (TextView) (itemTextResource != 0 ? view.findViewById(itemTextResource) : view);
        textView.setText(getItemText(index));
        // Inflated layouts keep their own styling. The code-made TextView, new or recycled, is
        // restyled on every bind, so a later setTextSize takes effect the next time the view is
        // bound.
        if (itemResource <= 0) {
            configureTextView(textView);
        }
        return view;
    }

    /**
     * Look of the code-made item texts.
     */
    protected void configureTextView(TextView view) {
        view.setTextColor(0xFF585858);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(textSize);
        view.setLines(1);
        view.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
    }
}

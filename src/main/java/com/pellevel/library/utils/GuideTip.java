/*
 * Builds a tip in code: a dark bar holding one TextView with the icon drawn to its left. The bar
 * is added to the activity's content FrameLayout at the place the provider gives. The latest tip
 * is kept so setVisibility can hide or show it; before show is called, setVisibility does nothing.
 */
package com.pellevel.library.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A hint laid over the activity's content: an icon with a text beside it. A tap on it goes to
 * the given listener, which usually hides it for good.
 */
public class GuideTip {

    private View tipView;

    public void show(Activity activity, String text, int iconRes, int width,
                     LayoutParamsProvider provider, View.OnClickListener closeListener) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setBackgroundColor(0xEE333333);
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setTextColor(0xFFFFFFFF);
        textView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        textView.setCompoundDrawablePadding(8);
        textView.setPadding(12, 12, 12, 12);
        // The given width fixes the text's width, so longer hints wrap onto more lines while the
        // height follows the text.
        layout.addView(textView, new LinearLayout.LayoutParams(width,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The listener sits on the whole bar, so a tap on the icon or the text reaches it too.
        layout.setOnClickListener(closeListener);
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(layout,
                provider.createLayoutParams());
        tipView = layout;
    }

    public void setVisibility(int visibility) {
        if (tipView != null) {
            tipView.setVisibility(visibility);
        }
    }
}

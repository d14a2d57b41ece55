/*
 * Handles a tap on a menu item. If the item can be toggled, its selected mark flips. Then
 * activity.flag is recomputed from the group, and the menu close animation starts.
 */
package com.pellevel.honeycomb.activity.shop;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pellevel.honeycomb.R;

class ShopMenuItemClickListener implements View.OnClickListener {

    final ShopDetailPagerActivity activity;

    private final ViewGroup group;
    private final View view;
    private final ImageView imageView;

    ShopMenuItemClickListener(ShopDetailPagerActivity activity, ViewGroup group, View view, ImageView imageView) {
        this.activity = activity;
        this.group = group;
        this.view = view;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View view) {

        // toggleable items flip their selected state and marker icon
        if ((Boolean) view.getTag(R.id.statusflagID)) {
            // The default tag holds the Boolean that the close and publish animation listeners
            // read; for example, true becomes false and the flagicon is hidden.
            if ((Boolean) view.getTag()) {
                ((ImageView) view.findViewById(R.id.flagicon)).setVisibility(View.GONE);
                view.setTag(false);
            } else {
                ((ImageView) view.findViewById(R.id.flagicon)).setVisibility(View.VISIBLE);
                view.setTag(true);
            }
        }

        activity.flag = activity.computeTabFlags(group, view);
        // this.view is the view given at construction, not the tapped view passed to onClick.
        activity.animateMenuClose(group, this.view, imageView);
    }

}

/*
 * Each call builds a new FrameLayout.LayoutParams with -2 for both width and height, a bottom
 * margin of 40 pixels and gravity 81, so callers never share one params instance.
 */
package com.pellevel.honeycomb.activity.blog;

import android.widget.FrameLayout;

import com.pellevel.library.utils.LayoutParamsProvider;

class FabLayoutParamsProvider implements LayoutParamsProvider {
    final BlogPublishSelShopActivity activity;

    FabLayoutParamsProvider(BlogPublishSelShopActivity blogPublishSelShopActivity) {
        this.activity = blogPublishSelShopActivity;
    }

    @Override
    public FrameLayout.LayoutParams createLayoutParams() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.bottomMargin = 40;
        layoutParams.gravity = 81;
        return layoutParams;
    }
}

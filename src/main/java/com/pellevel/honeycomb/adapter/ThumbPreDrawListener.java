/*
 * Delays a thumbnail until layout gives it a width. The first pre-draw saves the width into
 * adapter.imageWidth and the view's region, then unregisters so it runs once. It sets the image
 * url and returns false to cancel that draw.
 */
package com.pellevel.honeycomb.adapter;

import android.view.View;
import android.view.ViewTreeObserver;

import com.pellevel.honeycomb.widget.AutoZoomSmallImageView;

class ThumbPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private final View imageView;
	private final Object imageUrl;
	final BlogListAdapter adapter;

    ThumbPreDrawListener(BlogListAdapter blogListAdapter, View view, Object str) {
        adapter = blogListAdapter;
        imageView = view;
        imageUrl = str;
    }

    @Override
    public boolean onPreDraw() {
        adapter.imageWidth = imageView.getWidth();
        ((AutoZoomSmallImageView) imageView).setRegion(adapter.imageWidth);
        imageView.getViewTreeObserver().removeOnPreDrawListener(this);
        ((AutoZoomSmallImageView) imageView).setImageUrl((String) imageUrl);
        return false;
    }
}

/*
 * Sizes a row image once its width is known. On the first pre-draw it stores the width in
 * adapter.imageRegion and sets it as the view's region. It then removes itself so it fires once,
 * sets the url, and returns false to skip that frame.
 */
package com.pellevel.honeycomb.adapter;

import android.view.View;
import android.view.ViewTreeObserver;

import com.pellevel.honeycomb.widget.AutoZoomSmallImageView;

class ImagePreDrawListener2 implements ViewTreeObserver.OnPreDrawListener {
    private final View view;
	private final Object imageUrl;
	final BlogListAdapter adapter;

    ImagePreDrawListener2(BlogListAdapter adapter, View view, Object str) {
        this.adapter = adapter;
        this.view = view;
        imageUrl = str;
    }

    @Override
    public boolean onPreDraw() {
        adapter.imageRegion = view.getWidth();
        ((AutoZoomSmallImageView) view).setRegion(adapter.imageRegion);
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        ((AutoZoomSmallImageView) view).setImageUrl((String) imageUrl);
        return false;
    }
}

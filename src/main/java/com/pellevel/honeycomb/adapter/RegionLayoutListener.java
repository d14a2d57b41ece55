/*
 * Records a blog picture view's width once it is laid out, stores it in the adapter's imageWidth
 * and applies it as the view's region.
 */
package com.pellevel.honeycomb.adapter;

import android.view.View;
import android.view.ViewTreeObserver;

import com.pellevel.honeycomb.widget.AutoZoomSmallImageView;

class RegionLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	
	final BlogListAdapter owner;
	
	private final View view;
	
	RegionLayoutListener(BlogListAdapter listAdapter, final View view) {
		owner = listAdapter;
		this.view = view;
	}

	@Override
	public void onGlobalLayout() {
		// Passes that still report zero width keep the listener registered.
		if(view.getWidth() != 0) {
			view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
			owner.imageWidth = view.getWidth();
			((AutoZoomSmallImageView)view).setRegion(owner.imageWidth);
		}
	}

}

package com.pellevel.honeycomb.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Load-more list without the pull-down header.
 */
public class PullToRefreshNoTopListView extends PullToRefreshListView {

	public PullToRefreshNoTopListView(Context context) {
		super(context);
		init();
	}

	public PullToRefreshNoTopListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PullToRefreshNoTopListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		disablePullRefresh();
		// No top row: its callers index their lists by the row's position as it is.
		removeHeaderView(headerView);
		headerView.setOnClickListener(new NoTopRefreshClickListener(this));
		footLoadListener = new NoTopHeadClickListener(this);
		footerView.setOnClickListener(footLoadListener);
		// Its rows may tag views with anything, so nothing clears their images on recycling.
		setRecyclerListener(null);
	}
}

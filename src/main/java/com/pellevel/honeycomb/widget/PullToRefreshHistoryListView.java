package com.pellevel.honeycomb.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pull-to-refresh list of the search history.
 */
public class PullToRefreshHistoryListView extends PullToRefreshListView {

	public PullToRefreshHistoryListView(Context context) {
		super(context);
		init();
	}

	public PullToRefreshHistoryListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PullToRefreshHistoryListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		headerView.setOnClickListener(new HistoryRefreshClickListener(this));
		footLoadListener = new HistoryHeadClickListener(this);
		footerView.setOnClickListener(footLoadListener);
		// Its rows may tag views with anything, so nothing clears their images on recycling.
		setRecyclerListener(null);
	}
}

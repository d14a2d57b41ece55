package com.pellevel.honeycomb.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * List without the load-more footer: older items come in through the pull-down header.
 */
public class PullToRefreshNoMoreListView extends PullToRefreshListView {

	public PullToRefreshNoMoreListView(Context context) {
		super(context);
		init();
	}

	public PullToRefreshNoMoreListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PullToRefreshNoMoreListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		super.disableLoadMore();
		headerView.setOnClickListener(new NoMoreRefreshClickListener(this));
		setRecyclerListener(new NoMoreRecycleListener(this));
	}

	/**
	 * Here the pull-down header is what loads more, so it is what turns off.
	 */
	@Override
	public void disableLoadMore() {
		disablePullRefresh();
	}

	@Override
	public void enableLoadMore() {
		pullEnabled = true;
	}
}

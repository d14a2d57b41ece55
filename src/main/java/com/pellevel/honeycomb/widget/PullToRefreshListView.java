package com.pellevel.honeycomb.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pellevel.honeycomb.R;

/**
 * ListView with a pull-down header that asks its refresh listener for page one, and a footer
 * that asks its foot listener for the next page. Its variants (NoTop, NoMore, History) share
 * this code.
 */
public class PullToRefreshListView extends ListView {

	static final int TAP_TO_REFRESH = 1;
	static final int PULL_TO_REFRESH = 2;
	static final int RELEASE_TO_REFRESH = 3;
	static final int REFRESHING = 4;

	private RefreshListener refreshListener;
	private RefreshListener footRefreshListener;

	LinearLayout headerView;
	LinearLayout footerView;
	private ImageView headerArrow;
	private TextView headerText;
	private ProgressBar headerProgress;
	private TextView footerText;
	private ProgressBar footerProgress;

	private RotateAnimation flipAnimation;
	private RotateAnimation reverseFlipAnimation;

	public int refreshState;
	private int headerHeight;
	private int touchStartY;
	boolean pullEnabled = true;
	private boolean footShown = true;
	View.OnClickListener footLoadListener;

	public PullToRefreshListView(Context context) {
		super(context);
		init(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		flipAnimation = new RotateAnimation(0, -180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipAnimation.setInterpolator(new LinearInterpolator());
		flipAnimation.setDuration(250);
		flipAnimation.setFillAfter(true);
		reverseFlipAnimation = new RotateAnimation(-180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		reverseFlipAnimation.setInterpolator(new LinearInterpolator());
		reverseFlipAnimation.setDuration(250);
		reverseFlipAnimation.setFillAfter(true);

		LayoutInflater inflater = LayoutInflater.from(context);
		headerView = (LinearLayout) inflater.inflate(R.layout.pull_to_refresh_header, this, false);
		headerArrow = (ImageView) headerView.findViewById(R.id.pulldown_header_arrow);
		headerText = (TextView) headerView.findViewById(R.id.pulldown_header_text);
		headerProgress = (ProgressBar) headerView.findViewById(R.id.pulldown_header_progressbar);
		footerView = (LinearLayout) inflater.inflate(R.layout.list_foot_loading_more, this, false);
		footerText = (TextView) footerView.findViewById(R.id.list_foot_loading);
		footerProgress = (ProgressBar) footerView.findViewById(R.id.pulldown_header_progressbar);

		headerView.setOnClickListener(new ListRefreshClickListener(this));
		footLoadListener = new ListHeadClickListener(this);
		footerView.setOnClickListener(footLoadListener);
		setRecyclerListener(new ListRecycleListener(this));

		// The header and footer go in before any adapter is set.
		addHeaderView(headerView);
		addFooterView(footerView);

		// At rest the header is pushed above the list by its own height.
		measureView(headerView);
		headerHeight = headerView.getMeasuredHeight();
		onRefreshComplete();
		onLoadMoreComplete();
	}

	private void measureView(View child) {
		ViewGroup.LayoutParams p = child.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
		child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
	}

	private void setHeaderTop(int top) {
		headerView.setPadding(headerView.getPaddingLeft(), top,
				headerView.getPaddingRight(), headerView.getPaddingBottom());
	}

	/**
	 * @param refreshListener called to reload from page one (pull, or a click on the header)
	 */
	public void setOnRefreshListener(RefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	/**
	 * @param refreshListener called for the next page (a click on the footer)
	 */
	public void setOnRefreshListenerFoot(RefreshListener refreshListener) {
		this.footRefreshListener = refreshListener;
	}

	/**
	 * Replaces the footer's own load-more click, e.g. by a link; enableLoadMore restores it.
	 */
	public void setRefreshFootClickListener(View.OnClickListener listener) {
		footerView.setOnClickListener(listener);
	}

	public void onRefresh() {
		if (refreshListener != null) {
			refreshListener.onRefresh();
		}
	}

	public void onLoadMore() {
		if (footRefreshListener != null) {
			footRefreshListener.onRefresh();
		}
	}

	/**
	 * Shows the header as refreshing; the caller then asks for the data.
	 */
	public void prepareForRefresh() {
		setHeaderTop(0);
		headerArrow.clearAnimation();
		headerArrow.setVisibility(View.GONE);
		headerProgress.setVisibility(View.VISIBLE);
		headerText.setText("加载中...");
		refreshState = REFRESHING;
	}

	/**
	 * Hides the header again once the data is in.
	 */
	public void onRefreshComplete() {
		setHeaderTop(-headerHeight);
		headerArrow.clearAnimation();
		headerArrow.setVisibility(View.VISIBLE);
		headerProgress.setVisibility(View.GONE);
		headerText.setText("下拉刷新");
		refreshState = TAP_TO_REFRESH;
	}

	public void disablePullRefresh() {
		pullEnabled = false;
		onRefreshComplete();
	}

	public void showFootLoading() {
		footerText.setText("加载中...");
		footerProgress.setVisibility(View.VISIBLE);
	}

	/**
	 * Footer back to idle after a page came in.
	 */
	public void onLoadMoreComplete() {
		footerText.setText("点击加载更多...");
		footerProgress.setVisibility(View.GONE);
	}

	/**
	 * All pages are in: the footer goes away.
	 */
	public void disableLoadMore() {
		if (footShown) {
			removeFooterView(footerView);
		}
		footShown = false;
	}

	/**
	 * The footer comes back as a plain load-more footer.
	 */
	public void enableLoadMore() {
		if (!footShown) {
			addFooterView(footerView);
			footShown = true;
		}
		footerText.setCompoundDrawables(null, null, null, null);
		footerView.setOnClickListener(footLoadListener);
		onLoadMoreComplete();
	}

	public void setFootText(CharSequence text) {
		footerText.setText(text);
	}

	public void setFootCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
		footerText.setCompoundDrawables(left, top, right, bottom);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!pullEnabled || refreshState == REFRESHING) {
			return super.onTouchEvent(event);
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchStartY = (int) event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Pulling at the top shows the header by half the finger's travel.
			if (getFirstVisiblePosition() == 0 && event.getY() > touchStartY) {
				int top = (int) ((event.getY() - touchStartY) / 2) - headerHeight;
				setHeaderTop(top);
				if (top >= 0 && refreshState != RELEASE_TO_REFRESH) {
					refreshState = RELEASE_TO_REFRESH;
					headerText.setText("松开刷新");
					headerArrow.startAnimation(flipAnimation);
				} else if (top < 0 && refreshState != PULL_TO_REFRESH) {
					if (refreshState == RELEASE_TO_REFRESH) {
						headerArrow.startAnimation(reverseFlipAnimation);
					}
					refreshState = PULL_TO_REFRESH;
					headerText.setText("下拉刷新");
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			if (refreshState == RELEASE_TO_REFRESH) {
				prepareForRefresh();
				onRefresh();
			} else if (refreshState == PULL_TO_REFRESH) {
				onRefreshComplete();
			}
			break;
		}
		return super.onTouchEvent(event);
	}
}

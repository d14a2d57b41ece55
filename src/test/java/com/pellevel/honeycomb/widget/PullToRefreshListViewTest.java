/*
 * Drives the pull-to-refresh lists with synthetic touches and clicks, and counts calls to their
 * header (refresh) and footer (load-more) listeners. Every test wraps its list with listen so both
 * counters are wired up. Covers the plain list's refresh guard, the NoTop list's footer, and the
 * NoMore list, whose pull is switched on and off by enable/disableLoadMore.
 */
package com.pellevel.honeycomb.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.pellevel.honeycomb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshListViewTest {

	private Activity activity;
	/**
	 * These hold the counts of header and footer listener calls and are new for each test
	 * instance.
	 */
	private final int[] refreshes = new int[1];
	private final int[] loads = new int[1];

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/**
	 * Sets both listeners and returns the list under its own subtype, so callers can keep the
	 * concrete type.
	 */
	private <T extends PullToRefreshListView> T listen(T list) {
		list.setOnRefreshListener(new RefreshListener() {
			public void onRefresh() {
				refreshes[0]++;
			}
		});
		list.setOnRefreshListenerFoot(new RefreshListener() {
			public void onRefresh() {
				loads[0]++;
			}
		});
		return list;
	}

	/**
	 * Sends down at y=10, then move and up at y=10+distance, 50 ms apart. The distance is the only
	 * thing the tests vary.
	 */
	private static void pull(PullToRefreshListView list, int distance) {
		long t = SystemClock.uptimeMillis();
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 10, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 0, 10 + distance, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 0, 10 + distance, 0));
	}

	/** A pull past the header asks once for page one; while that runs, pulls and taps ask nothing. */
	@Test
	public void pullReloadsPageOneOnceUntilComplete() {
		PullToRefreshListView list = listen(new PullToRefreshListView(activity));
		// A 10 px pull is too short to start a refresh. The 2000 px pull below is long enough.
		pull(list, 10);
		assertEquals(0, refreshes[0]);
		pull(list, 2000);
		assertEquals(1, refreshes[0]);
		assertEquals(4, list.refreshState);
		// While state 4 holds, a further pull or a header tap asks for nothing. Only
		// onRefreshComplete lets a header tap refresh again.
		pull(list, 2000);
		list.headerView.performClick();
		assertEquals(1, refreshes[0]);
		list.onRefreshComplete();
		list.headerView.performClick();
		assertEquals(2, refreshes[0]);
	}

	/** The footer asks for the next page until the count is reached; then it is gone until enabled again. */
	@Test
	public void footerLoadsMoreUntilDisabled() {
		PullToRefreshListView list = listen(new PullToRefreshNoTopListView(activity));
		TextView footText = (TextView) list.footerView.findViewById(R.id.list_foot_loading);
		list.footerView.performClick();
		assertEquals(1, loads[0]);
		// The footer text shows loading until onLoadMoreComplete puts back the tap prompt.
		assertEquals("加载中...", footText.getText().toString());
		list.onLoadMoreComplete();
		assertEquals("点击加载更多...", footText.getText().toString());

		// disableLoadMore takes the footer out of the list, and enableLoadMore puts it back.
		list.disableLoadMore();
		assertEquals(0, list.getFooterViewsCount());
		// The click listener is cleared before re-enabling, yet the footer tap still reaches the
		// foot listener.
		list.setRefreshFootClickListener(null);
		list.enableLoadMore();
		assertEquals(1, list.getFooterViewsCount());
		list.footerView.performClick();
		assertEquals(2, loads[0]);

		// NoTop lists never refresh by pulling.
		pull(list, 2000);
		assertEquals(0, refreshes[0]);
	}

	/** Where more items come in from the top, reaching the count stops the pull instead. */
	@Test
	public void noMoreListStopsPullingAtTheCount() {
		// This list starts without a footer.
		PullToRefreshListView list = listen(new PullToRefreshNoMoreListView(activity));
		assertEquals(0, list.getFooterViewsCount());
		// Once disabled, even a 2000 px pull asks for no refresh. After enableLoadMore the same
		// pull refreshes once.
		list.disableLoadMore();
		pull(list, 2000);
		assertEquals(0, refreshes[0]);
		list.enableLoadMore();
		pull(list, 2000);
		assertEquals(1, refreshes[0]);
	}
}

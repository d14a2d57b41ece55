/*
 * Supplies the four pages of the shop detail pager as an ArrayAdapter. Each getView call inflates
 * a layout for position 0 to 3 and enqueues on TaskQueue the callback that loads that page's data.
 * The adapter passes itself to each callback so they can reach the shared activity fields. Before
 * building a page, it brings the header tab in line with the pager's current position.
 */
package com.pellevel.honeycomb.activity.shop;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.utils.TaskQueue;
import com.pellevel.honeycomb.widget.PullToRefreshListView;

class ShopDetailPagerAdapter extends ArrayAdapter {
	final ShopDetailNewActivity activity;

	ShopDetailPagerAdapter(ShopDetailNewActivity shopDetailNewActivity, Context context,
			int textViewResourceId, String[] objects) {
		super(context, textViewResourceId, objects);
		activity = shopDetailNewActivity;
	}

	@Override
	public View getView(int count, View convertView, ViewGroup parent) {
		Log.d("111", "count=" + count);
		Log.d("111", "mCurrentPosition=" + activity.tabPager.currentPosition);
		Log.d("111", "mCurrentViewNumber=" + activity.tabPager.currentViewNumber);
		// If the header child at the pager's current position is not the selected tab, loadTop is
		// called with that child so the header and the pager agree.
		if (activity.selectedTab != activity.headerLayout.getChildAt(activity.tabPager.currentPosition).getId()) {
			activity.loadTop(activity.headerLayout.getChildAt(activity.tabPager.currentPosition));
		}

		View view = null;
		// A new view is inflated on every call, and each call also enqueues a fresh load for its
		// page.
		switch (count) {
		case 0:
			view = activity.inflateView(R.layout.item_shop_detail_item);
			TaskQueue.getInstance().enqueue(Boolean.valueOf(true),
					new LoadShopCallback(this, view),
					new Object[1]);
			break;

		case 1:
			view = activity.inflateView(R.layout.item_shop_detail_list);
			TaskQueue.getInstance().enqueue(Boolean.valueOf(true),
					new LoadCommentsCallback(this, view),
					new Object[1]);
			break;

		case 2:
			view = activity.inflateView(R.layout.item_shop_detail_list);
			// The list and its adapter are set up before the load task is enqueued, so
			// NotifyAdapterRunnable, posted later by LoadListCallback, finds sectionAdapter2 in
			// place.
			activity.secondListView = ((PullToRefreshListView) view.findViewById(R.id.activity_list));
			activity.runOnUiThread(new CreateDetailAdapterRunnable(this));
			TaskQueue.getInstance().enqueue(Boolean.valueOf(true), new LoadListCallback(this),
					new Object[1]);
			break;

		case 3:
			view = activity.inflateView(R.layout.item_shop_detail_list);
			TaskQueue.getInstance().enqueue(Boolean.valueOf(true), new LoadYouhuiCallback(this, view),
					new Object[1]);
			break;

        // Any position outside 0 to 3 returns null.
        default:
            break;
		}

		return view;
	}
}

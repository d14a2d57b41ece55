/*
 * Shows a user's feed posts in a pull-to-refresh list. loadFeeds queues a FengwenLoader on the
 * shared TaskQueue with the min and max ids as arguments. updateEmptyView maps that id pair to one
 * of four UI tasks posted with runOnUiThread. onCreate starts the first load with both ids zero
 * and attaches refresh and load-more listeners. It also adds a hidden empty view whose message
 * depends on whether a "userid" extra was passed.
 */
package com.pellevel.honeycomb.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.activity.BaseActionBarActivity;
import com.pellevel.honeycomb.adapter.BindingAdapter;
import com.pellevel.honeycomb.adapter.BlogListAdapter;
import com.pellevel.honeycomb.utils.TaskQueue;
import com.pellevel.honeycomb.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @category 蜂闻
 * 
 */
public class HomeMyFengwenActivity extends BaseActionBarActivity {
	PullToRefreshListView listView;
	BindingAdapter adapter;
	BlogListAdapter resultHandler;
	List items;
	List feeds = new ArrayList();
	String userId = null;
	long lastId = 0l;
	View emptyView;
	long minId;
	long maxId;

	public void loadFeeds(long minId, long maxId) {
		// The ids travel boxed as Long in an Object array, in the order minId then maxId.
		TaskQueue.getInstance().enqueue(Boolean.valueOf(true),
				new FengwenLoader(this), new Object[] { minId, maxId });
	}

	public void updateEmptyView(long minId, long maxId) {
		// Examples: (0, 0) populates, (5, 0) refreshes, (0, 5) appends, and (5, 9), with both
		// non-zero, runs FengwenInitTask.
		if (minId == 0 && maxId == 0) {
			// 第一次加载
			this.runOnUiThread(new FengwenPopulateTask(this));
		} else {
			if (minId != 0 && maxId == 0) {
				// 刷新
				this.runOnUiThread(new FengwenRefreshTask(this));

			} else if (minId == 0 && maxId != 0) {
				// loadMore
				this.runOnUiThread(new FengwenAppendTask(this));

			} else {
				this.runOnUiThread(new FengwenInitTask(this));

			}
		}
	}
	@Override
	public void onClick(View view) {
		super.onClick(view);		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		hideActionBarContent();	
		setActionBarTitles("蜂闻",null);

		userId = getIntent().getStringExtra("userid");// 当前点击用户的id
		listView = (PullToRefreshListView) findViewById(R.id.hmf_ptrslv_content);
		loadFeeds(0, 0);
		listView.setOnRefreshListener(new FengwenRefreshListener(this));
		listView.setOnRefreshListenerFoot(new FengwenLoadMoreListener(this));

		emptyView = getLayoutInflater().inflate(R.layout.emptyview, null);
		emptyView.setVisibility(View.GONE);
		emptyView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		// TextUtils.isEmpty treats both a missing extra (null) and an empty string as no user id.
		if(TextUtils.isEmpty(userId))
			((TextView) emptyView.findViewById(R.id.empty_message)).setText("你还没有发蜂闻");
		else	
			((TextView) emptyView.findViewById(R.id.empty_message)).setText("还没有发蜂闻");
		((ImageView) emptyView.findViewById(R.id.empty_icon))
				.setImageResource(R.drawable.my_grid_icon_no_collect);

		((ViewGroup) listView.getParent()).addView(emptyView);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (resultHandler != null && requestCode == resultHandler.randomId
				&& resultCode == Activity.RESULT_OK) {
			resultHandler.updateCountsFromResult(intent);
		}
	}
}

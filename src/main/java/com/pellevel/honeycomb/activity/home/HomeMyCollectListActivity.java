/*
 * Lists a user's collected blog posts through a PagedDataLoader over the collected list, keyed on
 * "blogId", with a CollectListLoader source. Pull-down refresh and footer load-more listeners are
 * attached. A hidden empty view with a no-collections message is added beside the list. An
 * activity result whose request code matches resultHandler.randomId and whose result code is
 * RESULT_OK is passed to resultHandler to update counts.
 */
package com.pellevel.honeycomb.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.activity.BaseActionBarActivity;
import com.pellevel.honeycomb.adapter.BindingAdapter;
import com.pellevel.honeycomb.adapter.BlogListAdapter;
import com.pellevel.honeycomb.utils.PagedDataLoader;
import com.pellevel.honeycomb.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @category 我的收藏
 * 
 */
public class HomeMyCollectListActivity extends BaseActionBarActivity {
	PullToRefreshListView listView;
	PagedDataLoader loader;
	BindingAdapter adapter;
	List items;
	/**
	 * This same instance is handed to the loader in onCreate and exists before the first load
	 * starts.
	 */
	List collected = new ArrayList();
	private String userId = null;
	long lastLoadTime = 0l;
	View emptyView;
	BlogListAdapter resultHandler;
	@Override
	public void onClick(View view) {
		super.onClick(view);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setActionBarTitles("我的收藏",null);
		hideActionBarContent();		
		userId = this.getIntent().getStringExtra("userid");// 当前点击用户的id
		listView = (PullToRefreshListView) findViewById(R.id.hmcl_ptrslv_content);
		loader = new PagedDataLoader(collected, "blogId", this);

		loader.setMode(1);
		loader.setSource(new CollectListLoader(this));
		// Loading is started before the empty view below is created and attached.
		loader.loadFirst();
		listView.setOnRefreshListener(new CollectRefreshListener(this));
		listView.setOnRefreshListenerFoot(new CollectLoadMoreListener(this));		

		emptyView = getLayoutInflater().inflate(R.layout.emptyview, null);
		emptyView.setVisibility(View.GONE);
		emptyView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		((TextView) emptyView.findViewById(R.id.empty_message)).setText("你还没有收藏");
		((ImageView) emptyView.findViewById(R.id.empty_icon))
				.setImageResource(R.drawable.my_grid_icon_no_collect);

		((ViewGroup) listView.getParent()).addView(emptyView);		

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// resultHandler stays null until something assigns it; requests with other codes and
		// non-OK results are ignored.
		if (resultHandler != null && requestCode == resultHandler.randomId
				&& resultCode == Activity.RESULT_OK) {
			resultHandler.updateCountsFromResult(intent);
		}
	}
}

package com.pellevel.honeycomb.activity.shop;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pellevel.honeycomb.MyApplication;
import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.utils.ScreenUtils;
import com.pellevel.honeycomb.widget.EditorActionListener;

/**
 * Handles the search action from the editor. It stores the typed text in cityName, hides the
 * keyboard and the suggestion list, and asks the shared location client for coordinates.
 * SearchLocationCallback then does the actual reload.
 */
class SearchActionListener implements EditorActionListener {

	final ShopListActivity activity;
	
	SearchActionListener(ShopListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onEditorAction(TextView view) {
		activity.shopList.enableLoadMore();
		activity.cityName = view.getText().toString();
		ScreenUtils.hideSoftKeyboard((Context) activity);
		// The client is fetched from the application each time, so the activity field always
		// points at the shared instance before b() and c() are called.
		activity.locationClient = MyApplication.getInstance().locationClient;
		activity.locationClient.b(new SearchLocationCallback(this));
		activity.locationClient.c();
		((ListView) activity.findViewById(R.id.suggestion_list)).setVisibility(View.GONE);
		activity.shopList.setVisibility(View.VISIBLE);
		return false;
	}
	
}

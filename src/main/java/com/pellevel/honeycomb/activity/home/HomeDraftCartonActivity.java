/*
 * Lists the user's saved drafts from UserDataManager and switches between the list and an
 * empty-state view. The live activity is kept in a static field so the static helpers can reach
 * it. setNeedRefresh writes its flag, and sendRefreshMessage posts to a static handler that is
 * built on first use; both do nothing when no instance is alive. On back, it returns the current
 * draft count to its caller in the draftcartonnum extra.
 */
package com.pellevel.honeycomb.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.activity.BaseActionBarActivity;
import com.pellevel.honeycomb.adapter.DraftCartonAdapter;
import com.pellevel.honeycomb.serializable.bean.DraftCarton;
import com.pellevel.honeycomb.utils.DialogUtils;

import java.util.List;

public class HomeDraftCartonActivity extends BaseActionBarActivity {

	boolean needRefresh;
	/**
	 * Set in onCreate and cleared in onDestroy. Null means no drafts screen is alive, and the
	 * static helpers then return without acting.
	 */
	static HomeDraftCartonActivity instance;
	List<DraftCarton> drafts;
	DraftCartonAdapter adapter;
	private ListView listView;
	
	public static void setNeedRefresh(boolean b) {
		if (instance != null) {
			instance.needRefresh = b;
		}
	}
	
	public static void sendRefreshMessage(int msg) {
		if (instance != null) {
			// The handler is created on first use and dropped by releaseHandler. A message sent
			// after cleanup, while an instance is still alive, therefore builds a new handler.
			if (handler == null) {
				createHandler();
			}
			handler.sendEmptyMessage(msg);
		}
	}
	
	private static Handler handler;
	
	private static void createHandler() {
		handler = new DraftHandler();
	}
	
	private static void releaseHandler() {
		handler = null;
	}
	
	final void cleanup() {
		showProgressView();
		releaseHandler();
	}
	
	/**
	 * Re-reads the drafts from UserDataManager and rebuilds the list. onActivityResult runs the
	 * same three steps when new draft data comes back.
	 */
	final void reloadDrafts() {
		setLeftButtonImage(1);
		drafts = UserDataManager.getInstance().getDraftCartons();
		updateListView();
	}
	
	final void updateListView() {
		// A null or empty list shows the empty view. Otherwise a new adapter and a new item click
		// listener are attached on every call; the old adapter is not updated.
		if (drafts == null || drafts.size() < 1) {
			findViewById(R.id.home_draftlist_empty).setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		} else {
			findViewById(R.id.home_draftlist_empty).setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			adapter = new DraftCartonAdapter(this, drafts);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new DraftItemClickListener(this));
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		switch (requestCode) {
		case 1:
			// Only a non-null result that carries isnewdraftdata = true triggers a reload. A
			// result with null data is ignored.
			boolean newData = (data != null && data.getBooleanExtra("isnewdraftdata", false));
			if (newData) {
				setLeftButtonImage(1);
				drafts = UserDataManager.getInstance().getDraftCartons();
				updateListView();
			}
			break;
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.actionbar_right_firstlayout:
			DialogUtils.showTitledTwoButtonDialog(this, "警告", "是否删除选定草稿？", "删除", "取消", new DraftConfirmClickListener(this), new DraftCancelClickListener(this));
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setActionBarTitles("草稿箱", null);
		// Published here so the static helpers can reach this screen until onDestroy clears it.
		instance = this;
		listView = (ListView) findViewById(R.id.listViewOfHomeDraft);
		drafts = UserDataManager.getInstance().getDraftCartons();
		updateListView();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		releaseHandler();
		instance = null;
	}
	
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			Intent intent = new Intent();
			// This is the draftcartonnum extra that HomeDetailActivity reads under request 6. A
			// null list reports 0.
			intent.putExtra("draftcartonnum", drafts != null ? drafts.size() : 0);
			setResult(RESULT_OK, intent);
			finish();
			break;
		}
		return false;
	}
}

/*
 * Lists the user's categories in a drag-enabled list through CategoryAdapter, and on Back sets
 * RESULT_OK and finishes.
 */
package com.pellevel.honeycomb.activity.blog;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.activity.BaseActionBarActivity;
import com.pellevel.honeycomb.widget.CategoryAdapter;
import com.pellevel.honeycomb.widget.DragListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 蜂闻：更多 - 我的分类
 */
public class BlogListMoreActivity extends BaseActionBarActivity{
	
	private static List cachedBlogs = null;
	private CategoryAdapter adapter = null;
	
	private List selectedItems = new ArrayList();
	private List allItems = new ArrayList();
	private DragListView dragListView = null;
	
	@Override
	protected void addContentLayout(int layoutResId) {
		super.addContentLayout(layoutResId);
		// onCreate relies on this override having assigned dragListView during super.onCreate,
		// before it calls setAdapter.
		dragListView = (DragListView) findViewById(R.id.activity_blog_list_more_listview);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adapter = new CategoryAdapter(this, UserDataManager.getInstance().getCategories());
		dragListView.setAdapter(adapter);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back always returns RESULT_OK to the caller; every key, Back included, returns false
		// without calling the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.setResult(RESULT_OK);
			finish();
		}
		return false;
	}

	

}

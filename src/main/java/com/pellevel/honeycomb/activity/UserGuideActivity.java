/*
 * Entry screen for users who are not logged in, offering register and login buttons. onCreate
 * builds a thumbnail pipeline: a disk cache named "blogthumbs" with a memory share of 0.25,
 * wrapped in an ImageCache and attached to a ThumbnailLoader sized by a dimension resource. It
 * then queues UserGuideLoadTask. Both buttons start their screen and finish this one.
 */
package com.pellevel.honeycomb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.adapter.BindingAdapter;
import com.pellevel.honeycomb.adapter.BlogListAdapter;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.utils.TaskQueue;
import com.pellevel.honeycomb.utils.image.DiskCache;
import com.pellevel.honeycomb.utils.image.ImageCache;
import com.pellevel.honeycomb.utils.image.ImageLoader;
import com.pellevel.honeycomb.utils.image.ThumbnailLoader;

import java.util.ArrayList;
import java.util.List;

public class UserGuideActivity extends BaseActivity
{

	List guideItems = new ArrayList();
	ListView guideList;
	BindingAdapter guideAdapter;
	private UserDataManager settings = UserDataManager.getInstance();

	BlogListAdapter imageHandler;

	private ImageCache thumbCache;
	private ImageLoader imageLoader;
	private int thumbSize;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// The result is applied only when an adapter has been set, the request code matches its
		// randomId and the result is OK.
		if (imageHandler != null && requestCode == imageHandler.randomId && resultCode == RESULT_OK) {
			imageHandler.updateCountsFromResult(data);
		}
	}

	@Override
	public void onClick(View v)
	{
		Intent i = null;
		switch (v.getId()) {
			case R.id.registerBtn:
				i = new Intent();
				i.setClass(UserGuideActivity.this, RegisterStartActivity.class);
				startActivity(i);
				// Finishing keeps the user guide off the back stack once the user moves on to
				// registration; the login case does the same.
				finish();
				break;
			case R.id.loginBtn:
				i = new Intent();
				i.setClass(UserGuideActivity.this, LoginActivity.class);
				startActivity(i);
				finish();
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setRightButtonImage(R.drawable.title_logo, 4);

		thumbSize = getResources().getDimensionPixelSize(R.dimen.user_guide_thumbnail_size);

		DiskCache diskCache = new DiskCache(this, "blogthumbs");
		diskCache.setMemCacheSizePercent(this, 0.25f);
		thumbCache = new ImageCache(diskCache);

		imageLoader = new ThumbnailLoader(this, thumbSize);
		imageLoader.setLoadingImage(R.drawable.placeholder_thumbnail);
		imageLoader.setImageCache(thumbCache);
		((Button) findViewById(R.id.registerBtn)).setOnClickListener(this);
		((Button) findViewById(R.id.loginBtn)).setOnClickListener(this);
		guideList = (ListView) findViewById(R.id.guideList);
		// The task gets this activity, and the queue entry gets a one-element array as its
		// parameter.
		TaskQueue.getInstance().enqueue(true, new UserGuideLoadTask(this), new Object[1]);
	}
}

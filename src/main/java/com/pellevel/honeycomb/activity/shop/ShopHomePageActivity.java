/*
 * Shop home screen with a search button, four category tiles, two recommendation entries and a
 * header picture sized to the screen. onCreate sizes the header, queues ShopHomePageLoadTask with
 * the scroll view, and then wires the click listeners. Clicks open ShopListActivity or
 * ShopRecommendActivity with extras chosen by the tapped view. onDestroy releases the banner pager
 * and drops the other references.
 */
package com.pellevel.honeycomb.activity.shop;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.activity.BaseActionBarActivity;
import com.pellevel.honeycomb.adapter.BannerAdapter;
import com.pellevel.honeycomb.utils.ScreenUtils;
import com.pellevel.honeycomb.utils.TaskQueue;
import com.pellevel.library.utils.pager.CircleFlowIndicator;
import com.pellevel.library.utils.pager.ViewFlow;

@SuppressLint("HandlerLeak")
public class ShopHomePageActivity extends BaseActionBarActivity {

	// bannerlist
	ViewFlow viewFlow;
	CircleFlowIndicator flowIndicator;
	int bannerCount;
	// banner adapter
	BannerAdapter bannerAdapter;

	// 公共调用类
	Intent intent;
	int position;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setActionBarTitles("商户", null);
		setRightButtonImage(R.drawable.icon_search3, 1);
		setSecondaryButtonListener(this, 1);
		
		MyScrollView scrollView = (MyScrollView)findViewById(R.id.shophomepage_msv_perent);
		scrollView.setIsTop(false);
		scrollView.setmOver(new ShopHomePageRefreshListener(this));
		
		ImageView imageView = (ImageView)findViewById(R.id.shophomepage_ll_background);
		int screenWidth = ScreenUtils.getScreenWidth(this);
		// Keeps the header at a 640:258 ratio: on a 1080-pixel screen the height is 1080*258/640 =
		// 435 after integer division.
		int screenHeight = screenWidth * 258 / 640;
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(screenWidth, screenHeight);
		imageView.setMinimumHeight(screenHeight);
		imageView.setLayoutParams(lp);
		
		// The first argument is false here, unlike the true passed to TaskQueue by the other shop
		// screens.
		TaskQueue.getInstance().enqueue(false, new ShopHomePageLoadTask(this, scrollView));
		//设置监听器
		setClickListeners();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.actionbar_right_firstlayout:
			// The search entry sends shopsearch 0 with kind 4; the category cases below send
			// shopsearch 1 with kinds 0 to 3: foot, leisure, cinema, more.
			intent = new Intent();
			intent.putExtra("shopsearch", 0);
			intent.putExtra("shopsearchkinds", 4);
			intent.setClass(this, ShopListActivity.class);
			startActivity(intent);
			break;
			
		case R.id.shophomepage_ll_bfoot:
			intent = new Intent();
			intent.putExtra("shopsearch", 1);
			intent.putExtra("shopsearchkinds", 0);
			intent.setClass(this, ShopListActivity.class);
			startActivity(intent);
			break;
			
		case R.id.shophomepage_ll_bleisure:
			intent = new Intent();
			intent.putExtra("shopsearch", 1);
			intent.putExtra("shopsearchkinds", 1);
			intent.setClass(this, ShopListActivity.class);
			startActivity(intent);
			break;
		case R.id.shophomepage_ll_bcinema:
			intent = new Intent();
			intent.putExtra("shopsearch", 1);
			intent.putExtra("shopsearchkinds", 2);
			intent.setClass(this, ShopListActivity.class);
			startActivity(intent);
			break;
		case R.id.shophomepage_ll_bmore:
			intent = new Intent();
			intent.putExtra("shopsearch", 1);
			intent.putExtra("shopsearchkinds", 3);
			intent.setClass(this, ShopListActivity.class);
			startActivity(intent);
			break;
		case R.id.shophomepage_ll_firends:
			// The request code equals the "shoppage" value: 0 for friends, 1 for editors.
			intent = new Intent(this, ShopRecommendActivity.class);
			intent.putExtra("shoppage", 0);
			startActivityForResult(intent, 0);
			break;
		case R.id.shophomepage_ll_esditors:
			intent = new Intent(this, ShopRecommendActivity.class);
			intent.putExtra("shoppage", 1);
			startActivityForResult(intent, 1);
			break;
		}
	}
	
	/**
	 * 设置控件监听器
	 */
	private final void setClickListeners()
	{
		((FrameLayout)findViewById(R.id.shophomepage_rl_picture)).setOnClickListener(this);
		((RelativeLayout)findViewById(R.id.shophomepage_ll_firends)).setOnClickListener(this);
		((RelativeLayout)findViewById(R.id.shophomepage_ll_esditors)).setOnClickListener(this);
		((LinearLayout)findViewById(R.id.shophomepage_ll_bfoot)).setOnClickListener(this);
		((LinearLayout)findViewById(R.id.shophomepage_ll_bleisure)).setOnClickListener(this);
		((LinearLayout)findViewById(R.id.shophomepage_ll_bcinema)).setOnClickListener(this);
		((LinearLayout)findViewById(R.id.shophomepage_ll_bmore)).setOnClickListener(this);
	}
	
	/**
	 * 销毁viewFlow等
	 */
	@Override
	protected void onDestroy() {
		// viewFlow is released and nulled before super.onDestroy, while the other fields are only
		// dropped. The null checks let this run even if the fields were never set.
		if (viewFlow != null) {
			viewFlow.release();
			viewFlow = null;
		}
		if (bannerAdapter != null) {
			bannerAdapter = null;
		}
		if (flowIndicator != null) {
			flowIndicator = null;
		}
		if (intent != null) {
			intent = null;
		}
		super.onDestroy();
	}
}

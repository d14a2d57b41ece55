package com.pellevel.honeycomb.activity.shop;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
		setRightButtonImage(2130837874, 1);
		setSecondaryButtonListener(this, 1);
		
		MyScrollView scrollView = (MyScrollView)findViewById(2131100523);
		scrollView.setIsTop(false);
		scrollView.setmOver(new ShopHomePageRefreshListener(this));
		
		ImageView imageView = (ImageView)findViewById(2131100525);
		int screenWidth = ScreenUtils.getScreenWidth(this);
		// The banner keeps a 640:258 ratio. Multiplying first avoids integer truncation to zero: a
		// width of 720 gives 720*258/640 = 290.
		int screenHeight = screenWidth * 258 / 640;
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(screenWidth, screenHeight);
		imageView.setMinimumHeight(screenHeight);
		imageView.setLayoutParams(lp);
		
		TaskQueue.getInstance().enqueue(false, new ShopHomePageLoadTask(this, scrollView));
		//设置监听器
		setClickListeners();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Extras for ShopListActivity: this case sends shopsearch 0 with shopsearchkinds 4, while
		// the four category tiles below send shopsearch 1 with kinds 0 to 3.
		case 2131099673:
			intent = new Intent();
			intent.putExtra("shopsearch", 0);
			intent.putExtra("shopsearchkinds", 4);
			intent.setClass(this, ShopListActivity.class);
			startActivity(intent);
			break;
			
		case 2131100530:
			intent = new Intent();
			intent.putExtra("shopsearch", 1);
			intent.putExtra("shopsearchkinds", 0);
			intent.setClass(this, ShopListActivity.class);
			startActivity(intent);
			break;
			
		case 2131100531:
			intent = new Intent();
			intent.putExtra("shopsearch", 1);
			intent.putExtra("shopsearchkinds", 1);
			intent.setClass(this, ShopListActivity.class);
			startActivity(intent);
			break;
		case 2131100532:
			intent = new Intent();
			intent.putExtra("shopsearch", 1);
			intent.putExtra("shopsearchkinds", 2);
			intent.setClass(this, ShopListActivity.class);
			startActivity(intent);
			break;
		case 2131100533:
			intent = new Intent();
			intent.putExtra("shopsearch", 1);
			intent.putExtra("shopsearchkinds", 3);
			intent.setClass(this, ShopListActivity.class);
			startActivity(intent);
			break;
		case 2131100534:
			// The request code matches the shoppage value, 0 or 1, so a returned result can be
			// told apart by page.
			intent = new Intent(this, ShopRecommendActivity.class);
			intent.putExtra("shoppage", 0);
			startActivityForResult(intent, 0);
			break;
		case 2131100535:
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
		((FrameLayout)findViewById(2131100524)).setOnClickListener(this);
		((RelativeLayout)findViewById(2131100534)).setOnClickListener(this);
		((RelativeLayout)findViewById(2131100535)).setOnClickListener(this);
		((LinearLayout)findViewById(2131100530)).setOnClickListener(this);
		((LinearLayout)findViewById(2131100531)).setOnClickListener(this);
		((LinearLayout)findViewById(2131100532)).setOnClickListener(this);
		((LinearLayout)findViewById(2131100533)).setOnClickListener(this);
	}
	
	/**
	 * 销毁viewFlow等
	 */
	@Override
	protected void onDestroy() {
		// viewFlow is released before super.onDestroy; the fields are then cleared so they no
		// longer hold the adapter, indicator or intent.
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

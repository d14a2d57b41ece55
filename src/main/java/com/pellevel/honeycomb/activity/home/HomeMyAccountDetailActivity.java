/*
 * Coupon detail screen built from the Coupon passed in the "coupon" intent extra. onCreate fills
 * in the shop name, expiry, creation time, price and activity text, and loads the coupon picture.
 * It then picks one of three states: used, expired, or active with the verification code. The shop
 * row opens the shop detail pager with the shop id. The add button opens the offer detail with the
 * activity and blog ids.
 */
package com.pellevel.honeycomb.activity.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.activity.BaseActionBarActivity;
import com.pellevel.honeycomb.activity.shop.ShopDetailPagerActivity;
import com.pellevel.honeycomb.activity.shop.ShopYouhuiDetailActivity;
import com.pellevel.honeycomb.serializable.bean.Coupon;
import com.pellevel.honeycomb.utils.ImageCache;
import com.pellevel.honeycomb.utils.DateUtils;

/**
 * @category 卡券详情
 * 
 */
public class HomeMyAccountDetailActivity extends BaseActionBarActivity {
	private Coupon coupon;
	private ImageCache imageLoader = new ImageCache();

	/**
	 * Serves both the used and the expired states: the status row shows msg, the active-code row
	 * is hidden, and the code still appears in orange in the used-code row.
	 */
	private void showStatus(String msg) {
		((LinearLayout) findViewById(R.id.llStatus)).setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.status)).setText(msg);
		((LinearLayout) findViewById(R.id.llCode)).setVisibility(View.GONE);
		((LinearLayout) findViewById(R.id.llCodeUsed)).setVisibility(View.VISIBLE);
		TextView tv = (TextView) findViewById(R.id.code_used);
		tv.setText(new StringBuilder(String.valueOf(coupon.getVerificationCode())).toString());
		tv.setTextColor(this.getResources()
				.getColor(R.color.common_bg_orange));

	}

	@Override
	protected void addContentLayout(int layoutResID) {
		super.addContentLayout(layoutResID);
	}
	

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.llShopInfo: {
			// 进入商家信息界面
			Intent intent = new Intent();
			intent.setClass(this, ShopDetailPagerActivity.class);
			intent.putExtra("shopid", coupon.getShopId());
			startActivity(intent);
			break;
		}
		case R.id.add_btn: {
			Intent intent = new Intent();
			intent.setClass(this, ShopYouhuiDetailActivity.class);
			intent.putExtra("activityid", coupon.getActivityId());
			intent.putExtra("blogid", coupon.getBlogId());
			startActivity(intent);
			break;
		}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setActionBarTitles("详情", null);
		hideActionBarContent();	
		// Every later step reads coupon, so this extra must be present.
		coupon = (Coupon) getIntent().getSerializableExtra("coupon");
		((TextView) findViewById(R.id.shop_name)).setText(coupon.getShopName());
		((TextView) findViewById(R.id.due_date)).setText(DateUtils.formatDateTime(coupon.getExpireTime()));
		((TextView) findViewById(R.id.time)).setText(DateUtils.formatDateTime(coupon.getCreateTime()));		
		((TextView) findViewById(R.id.order_info)).setText(coupon.getPrice());
		((TextView) findViewById(R.id.hmad_tv_content)).setText(coupon.getActivityIntro());		
		findViewById(R.id.llShopInfo).setOnClickListener(this);
		findViewById(R.id.add_btn).setOnClickListener(this);
		if (coupon.getPictureUrl() != null) {
			String url = "http://www.app-server.example:8099/files" + coupon.getPictureUrl();
			// Whatever drawable is returned here is shown at once; CouponImageLoadListener is
			// handed to the cache for its own reporting.
			Drawable drawable = imageLoader.loadDrawable(url,
					(ImageView) findViewById(R.id.iv_img),
					new CouponImageLoadListener(this));
			// A drawable with intrinsic height -1 (no intrinsic size) or 0 is treated like a
			// missing one and replaced by the default thumbnail.
			if (drawable == null
					|| drawable.getIntrinsicHeight() == -1
					|| drawable.getIntrinsicHeight() == 0) {
				((ImageView) findViewById(R.id.iv_img))
						.setImageResource(R.drawable.ic_default_thumbnail);
			} else {
				((ImageView) findViewById(R.id.iv_img))
						.setImageDrawable(drawable);
			}
		}
		// Same order as the coupon list: a use time wins over expiry, and an unused coupon whose
		// expiry is still after now shows its code in the normal row.
		if (coupon.getUseTime() != null) {
			showStatus("已使用");
		} else if (coupon.getExpireTime().getTime() <= System.currentTimeMillis()) {
			showStatus("已过期");
		} else if (coupon.getUseTime() == null) {
			((TextView) findViewById(R.id.code)).setText(new StringBuilder(String.valueOf(coupon.getVerificationCode())).toString());
			((TextView) findViewById(R.id.code)).setTextColor(this.getResources().getColor(
							R.color.common_bg_orange));
		}

	}

	@Override
	public boolean setViewValue(View position, Object view, String data) {

		return super.setViewValue(position, view, data);
	}
}

/*
 * Shows the user's coupons in a paged pull-to-refresh list. onCreate builds a thumbnail loader
 * over a disk cache with a memory cache, and attaches refresh and load-more listeners. It also
 * adds a hidden empty view beside the list and starts a PagedDataLoader keyed on "couponId", whose
 * AccountListLoader source receives that empty view. For each row, bindValue turns a coupon into
 * status text or a picture path, and setViewValue turns that path into a thumbnail request.
 */
package com.pellevel.honeycomb.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.activity.BaseActionBarActivity;
import com.pellevel.honeycomb.adapter.BindingAdapter;
import com.pellevel.honeycomb.serializable.bean.Coupon;
import com.pellevel.honeycomb.serializable.response.CouponListResponse;
import com.pellevel.honeycomb.utils.PagedDataLoader;
import com.pellevel.honeycomb.utils.image.DiskCache;
import com.pellevel.honeycomb.utils.image.ImageCache;
import com.pellevel.honeycomb.utils.image.ImageLoader;
import com.pellevel.honeycomb.utils.image.ThumbnailLoader;
import com.pellevel.honeycomb.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @category 我的账户
 * 
 */
public class HomeMyAccountActivity extends BaseActionBarActivity {
	PullToRefreshListView listView;
	PagedDataLoader loader;
	BindingAdapter adapter;
	List coupons;

	CouponListResponse source;
	List pendingCoupons;
	int selectedIndex = -1;
	private ImageLoader imageLoader;
	private int thumbSize;
	private ImageCache imageCache;

	@Override
	public Object bindValue(View view, Object obj) {
		Coupon coupon = (Coupon) obj;
		switch (view.getId()) {
		// Status is chosen in order: a use time wins, then an expiry at or before now, else the
		// verification code in orange. The three checks cover every coupon, so this case always
		// returns before the picture case.
		case R.id.hmaci_tv_coupontype:
			
			if (coupon.getUseTime() != null) {
				((TextView) view).setTextColor(getResources().getColor(
						R.color.color_blue));
				return "已使用";
			} if (coupon.getExpireTime().getTime() <= System.currentTimeMillis()) {
				((TextView) view).setTextColor(getResources().getColor(
						R.color.color_blue));
				return "已过期";
			} 	if (coupon.getUseTime() == null) {
				((TextView) view).setTextColor(0xffe44600);
				return "验证码: " + coupon.getVerificationCode();
			}

		case R.id.hmaci_iv_pic:
			// Returns the raw path; setViewValue turns it into a request URL.
			return coupon.getPictureUrl();
		default:
			break;
		}

		return null;
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setActionBarTitles("我的账户", null);
		hideActionBarContent();
		thumbSize = getResources().getDimensionPixelSize(
				R.dimen.blog_thumbnail_size);
		DiskCache diskCache = new DiskCache(this, "blogthumbs");
		diskCache.diskCacheEnabled = true;
		// The disk cache is enabled explicitly and given a 0.25 memory-cache setting before
		// ImageCache wraps it; the loader shows the default thumbnail while each image loads.
		diskCache.setMemCacheSizePercent(this, 0.25F);
		imageCache = new ImageCache(diskCache);
		imageLoader = new ThumbnailLoader(this, thumbSize);
		imageLoader.setLoadingImage(R.drawable.ic_default_thumbnail);
		imageLoader.setImageCache(imageCache);
		listView = (PullToRefreshListView) findViewById(R.id.hma_ptrlv_content);
		listView.setOnRefreshListener(new AccountRefreshListener(this));
		listView.setOnRefreshListenerFoot(new AccountLoadMoreListener(this));

		View emptyView = getLayoutInflater().inflate(R.layout.emptyview, null);
		emptyView.setVisibility(View.GONE);
		emptyView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		((TextView) emptyView.findViewById(R.id.empty_message))
				.setText("账户暂无信息");
		((ImageView) emptyView.findViewById(R.id.empty_icon))
				.setImageResource(R.drawable.my_grid_icon_no_account);

		((ViewGroup) listView.getParent()).addView(emptyView);

		// The loader is given a fresh list and the key name "couponId"; loading starts only after
		// the source is set.
		loader = new PagedDataLoader(new ArrayList(), "couponId", this);
		loader.setMode(1);
		loader.setSource(new AccountListLoader(this, emptyView));
		loader.loadFirst();

	}

	/**
	 * Picture values are paths. A null or empty path shows the default thumbnail and starts
	 * no request. Every other view falls back to the base class.
	 */
	@Override
	public boolean setViewValue(View position, Object view, String data) {
		switch (position.getId()) {
		case R.id.hmaci_iv_pic: 
			if (!TextUtils.isEmpty((CharSequence) view)) {
				// The path is appended to the file server's base and passed as the source of a
				// thumbnail request with width 150; thumbSize only sizes the loader itself.
				imageLoader.loadImage("http://img.thumbs.example/show?src="
						+ "http://www.app-server.example:8099/files"
						+ (String) view + "&w=150",
						(ImageView) position);
			} else {
				((ImageView) position)
						.setImageResource(R.drawable.ic_default_thumbnail);
			}
			return true;
		default:
			return super.setViewValue(position, view, data);
		}

	}

}

/*
 * Fills the shop detail page on the UI thread once ShopFullLoadCallback has stored shop and
 * dataList. It sets the follow state from the shop's args, the registered-shop styling, the name,
 * address, phone and intro, and the click handlers. It then fills a row of item thumbnails from
 * ImageCache, with ItemThumbnailCallback setting any that arrive later.
 */
package com.pellevel.honeycomb.activity.shop;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.serializable.bean.Item;
import com.pellevel.honeycomb.utils.ImageCache;

class ShopDetailUpdater implements Runnable {
	final ShopFullLoadCallback parent;
	private final View view;

	ShopDetailUpdater(ShopFullLoadCallback shopFullLoadCallback, View view) {
		parent = shopFullLoadCallback;
		this.view = view;
	}

	@Override
	public void run() {

		int attention = parent.activity.shop.getArgs().getInt("attention_status");
		// Status 0 or 2 means not followed and 1 or 3 means followed; any other value leaves
		// isFollowing and the right button unchanged.
		switch (attention) {
		case 0:
		case 2:
			parent.activity.isFollowing = false;
			parent.activity.setRightButtonImage(R.drawable.btn_follow, 1);
			break;

		case 1:
		case 3:
			parent.activity.isFollowing = true;
			parent.activity.setRightButtonImage(R.drawable.btn_follow, 1);
			break;

		default:
			break;
		}

		// A non-null register time shows the vip badge and red title, and further down hides the
		// call button; a null register time does the opposite.
		if (parent.activity.shop.getRegisterTime() == null) {
			((ImageView) view.findViewById(R.id.vip)).setVisibility(View.GONE);
		} else {
			((ImageView) view.findViewById(R.id.vip))
					.setVisibility(View.VISIBLE);
			((TextView) view.findViewById(R.id.title)).setTextColor(parent.activity.getResources()
					.getColor(R.color.lightred));
		}
		((TextView) view.findViewById(R.id.title)).setText(parent.activity.shop.getName());
		((TextView) view.findViewById(R.id.address)).setText(parent.activity.shop
				.getAddress());
		((TextView) view.findViewById(R.id.phone)).setText(parent.activity.shop
				.getPhone());
		((TextView) view.findViewById(R.id.intro)).setText(parent.activity.shop
				.getIntro());
		((Button) view.findViewById(R.id.call)).setOnClickListener(parent.activity);
		((Button) view.findViewById(R.id.map)).setOnClickListener(parent.activity);
		view.findViewById(R.id.addfriends).setOnClickListener(parent.activity);
		view.findViewById(R.id.ll_address).setOnClickListener(parent.activity);
		view.findViewById(R.id.ll_phone).setOnClickListener(parent.activity);

		if (parent.activity.shop.getRegisterTime() != null) {
			((Button) view.findViewById(R.id.call))
					.setVisibility(View.GONE);
		} else {
			((Button) view.findViewById(R.id.call))
					.setVisibility(View.VISIBLE);
		}

		LinearLayout ll_items = (LinearLayout) view.findViewById(R.id.llItemlist);
		// One child of the row is left out of the count; for example, 5 children and 8 items give
		// 4 thumbnails, while 5 children and 2 items give 2 and leave the other slots untouched.
		int imageCount = Math.min(ll_items.getChildCount() - 1,
				parent.activity.dataList.size());
		if (imageCount == 0) {
			ll_items.setVisibility(View.GONE);
		} else {
			ll_items.setVisibility(View.VISIBLE);
			for (int i = 0; i < imageCount; ++i) {
				// Each counted child must be a LinearLayout whose first child is the ImageView.
				ImageView iv = (ImageView) ((LinearLayout) ll_items.getChildAt(i))
						.getChildAt(0);
				String url = ((Item) parent.activity.dataList.get(i)).getPictureUrl();
				if (!TextUtils.isEmpty(url)) {
					Drawable cachedBitmap = ImageCache.getInstance()
							.loadDrawable(
									"http://img.photo-proxy.example/show?src=http://www.shop-app.example:8099/files"
											+ url
											+ "&w=150",
									iv, new ItemThumbnailCallback(this));
					// A null result clears the view, so no earlier image stays in it while
					// ItemThumbnailCallback may still supply the new one.
					if (cachedBitmap != null)
						iv.setImageDrawable(cachedBitmap);
					else
						iv.setImageDrawable(null);
				} else {
					iv.setImageDrawable(null);
				}
			}

			// Set only when at least one slot is counted; a tap anywhere on the row opens the full
			// item list.
			ll_items.setOnClickListener(new ShopItemListClickListener(this));
		}
	}
}

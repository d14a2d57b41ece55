/*
 * When the publish menu popup closes, animates popupWindow3 away and ends the PublishBlog
 * statistics event in MobclickAgent.
 */
package com.pellevel.honeycomb.activity.shop;

import android.widget.PopupWindow;

import com.pellevel.honeycomb.statistics.MobclickAgent;

class ShopPublishMenuDismissListener implements PopupWindow.OnDismissListener {

	final ShopDetailPagerActivity activity;

	ShopPublishMenuDismissListener(ShopDetailPagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		activity.animatePopupDismiss(activity.popupWindow3);
		MobclickAgent.onEventEnd(activity, "PublishBlog");
	}

}

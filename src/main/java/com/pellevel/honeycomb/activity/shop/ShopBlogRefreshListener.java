/*
 * Pull-to-refresh handler of the shop blog list that calls loadFirst on the activity's blogLoader.
 */
package com.pellevel.honeycomb.activity.shop;

import com.pellevel.honeycomb.widget.RefreshListener;

class ShopBlogRefreshListener implements RefreshListener {
	final ShopBlogListCallback parent;

	ShopBlogRefreshListener(ShopBlogListCallback shopBlogListCallback) {
		this.parent = shopBlogListCallback;
	}

	@Override
	public void onRefresh() {
		parent.activity.blogLoader.loadFirst();
	}
}

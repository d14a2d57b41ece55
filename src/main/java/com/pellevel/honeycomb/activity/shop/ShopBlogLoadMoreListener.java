/*
 * Footer handler of the shop blog list that calls loadNext on the activity's blogLoader.
 */
package com.pellevel.honeycomb.activity.shop;

import com.pellevel.honeycomb.widget.RefreshListener;

class ShopBlogLoadMoreListener implements RefreshListener {
	final ShopBlogListCallback parent;

	ShopBlogLoadMoreListener(ShopBlogListCallback shopBlogListCallback) {
		this.parent = shopBlogListCallback;
	}

	@Override
	public void onRefresh() {
			parent.activity.blogLoader.loadNext();
	}
}

/*
 * Opens the shop detail pager for the blog's own shop, falling back to the forwarded post's shop,
 * sent as the "shop" extra. When neither exists, the click does nothing.
 */
package com.pellevel.honeycomb.adapter;

import android.content.Intent;
import android.view.View;

import com.pellevel.honeycomb.activity.shop.ShopDetailPagerActivity;

class ShopClickListener implements View.OnClickListener {
	final BlogDetailAdapter adapter;

	ShopClickListener(BlogDetailAdapter paramBlogDetailAdapter) {
		adapter = paramBlogDetailAdapter;
	}

	@Override
	public void onClick(View paramView) {
		Intent localIntent = new Intent();
		localIntent.setClass(adapter.context, ShopDetailPagerActivity.class);
		if (adapter.blog.getShop() != null) {
			localIntent.putExtra("shop", adapter.blog.getShop());
			adapter.context.startActivity(localIntent);
			return;
		}
		if (adapter.blog.getRelayBlog() != null) {
			if (adapter.blog.getRelayBlog().getShop() == null) {
				return;
			}
			localIntent.putExtra("shop", adapter.blog.getRelayBlog().getShop());
			adapter.context.startActivity(localIntent);
		}
	}
}

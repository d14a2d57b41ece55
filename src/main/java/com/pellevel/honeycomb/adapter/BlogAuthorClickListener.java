/*
 * Opens the page behind a blog's author. Authors of type 2 get the shop page of the blog's shop,
 * falling back to the forwarded blog's shop. Any other author gets the user info page, unless the
 * id equals the current id from UserDataManager.
 */
package com.pellevel.honeycomb.adapter;

import android.content.Intent;
import android.view.View;

import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.activity.UserInfoActivity;
import com.pellevel.honeycomb.activity.shop.ShopDetailPagerActivity;
import com.pellevel.honeycomb.serializable.bean.Blog;
import com.pellevel.honeycomb.utils.DialogUtils;

class BlogAuthorClickListener implements View.OnClickListener {
	final BlogListAdapter adapter;

    BlogAuthorClickListener(BlogListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // getPositionForView counts the list's leading header row, so 1 is subtracted to index
        // blogs.
        Blog blog = (Blog) adapter.blogs.get(adapter.listView.getPositionForView(view) - 1);
        if (blog.getCustomer().getType() == 2) {
            long cid = 0;
            if (blog.getShop() != null) {
                cid = blog.getShop().getShopId();
            } else if (blog.getRelayBlog() != null && blog.getRelayBlog().getShop() != null) {
                cid = blog.getRelayBlog().getShop().getShopId();
            }
            // 0 means neither the blog nor its forwarded blog has a shop, so a data-error toast is
            // shown instead of a page.
            if (cid != 0) {
                intent = new Intent();
                intent.setClass(adapter.context, ShopDetailPagerActivity.class);
                intent.putExtra("shopid", cid);
                adapter.context.startActivity(intent);
            } else {
                DialogUtils.showToastMessage("数据有误，请稍后尝试");
            }
        } else if (!((Blog) adapter.blogs.get(adapter.listView.getPositionForView(view) - 1)).getCustomer().getCustomerId()
                .equals(UserDataManager.getInstance().getUserId())) {
            // Reached only when the author id differs from the current user id, so a click on
            // one's own name opens nothing.
            intent = new Intent();
            intent.setClass(adapter.context, UserInfoActivity.class);
            intent.putExtra("userid", ((Blog) adapter.blogs.get(adapter.listView.getPositionForView(view) - 1)).getCustomer()
                    .getCustomerId());
            adapter.context.startActivity(intent);
        }
    }
}

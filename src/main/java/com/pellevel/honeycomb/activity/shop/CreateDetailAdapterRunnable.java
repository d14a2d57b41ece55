/*
 * On the UI thread, builds sectionAdapter2 over secondItems with the same blog-section layout,
 * keys and view ids as the comments tab. It attaches the adapter to secondListView, which
 * ShopDetailPagerAdapter sets before posting this runnable, and then calls prepareForRefresh on
 * that list.
 */
package com.pellevel.honeycomb.activity.shop;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.adapter.BindingAdapter;

final class CreateDetailAdapterRunnable implements Runnable {
    final ShopDetailPagerAdapter adapter;

    CreateDetailAdapterRunnable(ShopDetailPagerAdapter shopDetailPagerAdapter) {
        adapter = shopDetailPagerAdapter;
    }

    @Override
    public void run() {
        adapter.activity.sectionAdapter2 = new BindingAdapter(adapter.activity, adapter.activity.secondItems,
        R.layout.item_blog_section,
        new String[]{"Customer>PictureUrl", "", "Content", "Grade", "CommentCount",
                "PictureUrl", "RelayBlog>Customer>Name",
                "RelayBlog>Content", "RelayBlog", "", "BlogReplyStatuses",
                "Comments", "Customer>Name", "", ""},
        new int[]{R.id.pic, R.id.blain_tv_fengwenshopname, R.id.blain_tv_content, R.id.blain_tv_fengwentype, R.id.reply_count, R.id.image,
                R.id.relay_user, R.id.relay_content, R.id.relay_image, R.id.blain_iv_smailicon,
                R.id.blogrepliestatustext_bind, R.id.comment, R.id.nickname, R.id.blain_iv_bigicon, R.id.blait_rl_response});
        // Binding goes through firstAdapter, the same binder object the comments tab uses, so rows
        // in both tabs render the same way.
        adapter.activity.sectionAdapter2.setValueBinder(adapter.activity.firstAdapter);
        adapter.activity.sectionAdapter2.setViewBinder(adapter.activity.firstAdapter);
        adapter.activity.secondListView.setAdapter(adapter.activity.sectionAdapter2);
        adapter.activity.secondListView.prepareForRefresh();
    }
}

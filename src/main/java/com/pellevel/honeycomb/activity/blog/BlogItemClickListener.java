/*
 * Opens a detail screen for a tapped row of the blog list. The screen is chosen from the tapped
 * blog and launched through the owning activity for a result with request code 200. It reaches the
 * activity and its blogList through the data callback passed in.
 */
package com.pellevel.honeycomb.activity.blog;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pellevel.honeycomb.activity.shop.ShopYouhuiDetailActivity;
import com.pellevel.honeycomb.serializable.bean.Blog;

import java.io.Serializable;

class BlogItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    BlogItemClickListener(BlogListDataCallback bloglistdatacallback) {
        owner = bloglistdatacallback;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        Intent intent = new Intent();
        // Row positions run one ahead of blogList indexes, so position 0 maps to -1 and opens
        // nothing, while a tap at position 3 opens blogList.get(2). The index is stored on the
        // activity before anything is launched.
        owner.activity.insertPosition = i - 1;
        if(owner.activity.insertPosition != -1) {
            if(owner.activity.blogList.get(i - 1).getActivityId() != -1L) {
                intent.setClass(owner.activity, ShopYouhuiDetailActivity.class);
                intent.putExtra("activityid", owner.activity.blogList.get(i - 1).getActivityId());
                intent.putExtra("blogid", owner.activity.blogList.get(i - 1).getBlogId());
            } else
            if(owner.activity.blogList.get(i - 1).getCustomer().getType() == 2) {
                intent.setClass(owner.activity, BlogDetailActivity.class);
                intent.putExtra("bean", (Serializable)owner.activity.blogList.get(i - 1));
            } else {
                intent.setClass(owner.activity, BlogDetailActivity.class);
                intent.putExtra("bean", (Serializable)owner.activity.blogList.get(i - 1));
            }
            owner.activity.startActivityForResult(intent, 200);
        }
    }

    final BlogListDataCallback owner;
}

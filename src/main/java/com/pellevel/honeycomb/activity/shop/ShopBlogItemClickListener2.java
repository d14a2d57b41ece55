/*
 * Opens a detail screen for a tapped row of the blog list that ShopBlogLoader stores in
 * activity.activities.
 */
package com.pellevel.honeycomb.activity.shop;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pellevel.honeycomb.activity.blog.BlogDetailActivity;
import com.pellevel.honeycomb.serializable.bean.Blog;

import java.io.Serializable;

class ShopBlogItemClickListener2 implements AdapterView.OnItemClickListener {

    final ShopBlogLoader loader;

    ShopBlogItemClickListener2(ShopBlogLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // list positions are offset by one header row
        Intent intent = new Intent();
        // Index i - 1 skips the header row. A blog with any activity id other than -1 opens
        // ShopYouhuiDetailActivity with both the activity id and the blog id.
        if (((Blog) loader.activity.activities.get(i - 1)).getActivityId() != -1) {

            intent.setClass(loader.activity, ShopYouhuiDetailActivity.class);
            intent.putExtra("activityid", ((Blog) loader.activity.activities.get(i - 1)).getActivityId());
            intent.putExtra("blogid", ((Blog) loader.activity.activities.get(i - 1)).getBlogId());
        } else {

            // Customer type 2 and every other type take the same path: BlogDetailActivity, with
            // the whole blog as the bean extra.
            if (((Blog) loader.activity.activities.get(i - 1)).getCustomer().getType() == 2) {
                intent.setClass(loader.activity, BlogDetailActivity.class);
                intent.putExtra("bean", (Serializable) loader.activity.activities.get(i - 1));
            } else {
                intent.setClass(loader.activity, BlogDetailActivity.class);
                intent.putExtra("bean", (Serializable) loader.activity.activities.get(i - 1));
            }
        }
        // Each of the three branches sets a target class before the intent starts.
        loader.activity.startActivity(intent);
    }

}

/*
 * Click listener that clears updateFengwen on the detail screen and opens BlogCommentListActivity
 * for the blog; activity must be a ShopYouhuiDetailActivity, or the cast fails.
 */
package com.pellevel.honeycomb.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pellevel.honeycomb.activity.blog.BlogCommentListActivity;
import com.pellevel.honeycomb.serializable.bean.Blog;

class YouhuiCommentClickListener implements View.OnClickListener {
    YouhuiCommentClickListener(ShopYouhuiDetailActivity owner, Activity activity, Blog blog) {
    	this.owner = owner;
        this.activity = activity;
        this.blog = blog;
    }

    @Override
    public void onClick(View v) {
    	((ShopYouhuiDetailActivity)activity).updateFengwen =false;
        Intent intent = new Intent(activity, BlogCommentListActivity.class);
        intent.putExtra("blog", blog);
        // Request code 11 lets onActivityResult tell this result apart from the response screen's
        // code 10.
        activity.startActivityForResult(intent, 11);
    }

    final ShopYouhuiDetailActivity owner;
    private final Activity activity;
    private final Blog blog;
}

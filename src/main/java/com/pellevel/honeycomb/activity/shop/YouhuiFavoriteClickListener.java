/*
 * Click listener that clears updateFengwen and queues a YouhuiFavoriteTask for the blog on
 * TaskQueue, passing the clicked view so a success can update its count label.
 */
package com.pellevel.honeycomb.activity.shop;

import android.app.Activity;
import android.view.View;

import com.pellevel.honeycomb.serializable.bean.Blog;
import com.pellevel.honeycomb.utils.TaskQueue;

class YouhuiFavoriteClickListener implements View.OnClickListener {
    YouhuiFavoriteClickListener(ShopYouhuiDetailActivity owner, Activity activity, Blog blog) {
    	this.owner = owner;
        this.activity = activity;
        this.blog = blog;
    }

    @Override
    public void onClick(View v) {
    	((ShopYouhuiDetailActivity)activity).updateFengwen =false;
        // FavoriteSuccessToastRunnable sets the flag back to true after a successful favorite.
        TaskQueue.getInstance().enqueue(Boolean.valueOf(true), new YouhuiFavoriteTask(this, activity, blog, v), null);
    }

    final ShopYouhuiDetailActivity owner;
    private final Activity activity;
    private final Blog blog;
}

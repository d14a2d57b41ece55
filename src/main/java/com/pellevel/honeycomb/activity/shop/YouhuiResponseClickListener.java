/*
 * Click listener that clears updateFengwen and opens BlogResponseActivity for the blog with the
 * blogtypenum extra set to -3; activity must be a ShopYouhuiDetailActivity for the cast.
 */
package com.pellevel.honeycomb.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pellevel.honeycomb.activity.blog.BlogResponseActivity;
import com.pellevel.honeycomb.serializable.bean.Blog;

class YouhuiResponseClickListener implements View.OnClickListener {
    YouhuiResponseClickListener(ShopYouhuiDetailActivity owner, Activity activity, Blog blog) {
    	this.owner = owner;
        this.activity = activity;
        this.blog = blog;
    }

    @Override
    	public void onClick(View v) {
    		((ShopYouhuiDetailActivity)activity).updateFengwen =false;
            Intent intent = new Intent();
            intent.putExtra("blogtypenum",-3);
            intent.putExtra("blog", blog);
            intent.setClass(activity, BlogResponseActivity.class);
            // Request code 10 separates this result from the comment list's 11 in
            // onActivityResult.
            activity.startActivityForResult(intent, 10);
        }

  
    final ShopYouhuiDetailActivity owner;
    private final Activity activity;
    private final Blog blog;
}

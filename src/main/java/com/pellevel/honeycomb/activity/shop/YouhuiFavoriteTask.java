/*
 * Sends a favorite request for the blog and reacts on the UI thread: a success toast and count
 * update, or a duplicate toast for code 4001, while other failures are printed and sent to
 * CrashReporter. showLoading precedes the request and showProgressDialog runs in finally on every
 * path.
 */
package com.pellevel.honeycomb.activity.shop;

import android.app.Activity;
import android.view.View;

import com.pellevel.honeycomb.activity.BaseActionBarActivity;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.serializable.bean.Blog;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

final class YouhuiFavoriteTask implements ResultCallback {
    @Override
    public void onResult(Object data) {
    	((BaseActionBarActivity)activity).showLoading(false);
        // The activity must extend BaseActionBarActivity for the casts around this block.
        try {
            HoneycombClient.getInstance().createFavorite(blog.getBlogId());
            // Toasts and view changes go through runOnUiThread so they run on the main thread
            // whichever thread calls onResult.
            activity.runOnUiThread(new FavoriteSuccessToastRunnable(this, activity, blog, view));
        } catch (ApiException e) {
            // 4001: the blog is already in the favorites
            if (e.getCode() == 4001) {
                activity.runOnUiThread(new FavoriteDuplicateToastRunnable(this, activity));
                return;
            } else {
            	// Any other API error code is treated as a failure and reported.
            	e.printStackTrace();
                CrashReporter.reportCrash(e, activity);
                return;
            }
        } catch (IOException e) {
        	e.printStackTrace();
            CrashReporter.reportCrash(e, activity);
            return;
        } finally{
        	((BaseActionBarActivity)activity).showProgressDialog(false);
        }


    }
    


    YouhuiFavoriteTask(YouhuiFavoriteClickListener owner, Activity activity, Blog blog, View view) {
    	this.owner = owner;
        this.activity = activity;
        this.blog = blog;
        this.view = view;
    }
    
    final YouhuiFavoriteClickListener owner;
    private final Activity activity;
    private final Blog blog;
    private final View view;
}

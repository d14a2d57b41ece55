/*
 * Runs on the UI thread after a successful favorite: shows a centered toast, raises the shared
 * Blog's favorite count, refreshes the count label, then sets updateFengwen, which the click
 * listeners clear before each action.
 */
package com.pellevel.honeycomb.activity.shop;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.serializable.bean.Blog;

final class FavoriteSuccessToastRunnable implements Runnable {
    @Override
    public void run() {
        Toast toast = Toast.makeText(activity, "收藏成功", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        // The count is changed locally on the same Blog object the click listeners hold; for
        // example 5 becomes 6 and the label then reads 6.
        blog.setFavoritedCount(blog.getFavoritedCount() + 1);
        // The lookup searches only the clicked view, so the count TextView must sit in that view's
        // subtree.
        TextView countView = (TextView) view.findViewById(R.id.youhuibd_action_favorite_count);
        countView.setText(new StringBuilder().append(blog.getFavoritedCount()).toString());
        ((ShopYouhuiDetailActivity)activity).updateFengwen =true;
    }

    FavoriteSuccessToastRunnable(YouhuiFavoriteTask owner, Activity activity, Blog blog, View view) {
    	this.owner = owner;
        this.activity = activity;
        this.blog = blog;
        this.view = view;
    }

    final YouhuiFavoriteTask owner;
    private final Activity activity;
    private final Blog blog;
    private final View view;
}

/*
 * Shows a long toast with a fixed message; YouhuiFavoriteTask posts it on the UI thread when
 * createFavorite fails with code 4001.
 */
package com.pellevel.honeycomb.activity.shop;

import android.app.Activity;
import android.widget.Toast;

final class FavoriteDuplicateToastRunnable implements Runnable {
    @Override
    public void run() {
        Toast toast = Toast.makeText(activity, "已收藏过该蜂闻", Toast.LENGTH_LONG);
        toast.setGravity(17, 0, 0);
        toast.show();
    }

    FavoriteDuplicateToastRunnable(YouhuiFavoriteTask owner, Activity activity) {
    	this.owner = owner;
        this.activity = activity;
    }

    final YouhuiFavoriteTask owner;
    private final Activity activity;
}

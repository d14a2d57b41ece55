/*
 * Puts a loaded avatar into the target ImageView, or the default round avatar resource when the
 * drawable is null, so the view gets an image in both cases.
 */
package com.pellevel.honeycomb.activity.blog;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.utils.ImageLoadCallback;

class AvatarLoadCallback implements ImageLoadCallback {
    final BlogPublishSelAtActivity activity;

    AvatarLoadCallback(BlogPublishSelAtActivity blogPublishSelAtActivity) {
        this.activity = blogPublishSelAtActivity;
    }

    @Override
    public void onImageLoaded(String url, Drawable draw, ImageView imageView) {
        if (draw != null) {
            imageView.setImageDrawable(draw);
        } else {
            imageView.setImageResource(R.drawable.avatar_default_round);
        }
    }
}

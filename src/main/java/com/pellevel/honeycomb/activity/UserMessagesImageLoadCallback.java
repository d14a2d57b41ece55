/*
 * Shows a loaded avatar in a list row, or the defaulthead resource when no usable drawable is
 * available.
 */
package com.pellevel.honeycomb.activity;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.utils.ImageLoadCallback;

class UserMessagesImageLoadCallback implements ImageLoadCallback {
    final UserMessagesAddActivity activity;

    UserMessagesImageLoadCallback(UserMessagesAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageLoaded(String url, Drawable drawable, ImageView view) {
        // getIntrinsicHeight returns -1 when a drawable has no intrinsic size. Such drawables,
        // zero-height ones and null all fall back to defaulthead.
        if (drawable == null || drawable.getIntrinsicHeight() == -1 ||
                drawable.getIntrinsicHeight() == 0) {
            view.setImageResource(R.drawable.defaulthead);
        } else {
            view.setImageDrawable(drawable);
        }
    }
}

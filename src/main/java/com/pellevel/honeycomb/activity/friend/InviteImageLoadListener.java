/*
 * Puts a loaded avatar on its ImageView, or the app icon when the load yielded nothing usable.
 */
package com.pellevel.honeycomb.activity.friend;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.utils.ImageLoadCallback;

class InviteImageLoadListener implements ImageLoadCallback {
    final FriendInviteActivity activity;

    InviteImageLoadListener(FriendInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageLoaded(String imageUrl, Drawable drawable,
            ImageView imageView) {
        // An intrinsic width of -1 means the drawable has no intrinsic size, and 0 means it is
        // empty. Both cases get the icon, as null does.
        if (drawable == null || drawable.getIntrinsicWidth() == -1 || drawable.getIntrinsicWidth() == 0) {
            imageView.setImageResource(R.drawable.icon);
        } else {
            imageView.setImageDrawable(drawable);
        }
    }
}

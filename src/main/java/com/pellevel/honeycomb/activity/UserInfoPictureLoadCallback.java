/*
 * Callback for the asynchronous avatar download started by UserInfoPopulateRunnable. When a
 * drawable arrives, it is shown in the head view and the change-avatar hint is hidden.
 */
package com.pellevel.honeycomb.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.utils.ImageLoadListener;

class UserInfoPictureLoadCallback implements ImageLoadListener {
    final UserInfoPopulateRunnable callback;

    UserInfoPictureLoadCallback(UserInfoPopulateRunnable callback) {
        this.callback = callback;
    }

    @Override
    public void onImageLoaded(String imageUrl, Drawable drawable, ImageView imageView) {
        // Targets uie_iv_head looked up from the activity and does not use the imageView argument.
        // A null drawable leaves the placeholder that was set earlier.
        if (drawable != null) {
            ((ImageView)callback.callback.activity.findViewById(R.id.uie_iv_head)).
                    setImageDrawable(drawable);
            ((TextView)callback.callback.activity.findViewById(R.id.text_change_userhead)).
                    setVisibility(View.GONE);
        }
    }
}

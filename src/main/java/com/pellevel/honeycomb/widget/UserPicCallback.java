/*
 * Image-load callback for the avatar: it passes the delivered drawable, or the default topic_user
 * image when nothing usable arrives, through BitmapIoUtils.maskHexagon and shows the result in the
 * view the loader supplies.
 */
package com.pellevel.honeycomb.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.pellevel.honeycomb.MyApplication;
import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.utils.BitmapIoUtils;

class UserPicCallback implements com.pellevel.honeycomb.utils.ImageLoadCallback {
    final PullcoverListView listView;

    UserPicCallback(PullcoverListView listView) {
        this.listView = listView;
    }

    @Override
    public void onImageLoaded(String url, Drawable drawable,
                              ImageView imageView) {
        // An intrinsic height of 0 or -1 means the drawable reports no usable size, so it is
        // treated like a null result. Both branches cast to BitmapDrawable, so the loader and the
        // default resource must supply bitmap drawables.
        if (drawable == null || drawable.getIntrinsicHeight() == 0
                || drawable.getIntrinsicHeight() == -1) {
            Bitmap maskedBmp = BitmapIoUtils
                    .maskHexagon(((BitmapDrawable) MyApplication.getInstance()
                            .getResources().getDrawable(R.drawable.topic_user))
                            .getBitmap());
            imageView.setImageBitmap(maskedBmp);
        } else {
            Bitmap maskedBmp = BitmapIoUtils.maskHexagon(((BitmapDrawable) drawable).getBitmap());
            imageView.setImageBitmap(maskedBmp);
        }
    }

}

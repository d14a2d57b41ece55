/*
 * Image-load callback for the cover picture: a delivered drawable is scaled to the screen width,
 * with its height kept in proportion, and shown in the target view.
 */
package com.pellevel.honeycomb.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.pellevel.honeycomb.utils.BitmapUtils;
import com.pellevel.honeycomb.utils.ScreenUtils;

class PullcoverPicCallback implements com.pellevel.honeycomb.utils.ImageLoadCallback {
    final PullcoverListView listView;
    PullcoverPicCallback(PullcoverListView _this) {
        listView = _this;
    }

    @Override
    public void onImageLoaded(String url, Drawable drawable,
            ImageView imageView) {
        if (drawable != null) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // Height is screen width × intrinsic height / intrinsic width in integer math,
            // multiplied first: on a 1080-pixel screen an 800×600 image gives 1080×600/800 = 810.
            // A null drawable leaves the view unchanged.
            bitmap = BitmapUtils.scaleBitmap(bitmap,
                    ScreenUtils.getScreenWidth(listView.context),
                    ScreenUtils.getScreenWidth(listView.context) * drawable.getIntrinsicHeight()
                            / drawable.getIntrinsicWidth());
            imageView.setImageBitmap(bitmap);
        }
    }

}

/*
 * Image-load callback for the cover list: when a drawable arrives, it is scaled to a square whose
 * side is the screen width of the list's context and placed in the target view.
 */
package com.pellevel.honeycomb.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.pellevel.honeycomb.utils.BitmapUtils;
import com.pellevel.honeycomb.utils.ScreenUtils;

class CoverImageCallback implements com.pellevel.honeycomb.utils.ImageLoadCallback {
    final PullcoverListView listView;

    CoverImageCallback(PullcoverListView pullToRefreshCoverPicListView) {
        listView = pullToRefreshCoverPicListView;
    }

    @Override
    public void onImageLoaded(String url, Drawable drawable,
                              ImageView imageView) {
        if (drawable != null) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // Width and height both use the screen width, so a 1080-pixel-wide screen gives
            // 1080×1080 whatever the source's proportions. The cast needs the loader to supply a
            // BitmapDrawable, and a null drawable leaves the view unchanged.
            bitmap = BitmapUtils.scaleBitmap(bitmap, ScreenUtils.getScreenWidth(listView.context), ScreenUtils.getScreenWidth(listView.context));
            imageView.setImageBitmap(bitmap);
        }
    }

}

/*
 * Shows one image full screen without the action bar. onCreate builds a thumbnail loader backed by
 * a disk cache named "blogthumbs" and a memory share, then loads the "url" extra through a
 * resizing image server sized to the screen. With no url it shows the "loading" resource, or
 * nothing. The close and view-original buttons get their own listeners.
 */
package com.pellevel.honeycomb.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.utils.ScreenUtils;
import com.pellevel.honeycomb.utils.image.DiskCache;
import com.pellevel.honeycomb.utils.image.ImageCache;
import com.pellevel.honeycomb.utils.image.ImageLoader;
import com.pellevel.honeycomb.utils.image.ThumbnailLoader;

public class ImageDetailActivity extends BaseActionBarActivity {
    private ImageView imageView;
    private com.pellevel.honeycomb.utils.ImageCache cacheManager = com.pellevel.honeycomb.utils.ImageCache.getInstance();
    private ImageLoader imageLoader;
    private ImageCache imageCache;
    private int imageSize;
    Intent intent;
    String imageUrl;
    private int loadingResId = -1;

    /**
     * Returns the top edge, in pixels, of the decor view's visible display frame. That edge sits
     * below the status bar when the bar is shown.
     */
    public int getStatusBarHeight(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.top;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        hideActionBar();
        findViewById(R.id.imagedetailclose).setOnClickListener(new FinishOnClickListener(this));
        imageView = (ImageView) findViewById(R.id.showimage);
        imageSize = getResources().getDimensionPixelSize(R.dimen.image_thumbnail_size);
        DiskCache cache = new DiskCache(this, "blogthumbs");
        // 0.25f gives the memory cache a quarter share on top of the disk cache.
        cache.setMemCacheSizePercent(this, 0.25f);
        imageCache = new ImageCache(cache);
        imageLoader = new ThumbnailLoader(this, imageSize);
        imageLoader.setImageCache(imageCache);
        intent = getIntent();
        imageUrl = intent.getStringExtra("url");
        loadingResId = intent.getIntExtra("loading", -1);
        showLoadingView();
        // An empty or null url skips the network. Otherwise, on a 1080-pixel-wide screen at
        // density 3, the requested width is 1080 - 150 = 930.
        if (!TextUtils.isEmpty(imageUrl)) {
            // The image server resizes to the screen width minus 50dp
            imageLoader.loadImage("http://thumbs.example/" + (ScreenUtils.getScreenWidth(this) - ScreenUtils.dipToPx(this, 50.0f))
                    + "/http://media.example:8099/files" + imageUrl, imageView, new BitmapLogger(this));
        } else {
            // -1 means no "loading" extra was given, so the view is cleared instead.
            if (loadingResId != -1) {
                imageView.setImageResource(loadingResId);
            } else {
                imageView.setImageDrawable(null);
            }
            showProgressView();
        }
        ((Button) findViewById(R.id.vieworiginal)).setOnClickListener(new ImageDetailOpenListener(this));
    }
}

/*
 * Shows an image inside a sticker canvas view and can save the bitmap held in the bitmap field as
 * a JPEG in the app's save directory. onCreate sizes the canvas to the display minus the "bartop"
 * extra. It then either loads the "url" extra through a thumbnail loader with a disk-backed cache,
 * calling showLoading first, or places the bundled loading picture on the canvas. The show and
 * hide helpers post their UI work to the main thread, so background callbacks can call them. Back
 * clears the canvas before finishing.
 */
package com.pellevel.honeycomb.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.pellevel.honeycomb.MyApplication;
import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.camera.StickerEditView;
import com.pellevel.honeycomb.utils.ScreenUtils;
import com.pellevel.honeycomb.utils.image.DiskCache;
import com.pellevel.honeycomb.utils.image.ImageCache;
import com.pellevel.honeycomb.utils.image.ImageLoader;
import com.pellevel.honeycomb.utils.image.ThumbnailLoader;
import com.pellevel.library.utils.StorageUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class ImageDetailOriginalActivity extends Activity {
    StickerEditView cameraPreview;
    FrameLayout container;
    private ImageView imageView;
    private com.pellevel.honeycomb.utils.ImageCache cacheManager = com.pellevel.honeycomb.utils.ImageCache.getInstance();
    private String imageUrl;
    private ImageCache imageCache;
    private ImageLoader imageLoader;
    Bitmap bitmap;
    private int imageSize;
    private Intent intent;

    public void showLoading() {
        showLoadingState(true);
    }

    /**
     * Only true posts ShowOriginalProgressRunnable to the UI thread. False does nothing.
     */
    public void showLoadingState(boolean z) {
        if (z) {
            super.runOnUiThread(new ShowOriginalProgressRunnable(this));
        }
    }

    public void hideLoading() {
        hideLoadingState(true);
    }

    /**
     * Mirrors showLoadingState: true posts HideOriginalProgressRunnable, and false does nothing.
     */
    public void hideLoadingState(boolean z) {
        if (z) {
            super.runOnUiThread(new HideOriginalProgressRunnable(this));
        }
    }

    public void notifyMediaMounted() {
        sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", Uri.parse("file://"
                + Environment.getExternalStorageDirectory())));
    }

    /**
     * A null bitmap shows a failure toast and writes nothing.
     */
    public void saveImageToSdCard() {
        if (bitmap != null) {
            try {
                String dir = StorageUtils.getSaveDirectory();
                // Files are named "<current millis>.jpg" under the directory given by
                // StorageUtils.
                String str = dir + "/" + System.currentTimeMillis() + ".jpg";
                FileOutputStream fileOutputStream = new FileOutputStream(new File(str));
                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                try {
                    // Quality 100 is the highest JPEG setting, so the output is largest and least
                    // lossy.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream);
                    // Flushed and closed before the media scan, so the scan sees a complete file.
                    bufferedOutputStream.flush();
                } finally {
                    // Both streams are closed even if compress throws. The exception then reaches
                    // the catch below and shows the failure toast.
                    bufferedOutputStream.close();
                    fileOutputStream.close();
                }
                // Registers the new file with the media store. The null MIME types let the scanner
                // infer the type, and the null callback means nothing is reported back.
                MediaScannerConnection.scanFile(this, new String[]{str}, null, null);
                Toast.makeText(MyApplication.getInstance(), "保存成功!图片已保存到SD卡" + dir + "文件夹中!", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                // Any failure, from a missing directory to a write error, ends here with a toast
                // and a stack trace.
                Toast.makeText(MyApplication.getInstance(), "保存图片异常，保存失败!", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            Toast.makeText(MyApplication.getInstance(), "保存失败!  没有图片", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Window features must be requested before setContentView, so this call comes first.
        requestWindowFeature(1);
        super.onCreate(bundle);
        setContentView(R.layout.after_take);
        cameraPreview = new StickerEditView(getApplicationContext());
        WindowManager windowManager = getWindowManager();
        // Canvas height is the display height minus the "bartop" extra, so 1920 with bartop 75
        // gives 1845. With no extra, the -1 default adds one pixel instead.
        cameraPreview.setCanvasSize(windowManager.getDefaultDisplay().getWidth(), windowManager.getDefaultDisplay()
                .getHeight() - getIntent().getIntExtra("bartop", -1), getResources().getDisplayMetrics().density);
        container = (FrameLayout) findViewById(R.id.clip_container);
        imageView = (ImageView) findViewById(R.id.originalImage);
        container.addView(cameraPreview);
        imageSize = getResources().getDimensionPixelSize(R.dimen.image_thumbnail_size);
        DiskCache cache = new DiskCache(this, "blogthumbs");
        // Here the disk cache is switched on explicitly before the memory share is set.
        cache.diskCacheEnabled = true;
        cache.setMemCacheSizePercent(this, 0.25f);
        imageCache = new ImageCache(cache);
        imageLoader = new ThumbnailLoader(this, imageSize);
        imageLoader.setLoadingImage(R.drawable.loading_picture);
        imageLoader.setImageCache(imageCache);
        intent = getIntent();
        imageUrl = intent.getStringExtra("url");
        // With a url, showLoading runs before the request, and ImageDecodeCallback gets the
        // result. The width follows the same screen-minus-50dp rule as the detail screen.
        if (!TextUtils.isEmpty(imageUrl)) {
            showLoading();
            imageLoader.loadImage("http://thumbs.example/" + (ScreenUtils.getScreenWidth(this) - ScreenUtils.dipToPx(this, 50.0f))
                    + "/http://media.example:8099/files" + imageUrl, imageView, new ImageDecodeCallback(this));
        } else {
            // No URL: show the placeholder picture instead
            bitmap = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.loading_picture));
            // The placeholder is held in bitmap, so saving in this branch writes the placeholder
            // picture.
            cameraPreview.addItem(bitmap);
            // After the item is added, the canvas redraws it, and both the canvas and the
            // container ask for a new layout so the picture appears.
            cameraPreview.drawItems();
            cameraPreview.postInvalidate();
            cameraPreview.requestLayout();
            container.requestLayout();
        }
        // The retake button reloads through ImageDetailReloadListener.
        findViewById(R.id.afterTakeReTake).setOnClickListener(new ImageDetailReloadListener(this));
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Nulling cameraPreview makes a later back press skip the clear and finish.
        if (KeyEvent.KEYCODE_BACK == i && cameraPreview != null) {
            cameraPreview.clearItems();
            cameraPreview = null;
            finish();
        }
        // Every key returns false, and super.onKeyDown is never called.
        return false;
    }
}

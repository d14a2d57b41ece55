/*
 * Starts CameraDetailActivity in camera or album mode and passes the image bytes that come back to
 * a one-shot callback. createInstance builds a single shared launcher and replaces any earlier
 * one. Callers set the requested size and a callback, then call openCamera or openAlbum; the
 * result arrives through deliverCameraImage or deliverAlbumImage.
 */
package com.pellevel.honeycomb.camera;

import android.content.Context;
import android.content.Intent;

public class CameraLauncher {

    private Context context;
    private BytesCallback cameraCallback;
    private BytesCallback albumCallback;
    /**
     * -1 means no size was requested; the value is passed unchanged as the "requestwidth" and
     * "requestheight" extras.
     */
    private int requestWidth = -1;
    private int requestHeight = -1;

    private static CameraLauncher instance;


    public CameraLauncher() {

    }

    public CameraLauncher(Context context) {
        this.context = context;
    }

    /**
     * Returns null until createInstance has been called.
     */
    public static CameraLauncher getInstance() {
        return instance == null ? null : instance;
    }

    /**
     * Clears the old instance's context so that it no longer holds the earlier Context.
     */
    public static CameraLauncher createInstance(Context context) {
        if (instance != null) {
            instance.context = null;
            instance = null;
        }
        instance = new CameraLauncher(context);
        return instance;
    }

    public void setRequestSize(int width, int height) {
        requestWidth = width;
        requestHeight = height;
    }

    public void setCameraCallback(BytesCallback callback) {
        cameraCallback = callback;
    }

    /**
     * A callback must be set before each delivery. It is cleared after one use, so a second
     * delivery without a new setCameraCallback throws NullPointerException.
     */
    public void deliverCameraImage(byte[] imageData) {
        cameraCallback.onBytesReceived(imageData);
        cameraCallback = null;
    }

    /**
     * Needs a non-null context, so it fails after releaseContext until a new instance is created.
     */
    public void openCamera() {
        Intent i = new Intent();
        i.setClass(this.context, CameraDetailActivity.class);
        i.putExtra("requestcamera", true);
        i.putExtra("requestwidth", requestWidth);
        i.putExtra("requestheight", requestHeight);
        context.startActivity(i);
    }

    public void setAlbumCallback(BytesCallback callback) {
        this.albumCallback = callback;
    }

    /**
     * Follows the same one-shot rule as deliverCameraImage, but with the album callback.
     */
    public void deliverAlbumImage(byte[] imageData) {
        albumCallback.onBytesReceived(imageData);
        albumCallback = null;
    }

    public void openAlbum() {
        Intent i = new Intent();
        i.setClass(this.context, CameraDetailActivity.class);
        i.putExtra("requestalbum", true);
        i.putExtra("requestwidth", requestWidth);
        i.putExtra("requestheight", requestHeight);
        context.startActivity(i);
    }

    public void releaseContext() {
        context = null;
    }
}

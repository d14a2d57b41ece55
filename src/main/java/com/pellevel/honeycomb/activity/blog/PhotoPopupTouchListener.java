/*
 * On any touch it logs the x coordinate, dismisses popupWindow2, removes photoImage from
 * photoContainer and invalidates the container so it redraws.
 */
package com.pellevel.honeycomb.activity.blog;

import android.view.MotionEvent;
import android.view.View;

import app.logging.DefaultLogger;

class PhotoPopupTouchListener implements View.OnTouchListener {
    final BlogPublishAddPhotoActivity activity;

    PhotoPopupTouchListener(BlogPublishAddPhotoActivity addPhotoActivity) {
        this.activity = addPhotoActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        DefaultLogger.createLogger(getClass()).log("x={0}", motionEvent.getX());
        this.activity.popupWindow2.dismiss();
        this.activity.photoContainer.removeView(this.activity.photoImage);
        this.activity.photoContainer.invalidate();
        // Returning false leaves the touch unconsumed, so the view's other touch handling still
        // runs.
        return false;
    }
}

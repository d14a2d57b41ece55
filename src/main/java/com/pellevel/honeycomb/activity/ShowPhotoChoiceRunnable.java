/*
 * Shows a titled two-item list dialog for choosing the photo source. The item order must match
 * PhotoChoiceListener, where index 0 is the gallery and 1 the camera.
 */
package com.pellevel.honeycomb.activity;

import android.app.AlertDialog;

class ShowPhotoChoiceRunnable implements Runnable {

    ShowPhotoChoiceRunnable(final RegisterStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        new AlertDialog.Builder(activity).setTitle("上传照片").setItems(new String[] {
                "从相册选择", "从相机里选择"
        }, new PhotoChoiceListener(this)).show();
    }

    final RegisterStartActivity activity;
}

/*
 * The same two-item photo source dialog as ShowPhotoChoiceRunnable, but for
 * RegisterStartTestActivity, with clicks going to TestPhotoChoiceListener. The item order decides
 * which index each choice delivers.
 */
package com.pellevel.honeycomb.activity;

import android.app.AlertDialog;

class ShowPhotoDialogRunnable implements Runnable {
    

    ShowPhotoDialogRunnable(final RegisterStartTestActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        new AlertDialog.Builder(activity).setTitle("上传照片").setItems(new String[] {
                "从相册选择", "从相机里选择"
        }, new TestPhotoChoiceListener(this)).show();
    }

    final RegisterStartTestActivity activity;
}

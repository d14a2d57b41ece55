/*
 * Save button handler that disables the button first so a repeat tap cannot start a second save,
 * clears the selection, saves the edited image and reports success with the storage directory name
 * or a failure message. Whether or not saving worked, it stops and releases the effect, clears
 * handlers, releases the main views and finishes with result -1 (Activity.RESULT_OK).
 */
package com.pellevel.pictureFilterSplicing;

import android.view.View;
import android.widget.Button;

import com.pellevel.library.utils.StorageUtils;

class SaveResultClickListener implements View.OnClickListener {
    final PictureCarryOutActivity activity;
    private final Button saveButton;

    SaveResultClickListener(PictureCarryOutActivity activity, Button button) {
        this.activity = activity;
        saveButton = button;
    }

    @Override
    public void onClick(View v) {
        saveButton.setEnabled(false);
        activity.resetSelection();
        if (activity.photoEditView.saveImage()) {
            PictureCarryOutActivity.showMessage("文件已保存到SD卡" + StorageUtils.getSaveDirName() + "文件夹中！");
        } else {
            PictureCarryOutActivity.showMessage("文件保存失败！");
        }
        activity.stopEffect();
        activity.releaseEffect();
        activity.clearHandlers();
        activity.releaseMainViews();
        activity.setResult(-1, activity.getIntent());
        activity.finish();
    }
}

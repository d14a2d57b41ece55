/*
 * Startup task: after a 200 ms pause it records the status bar height, then chooses the first edit
 * mode from the start activity's filter mode and posts it to the effect handler. Filter mode 1
 * goes to ImageEditView mode 2; filter mode 2 notifies media mounted and goes to mode 0; other
 * filter modes post nothing.
 */
package com.pellevel.pictureFilterSplicing;

class InitRunnable implements Runnable {
    final PictureCarryOutActivity activity;

    InitRunnable(PictureCarryOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(200);
            activity.saveStatusBarHeight(PictureCarryOutActivity.sActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (PictureStartActivity.filterMode) {
            case 1:
                ImageEditView.mode = 2;
                activity.effectHandler.sendEmptyMessage(ImageEditView.mode);
                break;
            case 2:
                ImageEditView.mode = 0;
                activity.notifyMediaMounted();
                activity.effectHandler.sendEmptyMessage(ImageEditView.mode);
                break;
        }
    }
}

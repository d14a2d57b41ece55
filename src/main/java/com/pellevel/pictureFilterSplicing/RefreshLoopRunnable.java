/*
 * Polling task that calls renderEffect every 50 ms until ImageEditView.drawn becomes true; an
 * interrupted sleep is swallowed and the loop continues.
 */
package com.pellevel.pictureFilterSplicing;

class RefreshLoopRunnable implements Runnable {
    final PictureCarryOutActivity activity;

    RefreshLoopRunnable(PictureCarryOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        while (!ImageEditView.drawn) {
            activity.renderEffect();
            try {
                Thread.sleep(50);
            } catch (Exception e) {
            }
        }
    }
}

/*
 * Runnable that opens the activity's dialog with id 0 through showDialog when run.
 */
package com.pellevel.pictureFilterSplicing;

class ShowDialogRunnable implements Runnable {
    final PictureCarryOutActivity activity;

    ShowDialogRunnable(PictureCarryOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showDialog(0);
    }
}

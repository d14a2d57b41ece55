/*
 * Background task that builds the splice pieces, posts message 0 to the exit handler, and only
 * afterwards sets mail mode, which the mail-mode click handlers check.
 */
package com.pellevel.pictureFilterSplicing;

class ProcessImageRunnable implements Runnable {
    final PictureCarryOutActivity activity;

    ProcessImageRunnable(PictureCarryOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PictureCarryOutActivity.spliceView.initPieces();
        activity.exitHandler.sendEmptyMessage(0);
        activity.isMailMode = true;
    }
}

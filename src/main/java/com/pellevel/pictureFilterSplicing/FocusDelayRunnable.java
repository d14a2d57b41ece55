/*
 * Background task started by FocusToggleListener: it sleeps one second, then calls the activity's
 * hideProgress; any exception, including interruption, is only printed.
 */
package com.pellevel.pictureFilterSplicing;

class FocusDelayRunnable implements Runnable {
    final FocusToggleListener toggleListener;

    FocusDelayRunnable(FocusToggleListener listener) {
        this.toggleListener = listener;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(1000L);
            toggleListener.activity.hideProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

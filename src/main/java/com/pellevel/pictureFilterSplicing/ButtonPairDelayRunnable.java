/*
 * Background task started by ButtonPairToggleListener: it sleeps one second on its own thread,
 * then calls the activity's hideProgress; any exception, including interruption, is only printed.
 */
package com.pellevel.pictureFilterSplicing;

class ButtonPairDelayRunnable implements Runnable {
    final ButtonPairToggleListener toggleListener;

    ButtonPairDelayRunnable(ButtonPairToggleListener listener) {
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

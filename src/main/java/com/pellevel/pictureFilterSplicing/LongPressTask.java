/*
 * Runs on its own thread after a single-finger down in mode 1 and waits for the long press to
 * mature. Once 500 ms have passed since touchDownAt, it handles and renders gesture 5 at the last
 * touch point from that thread.
 */
package com.pellevel.pictureFilterSplicing;

class LongPressTask implements Runnable {
    final ImageEditView view;

    LongPressTask(ImageEditView imageEditView) {
        view = imageEditView;
    }

    @Override
    public void run() {
        // Loops until pendingLongPress drops, either from the touch handler or after the gesture
        // fires here.
        while (view.pendingLongPress) {
            if (view.isNearTouch(ImageEditView.touchX, ImageEditView.touchY)) {
                if (System.currentTimeMillis() - ImageEditView.touchDownAt >= 500) {
                    ImageEditView.longPressed = true;
                    float[] x = new float[]{ImageEditView.touchX, 0};
                    float[] y = new float[]{ImageEditView.touchY, 0};
                    // long press gesture
                    view.handleTouch(x, y, 5);
                    view.render();
                    view.pendingLongPress = false;
                }
            } else {
                view.pendingLongPress = false;
            }
        }
    }
}

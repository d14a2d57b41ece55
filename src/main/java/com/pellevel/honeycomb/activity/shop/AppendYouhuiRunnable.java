/*
 * On the UI thread, appends every entry of the activity's fourthItems to thirdItems and then tells
 * sectionAdapter3, which is built over thirdItems, to redraw.
 */
package com.pellevel.honeycomb.activity.shop;

final class AppendYouhuiRunnable implements Runnable {
    final LoadYouhuiCallback callback;

    AppendYouhuiRunnable(LoadYouhuiCallback loadYouhuiCallback) {
        callback = loadYouhuiCallback;
    }

    @Override
    public void run() {
        callback.adapter.activity.thirdItems.addAll(callback.adapter.activity.fourthItems);
        callback.adapter.activity.sectionAdapter3.notifyDataSetChanged();
    }
}

/*
 * Posted by LoadCommentsCallback after CreateCommentAdapterRunnable, so sectionAdapter1 exists
 * when this runnable tells it to redraw from firstItems.
 */
package com.pellevel.honeycomb.activity.shop;

final class NotifyCommentsChangedRunnable implements Runnable {
    final LoadCommentsCallback callback;

    NotifyCommentsChangedRunnable(LoadCommentsCallback loadCommentsCallback) {
        callback = loadCommentsCallback;
    }

    @Override
    public void run() {
        callback.adapter.activity.sectionAdapter1.notifyDataSetChanged();
    }
}

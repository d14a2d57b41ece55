/*
 * Forwards a banner tap to the adapter, reached through callback, task and adapter, with the
 * position already reduced modulo the ad count.
 */
package com.pellevel.honeycomb.adapter;

import android.view.View;

class BannerClickListener implements View.OnClickListener {
    private final int position;
    final BannerBitmapCallback callback;
    BannerClickListener(final BannerBitmapCallback theCallback, final int thePosition) {
        callback = theCallback;
        position = thePosition;
    }


    @Override
    public void onClick(View v) {
        callback.task.adapter.handleAdvertisementClick(position);
    }
}

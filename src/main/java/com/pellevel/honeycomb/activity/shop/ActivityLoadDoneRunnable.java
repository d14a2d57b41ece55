/*
 * Runnable posted to the UI thread by ActivityLoadTask after a fetch, holding that task as owner.
 */
package com.pellevel.honeycomb.activity.shop;

final class ActivityLoadDoneRunnable implements Runnable {
    @Override
    public void run() {

    }

    ActivityLoadDoneRunnable(ActivityLoadTask owner) {
        this.owner = owner;
    }

    final ActivityLoadTask owner;
}

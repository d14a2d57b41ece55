/*
 * Runnable that calls c() on the BlogPublishSelShopActivity's locationClient when run; it holds
 * only the activity reference.
 */
package com.pellevel.honeycomb.activity.blog;

class LocateStopRunnable implements Runnable {
    final BlogPublishSelShopActivity activity;

    LocateStopRunnable(BlogPublishSelShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.locationClient.c();
    }
}

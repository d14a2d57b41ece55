/*
 * Runnable posted to the UI thread by BlogLoadTask after a blog fetch; it holds that task as
 * owner.
 */
package com.pellevel.honeycomb.activity.shop;

final class BlogLoadDoneRunnable implements Runnable {
    @Override
    public void run() {

    }

    BlogLoadDoneRunnable(BlogLoadTask owner) {
        this.owner = owner;
    }

    final BlogLoadTask owner;
}

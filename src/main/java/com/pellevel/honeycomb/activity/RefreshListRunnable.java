/*
 * Posted by LoadCustomersTask once picList is filled, so the activity shows a random cover on the
 * UI thread.
 */
package com.pellevel.honeycomb.activity;

class RefreshListRunnable implements Runnable {

    RefreshListRunnable(final LoadCustomersTask owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.showRandomCover();

    }

    final LoadCustomersTask owner;
}

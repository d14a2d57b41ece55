/*
 * Binds activity.selectedContacts to the list adapter on the UI thread, reading the field when it
 * runs rather than when it was posted.
 */
package com.pellevel.honeycomb.activity.friend;

class AddressLoadFinishTask implements Runnable {
    final AddressLoadBackgroundTask task;

    AddressLoadFinishTask(AddressLoadBackgroundTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.bindAdapter(task.activity.selectedContacts);
    }
}

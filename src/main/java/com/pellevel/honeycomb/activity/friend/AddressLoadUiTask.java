/*
 * UI-thread step of AddressLoadTask that binds activity.selectedContacts to the list adapter.
 */
package com.pellevel.honeycomb.activity.friend;

class AddressLoadUiTask implements Runnable {
    final AddressLoadTask task;
    AddressLoadUiTask(AddressLoadTask task) {
        this.task = task;
    }
    @Override
    public void run() {
        task.activity.bindAdapter(task.activity.selectedContacts);
    }
}

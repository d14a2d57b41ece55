/*
 * Posted after every customer load, success or failure, so the activity can update its empty view
 * for the current list.
 */
package com.pellevel.honeycomb.activity.invite;

class InviteRestoreStateRunnable implements Runnable
{
    final InviteCustomerLoadCallback owner;

    InviteRestoreStateRunnable(InviteCustomerLoadCallback owner)
    {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.updateEmptyView(owner.activity.emptyView);
    }
}

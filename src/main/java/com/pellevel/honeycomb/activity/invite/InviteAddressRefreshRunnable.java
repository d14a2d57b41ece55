/*
 * UI-thread step of InviteAddressLoadCallback that builds the list adapter from the pendingList it
 * has just loaded.
 */
package com.pellevel.honeycomb.activity.invite;

class InviteAddressRefreshRunnable implements Runnable
{
    final InviteAddressLoadCallback owner;

    InviteAddressRefreshRunnable(InviteAddressLoadCallback owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        owner.activity.setupAdapter(owner.activity.pendingList);
    }
}

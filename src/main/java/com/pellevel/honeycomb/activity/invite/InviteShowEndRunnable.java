/*
 * UI-thread step posted once every customer has loaded, turning off the list's load-more.
 */
package com.pellevel.honeycomb.activity.invite;

class InviteShowEndRunnable implements Runnable
{
    final InviteCustomerLoadCallback owner;

    InviteShowEndRunnable(InviteCustomerLoadCallback owner)
    {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.listView.disableLoadMore();
    }
}

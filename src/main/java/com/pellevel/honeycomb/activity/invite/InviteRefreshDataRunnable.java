/*
 * UI-thread step after a later page has been appended to userList: refreshes the gallery and list
 * adapters and ends the load-more spinner.
 */
package com.pellevel.honeycomb.activity.invite;

class InviteRefreshDataRunnable implements Runnable
{
    final InviteCustomerLoadCallback owner;

    InviteRefreshDataRunnable(InviteCustomerLoadCallback owner)
    {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.personListAdapter.notifyDataSetChanged();
        owner.activity.adapter.notifyDataSetChanged();
        owner.activity.listView.onLoadMoreComplete();
    }
}

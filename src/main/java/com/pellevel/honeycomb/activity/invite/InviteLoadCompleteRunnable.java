/*
 * UI-thread step that ends the current load-more and turns load-more off once no further page
 * exists.
 */
package com.pellevel.honeycomb.activity.invite;

class InviteLoadCompleteRunnable implements Runnable
{
    final InviteCustomerLoadCallback owner;

    InviteLoadCompleteRunnable(InviteCustomerLoadCallback owner)
    {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.listView.onLoadMoreComplete();
        owner.activity.listView.disableLoadMore();
    }
}

/*
 * When the search field is cleared, restores the full contact list: from the cached pendingList if
 * it has entries, otherwise by reloading through refreshData.
 */
package com.pellevel.honeycomb.activity.invite;

import com.pellevel.honeycomb.widget.ClearListener;

class InviteAddressLoadMoreListener implements ClearListener
{
    final InvitePublishSelectPersonAddressActivity activity;

    InviteAddressLoadMoreListener(InvitePublishSelectPersonAddressActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClear() {
        if (activity.pendingList == null || activity.pendingList.size() == 0)
        {
            activity.refreshData();
        }
        else
        {
            activity.setupAdapter(activity.pendingList);
        }
    }
}

package com.pellevel.honeycomb.activity.invite;

import com.pellevel.honeycomb.widget.EmptyStateListener;

class InviteSearchTextListener implements EmptyStateListener
{
    final InvitePublishSelectPersonActivity activity;

    InviteSearchTextListener(InvitePublishSelectPersonActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onEmptyState() {
        // Searches again with the current text and the current pageIndex, without resetting the
        // page.
        activity.searchCustomers(activity.searchEdit.getText().toString(), activity.pageIndex);
    }
}

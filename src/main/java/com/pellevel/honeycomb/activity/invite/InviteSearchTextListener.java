/*
 * Pull-to-refresh handler that requests the list for the current search text at the current
 * pageIndex, without resetting it the way InviteSearchEditorActionListener does.
 */
package com.pellevel.honeycomb.activity.invite;

import com.pellevel.honeycomb.widget.RefreshListener;

class InviteSearchTextListener implements RefreshListener
{
    final InvitePublishSelectPersonActivity activity;

    InviteSearchTextListener(InvitePublishSelectPersonActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.requestList(activity.searchEdit.getText().toString(), activity.pageIndex);
    }
}

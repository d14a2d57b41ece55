/*
 * Runs a contact search when the editor action fires on the search field. Depending on the cache
 * and the query, it reloads, loads in the background, shows everything or filters. Earlier matches
 * are always cleared first.
 */
package com.pellevel.honeycomb.activity.invite;

import android.text.TextUtils;
import android.widget.TextView;

import com.pellevel.honeycomb.utils.TaskQueue;
import com.pellevel.honeycomb.widget.EditorActionListener;

class InviteAddressSearchTextListener implements EditorActionListener
{
    final InvitePublishSelectPersonAddressActivity activity;

    InviteAddressSearchTextListener(InvitePublishSelectPersonAddressActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(final TextView textView) {
        activity.matchedUsers.clear();
        // Without cached contacts, an empty query reloads everything, and a non-empty one queues
        // InviteAddressSearchCallback to load the contacts before querying.
        if (activity.pendingList == null || activity.pendingList.size() == 0)
        {
            if (TextUtils.isEmpty(textView.getText().toString()))
            {
                activity.refreshData();
            }
            else
            {
                TaskQueue.getInstance().enqueue(Boolean.valueOf(false), new InviteAddressSearchCallback(this, textView));
            }
        }
        else
        {
            // With cached contacts, an empty query shows them all, and any other text filters them
            // directly.
            if (TextUtils.isEmpty(textView.getText().toString()))
            {
                activity.setupAdapter(activity.pendingList);
            }
            else
            {
                activity.queryCustomers(textView.getText().toString(), activity.pendingList);
            }
        }
        return false;
    }
}

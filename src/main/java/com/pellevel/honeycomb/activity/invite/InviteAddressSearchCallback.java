/*
 * Background step for a search started before any contacts were cached: it loads the contacts into
 * pendingList, then runs the query against them using the text currently in the search field.
 */
package com.pellevel.honeycomb.activity.invite;

import android.widget.TextView;

import com.pellevel.honeycomb.utils.ResultCallback;

class InviteAddressSearchCallback implements ResultCallback
{
    final InviteAddressSearchTextListener owner;
    private final TextView searchView;

    InviteAddressSearchCallback(InviteAddressSearchTextListener owner, TextView searchView)
    {
        this.owner = owner;
        this.searchView = searchView;
    }

    @Override
    public void onResult(Object result) {
        owner.activity.pendingList = owner.activity.loadContactUsers();
        owner.activity.queryCustomers(searchView.getText().toString(), owner.activity.pendingList);
    }
}

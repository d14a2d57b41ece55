/*
 * Receives a name-search request, filters the given contacts by that name into matchedUsers, and
 * posts the UI update.
 */
package com.pellevel.honeycomb.activity.invite;

import java.util.List;

import com.pellevel.honeycomb.utils.ResultCallback;

class InviteAddressResultCallback implements ResultCallback
{
    final InvitePublishSelectPersonAddressActivity activity;

    InviteAddressResultCallback(InvitePublishSelectPersonAddressActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        // The result must be an Object array holding the search text at index 0 and the list to
        // filter at index 1.
        final String name = (String)((Object[])result)[0];
        final List list = (List)((Object[])result)[1];
        activity.matchedUsers = activity.filterUsersByName(name, list);
        activity.runOnUiThread(new InviteAddressEmptyViewRunnable(this));
    }
}

/*
 * Loads the address contacts into pendingList, then rebuilds the list adapter from them on the UI
 * thread.
 */
package com.pellevel.honeycomb.activity.invite;

import com.pellevel.honeycomb.utils.ResultCallback;

class InviteAddressLoadCallback implements ResultCallback
{
    final InvitePublishSelectPersonAddressActivity activity;

    InviteAddressLoadCallback(InvitePublishSelectPersonAddressActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result)
    {
        activity.pendingList = activity.loadContactUsers();
        // The runnable reads pendingList, so it is posted only after the field has been set.
        activity.runOnUiThread(new InviteAddressRefreshRunnable(this));
    }
}

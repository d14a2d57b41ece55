/*
 * Loads the discussion entries of the activity's invite in the background, reverses their order,
 * and hands them to the UI thread to build the list. The finally block hides the empty view
 * whenever responseList holds entries. That also covers a list left over from an earlier load when
 * this request fails. It then switches back from the loading view.
 */
package com.pellevel.honeycomb.activity.invite;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;
import java.util.Collections;

class InviteDetailLoadCallback implements ResultCallback {
    final InviteDetailActivity activity;

    InviteDetailLoadCallback(InviteDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(final Object result)
    {
        activity.showLoadingView();
        try
        {
            HoneycombClient client = HoneycombClient.getInstance();
            activity.responseList = client.getInviteDiscuss(activity.invite.getInviteId());
            // The list is reversed in place before the list task is posted, so the task sees the
            // final order.
            Collections.reverse(activity.responseList);
            activity.runOnUiThread(new InvitePublishSetupListTask(this));
        }
        catch (ApiException e)
        {
            CrashReporter.reportCrash(e, activity.getApplicationContext());
            e.printStackTrace();
        }
        catch (IOException e)
        {
            CrashReporter.reportCrash(e, activity.getApplicationContext());
            e.printStackTrace();
        }
        finally
        {
            if (activity.responseList != null && activity.responseList.size() > 0)
            {
                activity.runOnUiThread(new InvitePublishHideEmptyTask(this));
            }
            activity.showProgressView();
        }
    }
}

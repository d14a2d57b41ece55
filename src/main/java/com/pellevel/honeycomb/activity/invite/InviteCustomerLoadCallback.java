/*
 * Background loader for the customer selection screen, run through ResultCallback with a mode and
 * keyword fixed at construction. It fetches customers from the server, then either starts the list
 * or appends the next page to userList, and posts the matching UI runnable. Mode 0 starts the list
 * by building a PagedList and taking a first page of 10. The loading and progress views bracket
 * the request, and InviteRestoreStateRunnable is posted afterwards whether or not the request
 * succeeded.
 */
package com.pellevel.honeycomb.activity.invite;

import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.serializable.bean.Customer;
import com.pellevel.honeycomb.serializable.response.CustomerListResponse;
import com.pellevel.honeycomb.utils.PagedList;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class InviteCustomerLoadCallback implements ResultCallback
{
    final InvitePublishSelectPersonActivity activity;
    private final int mode;
    private final String keyword;

    InviteCustomerLoadCallback(InvitePublishSelectPersonActivity activity, int mode, String keyword)
    {
        this.activity = activity;

        this.mode = mode;
        this.keyword = keyword;
    }

    @Override
    public void onResult(Object result) {
        activity.showLoadingView();
        final HoneycombClient client = HoneycombClient.getInstance();
        final UserDataManager dataManager = UserDataManager.getInstance();
        try
        {
            final CustomerListResponse response = client.getBlogUserCustomers(mode, 15, 2, dataManager.getUserId(), keyword, 1);
            activity.contactList = response.getCustomers();
            // Mode 0 is the first load. An empty result gives an empty userList; otherwise
            // PagedList splits the contacts by customerId, and the page at pageIndex is taken
            // before pageIndex moves on.
            if (mode == 0)
            {
                if (activity.contactList == null || activity.contactList.size() == 0)
                {
                    activity.userList = new ArrayList<Customer>();
                }
                else
                {
                    activity.itemHelper = new PagedList(activity.contactList, "customerId");
                    activity.userList = (List) activity.itemHelper.getPage(activity.pageIndex, 10);
                    activity.pageIndex++;
                }
                activity.runOnUiThread(new InviteAdapterSetupTask(this));
            }
            else
            {
                // Later loads merge the new contacts into the existing PagedList, so itemHelper
                // must already exist from a mode 0 load; a null page means nothing more is left,
                // and load-more is stopped.
                activity.itemHelper.mergeItems(activity.contactList, 0);
                final List nextList = (List) activity.itemHelper.getPage(mode, 10);
                if (nextList == null)
                {
                    activity.runOnUiThread(new InviteLoadCompleteRunnable(this));
                }
                else
                {
                    activity.userList.addAll(nextList);
                    activity.pageIndex++;
                    activity.runOnUiThread(new InviteRefreshDataRunnable(this));
                }
            }
            // When the list length equals the server's total count, load-more is switched off. For
            // example, 10 customers shown with a total count of 10 posts the end state; a total of
            // 25 leaves load-more on.
            if (activity.userList.size() == response.getTotalCount())
            {
                activity.runOnUiThread(new InviteShowEndRunnable(this));
            }
        }
        catch (final ApiException e)
        {
            // Failures are only logged and reported; userList keeps its previous content.
            e.printStackTrace();
            CrashReporter.reportCrash(e, activity.getApplicationContext());
        }
        catch (final IOException e)
        {
            e.printStackTrace();
            CrashReporter.reportCrash(e, activity.getApplicationContext());
        }
        finally
        {
            activity.showProgressView();
        }
        activity.runOnUiThread(new InviteRestoreStateRunnable(this));
    }
}

/*
 * Pages the invite list into activity.contacts from two server sources. The first page (start 0)
 * sends the phone's contacts to getContacts and keeps that total in offset. Every later page
 * fetches common friends and keeps their total in targetIndex. removeItems installs the first
 * page, and when no contact matched it loads on at once. addItems appends the later pages and
 * disables load-more once contacts covers both totals. The title progress view is shown before
 * each request and hidden from the finally block, each step posted to the UI thread.
 */
package com.pellevel.honeycomb.activity.friend;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.serializable.response.CustomerListResponse;
import com.pellevel.honeycomb.utils.ListDataSource;

import java.io.IOException;
import java.util.List;

class InviteLoadCallback implements ListDataSource {
    final FriendInviteActivity activity;

    InviteLoadCallback(FriendInviteActivity activity) {
        this.activity = activity;
    }

    public List getPageList(int start, int limit) {
        activity.runOnUiThread(new ShowProgressTask(this));
        HoneycombClient client = HoneycombClient.getInstance();
        if (start == 0) {
            try {
                // Always 0 here, since this branch runs only when start is 0.
                activity.lastIndex = start;
                CustomerListResponse customers = client.getContacts(
                        activity.readPhoneContacts(), 1, start,
                        limit, 1);
                activity.pendingInvites = customers.getCustomers();
                activity.offset = customers.getTotalCount();
            } catch (ApiException e) {
                e.printStackTrace();
                CrashReporter.reportCrash(e, activity.getApplicationContext());
            } catch (IOException e) {
                e.printStackTrace();
                CrashReporter.reportCrash(e, activity.getApplicationContext());
            } finally {
                activity.runOnUiThread(new HideProgressTask(this));
            }
        } else {
            try {
                // Set to null before the request so that a failed common-friends page cannot hand
                // back the previous page.
                activity.pendingInvites = null;
                // Common-friends paging is shifted down by one: getPageList(21, 20) asks for
                // common friends from 20.
                CustomerListResponse customers = client.getCommonFriends(
                        2, start - 1, limit);
                activity.targetIndex = customers.getTotalCount();
                activity.pendingInvites = customers.getCustomers();
            } catch (ApiException e) {
                e.printStackTrace();
                CrashReporter.reportCrash(e, activity.getApplicationContext());
            } catch (IOException e) {
                e.printStackTrace();
                CrashReporter.reportCrash(e, activity.getApplicationContext());
            } finally {
                activity.runOnUiThread(new HideProgressAfterLoadTask(this));
            }
        }
        // On failure the catch blocks only report. The first page then returns the previous
        // pendingInvites again, and later pages return null.
        return activity.pendingInvites;
    }

    public List getRangeList(long endId, long sinceId, int limit) {
        return null;
    }

    /**
     * A null page still ends the load-more, without appending anything.
     */
    public void addItems(List add) {
        if (add != null) {
            activity.contacts.addAll(add);
            activity.contactAdapter.notifyDataSetChanged();
            activity.contactListView.onLoadMoreComplete();
        }
        else {
            activity.contactListView.onLoadMoreComplete();
        }
        activity.contactAdapter.notifyDataSetChanged();
        activity.contactListView.onLoadMoreComplete();
        // For example, an offset of 30 and a targetIndex of 15 disable load-more once contacts
        // holds 45 or more.
        if (activity.targetIndex + activity.offset <= activity.contacts.size()) {
            activity.contactListView.disableLoadMore();
        }
    }

    public void removeItems(List remove) {
        // Replaces the list wholesale and rebuilds it. An offset of 0 from the first query (no
        // contact is a user) goes on to the common friends, as "not allowed" does.
        activity.contacts = remove;
        activity.initContactList();
        if (activity.offset == 0) {
            activity.contactLoader.loadNext();
        }
    }
}

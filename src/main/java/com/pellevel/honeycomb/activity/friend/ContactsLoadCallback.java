/*
 * Pages the phone-number search results into activity.matchedContacts. getPageList asks
 * HoneycombClient.searchCustomers for one page using activity.phoneNumbers, keeping the page in
 * recentContacts and the server total in itemCount. removeItems installs the first page with a
 * fresh adapter, and addItems appends the later pages. Both stop load-more once matchedContacts
 * reaches itemCount, so getPageList must have run before either. getRangeList always returns null.
 */
package com.pellevel.honeycomb.activity.friend;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.adapter.BindingAdapter;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.serializable.response.CustomerListResponse;
import com.pellevel.honeycomb.utils.ListDataSource;

import java.io.IOException;
import java.util.List;

class ContactsLoadCallback implements ListDataSource {
    final FriendInviteActivity activity;

    ContactsLoadCallback(FriendInviteActivity activity) {
        this.activity = activity;
    }

    public List getPageList(int start, int limit) {
        // The loading view is shown before the request. The finally block switches to the progress
        // view whether the call succeeds or fails.
        activity.showLoadingView();
        HoneycombClient client = HoneycombClient.getInstance();
        try {
            CustomerListResponse customers = client
                    .searchCustomers(activity.phoneNumbers, start, limit);
            activity.recentContacts = customers.getCustomers();
            activity.itemCount = customers.getTotalCount();

        } catch (ApiException e) {
            e.printStackTrace();
            CrashReporter.reportCrash(e, activity.getApplicationContext());
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            CrashReporter.reportCrash(e, activity.getApplicationContext());
            return null;
        } finally {
            activity.showProgressView();
        }
        // On failure the catch blocks report and return null, so nothing is appended.
        return activity.recentContacts;
    }

    public List getRangeList(long endId, long sinceId, int limit) {
        return null;
    }

    /**
     * A null page means the request failed: nothing is appended, but the load-more is still ended.
     */
    public void addItems(List add) {
        if (add != null) {
            activity.matchedContacts.addAll(add);
            activity.searchAdapter.notifyDataSetChanged();
            activity.searchListView.onLoadMoreComplete();
        }
        else {
            activity.searchListView.onLoadMoreComplete();
        }
        activity.searchAdapter.notifyDataSetChanged();
        activity.searchListView.onLoadMoreComplete();
        // Equality is the end test. With itemCount 45 and pages of 20, the size goes 20, 40, 45,
        // and load-more is disabled at 45.
        if (activity.itemCount == activity.matchedContacts.size()) {
            activity.searchListView.disableLoadMore();
        }
    }

    public void removeItems(List remove) {
        activity.matchedContacts = remove;
        // Column keys map to views in order: Name to the name text, PictureUrl to the avatar, and
        // the empty key to the attention view. The activity acts as both value binder and view
        // binder.
        activity.searchAdapter = new BindingAdapter(activity, activity.matchedContacts, R.layout.invite_friend_contact_items,
                new String[]{"Name", "PictureUrl", ""},
                new int[]{R.id.invite_friend_contact_details_name, R.id.invite_friend_contact_details_avatar, R.id.invite_friend_contact_details_atten});
        activity.searchAdapter.setValueBinder(activity);
        activity.searchAdapter.setViewBinder(activity);
        activity.searchListView.setAdapter(activity.searchAdapter);
        activity.searchListView
                .setOnItemClickListener(new ContactItemClickListener(this));
        if (activity.itemCount == activity.matchedContacts.size()) {
            activity.searchListView.disableLoadMore();
        }
    }
}

/*
 * Paged data source for the add-message customer list, with two modes chosen by whether
 * activity.keyword is empty: the full list or a keyword search. getPageList fetches a page and
 * records the totals on the activity. addItems appends a page to the current mode's list, and
 * removeItems replaces that list and rebuilds the adapter. Both methods end by disabling load-more
 * once the list size reaches activity.position, and range queries return null.
 */
package com.pellevel.honeycomb.activity;

import android.text.TextUtils;
import android.view.View;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.adapter.BindingAdapter;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.serializable.response.CustomerListResponse;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.utils.ListDataSource;

import java.io.IOException;
import java.util.List;

class UserMessagesLoader implements ListDataSource {
    final UserMessagesAddActivity activity;
    private final View emptyView;

    UserMessagesLoader(UserMessagesAddActivity activity, View emptyView) {
        this.activity = activity;
        this.emptyView = emptyView;
    }

    @Override
    public List getPageList(int pageIndex, int pageSize) {
        // Shows the loading view before the network call. The finally block switches to the
        // progress view whether the call returns or throws.
        activity.showLoadingView();
        HoneycombClient client = HoneycombClient.getInstance();
        try {
            // Queries one page for the current user, filtered by the current keyword, which is
            // empty in full-list mode.
            CustomerListResponse customerListResponse = client.getBlogUserCustomers(
                    pageIndex, pageSize, 2, UserDataManager.getInstance().getUserId(),
                    activity.keyword, 0);

            // The page is kept on activity.filteredCustomers and returned from there after the
            // finally block.
            activity.filteredCustomers = customerListResponse.getCustomers();
            // position holds the total count of the current query and is compared with the
            // size of the list for the current mode to end paging.
            activity.position = customerListResponse.getTotalCount();

            if (TextUtils.isEmpty(activity.keyword)) {
                // page keeps the unfiltered total apart from position, which every search
                // overwrites. UserMessagesSearchClearListener compares page with customers.size()
                // when the search is cleared.
                activity.page = customerListResponse.getTotalCount();
            }
        } catch (ApiException e) {
            CrashReporter.reportCrash(e, activity.getApplicationContext());
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            CrashReporter.reportCrash(e, activity.getApplicationContext());
            e.printStackTrace();
            return null;
        } finally {
            activity.showProgressView();
        }
        // On either exception null is returned, so no page is appended and loading only ends.
        return activity.filteredCustomers;
    }

    @Override
    public List getRangeList(long fromKey, long toKey, int rangeSize) {
        // Range loading is not supported here; this always returns null.
        return null;
    }

    @Override
    public void addItems(List list) {
        // A null or empty page only calls onLoadMoreComplete and leaves both lists and the adapter
        // unchanged.
        if (list == null || list.size() == 0) {
            activity.customerList.onLoadMoreComplete();
        } else {
            // The page is added to the list for the current mode. removeItems built the adapter
            // over that same list object, so notifyDataSetChanged shows the new rows.
            if (TextUtils.isEmpty(activity.keyword)) {
                activity.customers.addAll(list);
            } else {
                activity.selectedCustomers.addAll(list);
            }
            activity.adapter.notifyDataSetChanged();
            activity.customerList.onLoadMoreComplete();
        }

        // Stops paging once the list for the current mode holds at least the last reported total.
        if (activity.position <= (TextUtils.isEmpty(activity.keyword)
                ? activity.customers.size() : activity.selectedCustomers.size())) {
            // Example: a total of 45 with pages of 20 keeps loading at sizes 20 and 40 and stops
            // at 45. A failed fetch leaves position unchanged, so the check uses the last reported
            // total.
            activity.customerList.disableLoadMore();
        }
    }

    @Override
    public void removeItems(List list) {
        // Acts as the first-page reset for the current mode: its list is replaced by the given one
        // and a new BindingAdapter is bound to it, while the other mode's list is kept. The five
        // keys map in order onto the five view ids, and the empty keys pair with invisibleCB and
        // typeImageView.
        if (TextUtils.isEmpty(activity.keyword)) {
            activity.customers = list;
            activity.adapter = new BindingAdapter(activity, activity.customers,
                    R.layout.item_user_message_add,
                    new String[] {"Name", "", "PictureUrl", "Args", ""},
                    new int[] {R.id.customerTextView, R.id.invisibleCB, R.id.avatarImageView, R.id.attentionTextView, R.id.typeImageView});
        } else {
            activity.selectedCustomers = list;
            activity.adapter = new BindingAdapter(activity, activity.selectedCustomers,
                    R.layout.item_user_message_add,
                    new String[] {"Name", "", "PictureUrl", "Args", ""},
                    new int[] {R.id.customerTextView, R.id.invisibleCB, R.id.avatarImageView, R.id.attentionTextView, R.id.typeImageView});
        }

        // The activity supplies both the view binder and the value binder for these rows.
        activity.adapter.setViewBinder(activity);
        activity.adapter.setValueBinder(activity);
        // Load-more is re-enabled for the fresh list before the same end check below may switch it
        // off again.
        activity.customerList.enableLoadMore();
        activity.customerList.setAdapter(activity.adapter);
        activity.customerList.setOnItemClickListener(new UserMessagesItemClickListener(this));

        if (activity.position <= (TextUtils.isEmpty(activity.keyword)
                ? activity.customers.size() : activity.selectedCustomers.size())) {
            activity.customerList.disableLoadMore();
        }

        // AdapterView displays this view in place of the list whenever the new adapter has no
        // rows.
        activity.customerList.setEmptyView(emptyView);
    }
}

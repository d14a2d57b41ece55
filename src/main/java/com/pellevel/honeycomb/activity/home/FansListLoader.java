/*
 * Paged data source for the fans list. getPageList fetches one page by start index and records it,
 * along with the server's total count, on the activity. removeItems installs a first page by
 * rebuilding the adapter, while addItems appends later pages. Both compare the stored total with
 * the loaded count to turn off load more.
 */
package com.pellevel.honeycomb.activity.home;

import android.view.View;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.adapter.BindingAdapter;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.serializable.response.CustomerListResponse;
import com.pellevel.honeycomb.utils.ListDataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class FansListLoader implements ListDataSource {
    final HomeFansListActivity activity;
    private final View view;

    FansListLoader(HomeFansListActivity activity, View emptyView) {
        this.activity = activity;
        view = emptyView;
    }

    @Override
    public List getPageList(int startIndex, int pageSize) {
        activity.showLoadingView();
        HoneycombClient client = HoneycombClient.getInstance();
        List result = new ArrayList();
        try {
            // Differs from FollowListLoader's query only in its two constant arguments and in
            // reading the keyword from searchKeyword.
            CustomerListResponse customerListResponse = client.getBlogUserCustomers(startIndex,
                    pageSize, 2, activity.userId, activity.searchKeyword, 0);
            // filteredCustomers holds only the latest page, while customers accumulates every
            // loaded page.
            activity.filteredCustomers = customerListResponse.getCustomers();
            result = activity.filteredCustomers;
            // pageIndex receives the total count, not a page number, and the load-more checks
            // below compare it with customers.size().
            activity.pageIndex = customerListResponse.getTotalCount();
        } catch (ApiException e) {
            CrashReporter.reportCrash(e, activity.getApplicationContext());
            e.printStackTrace();
        } catch (IOException e) {
            CrashReporter.reportCrash(e, activity.getApplicationContext());
            e.printStackTrace();
        } finally {
            // Runs on success and on failure, so every showLoadingView call here is followed by
            // showProgressView.
            activity.showProgressView();
        }
        // After an ApiException or IOException, an empty list is returned.
        return result;
    }

    @Override
    public List getRangeList(long startId, long endId, int pageSize) {
        // This list pages by start index only, and the range query returns null.
        return null;
    }

    @Override
    public void addItems(List items) {
        // A null or empty page appends nothing, but onLoadMoreComplete still runs so the list
        // leaves its load-more state either way.
        if (items != null && items.size() != 0) {
            activity.customers.addAll(items);
            activity.adapter.notifyDataSetChanged();
            activity.listView.onLoadMoreComplete();
        } else {
            activity.listView.onLoadMoreComplete();
        }
        // Example: a total of 45 with 40 loaded keeps load more on, and once 45 are loaded it is
        // disabled. A failed fetch leaves the previous total in place.
        if (activity.pageIndex <= activity.customers.size()) {
            activity.listView.disableLoadMore();
        }
    }

    @Override
    public void removeItems(List items) {
        // Replaces the whole list with items instead of removing entries, then builds a new
        // adapter over it.
        activity.customers = items;
        // Your own list also binds the remove button and attention count. Both bind name, image
        // and the authentication mark. Keys and ids pair by index.
        if (activity.isMyself) {
            activity.adapter = new BindingAdapter(activity, activity.customers, R.layout.listview_item_of_fans,
                    new String[]{"Name", "", "PictureUrl", "Args", ""}, new int[]{R.id.tv_name, R.id.tv_isfollow, R.id.iv_head,
                    R.id.tv_attention, R.id.iv_local});
        } else {
            activity.adapter = new BindingAdapter(activity, activity.customers, R.layout.listview_item_of_fans,
                    new String[]{"Name", "PictureUrl", ""}, new int[]{R.id.tv_name, R.id.iv_head,
                    R.id.iv_local});
        }
        // The activity serves as both view binder and value binder for every row.
        activity.adapter.setViewBinder(activity);
        activity.adapter.setValueBinder(activity);
        activity.listView.setAdapter(activity.adapter);
        activity.listView.onLoadMoreComplete();
        activity.listView.setOnItemClickListener(new FansItemClickListener(this));
        // Uses the same total-versus-loaded check as addItems, so a first page that already holds
        // every fan turns load more off at once.
        if (activity.pageIndex <= activity.customers.size()) {
            activity.listView.disableLoadMore();
        }
        // The view passed to the constructor is shown by the list when it has no rows.
        activity.listView.setEmptyView(view);
    }
}

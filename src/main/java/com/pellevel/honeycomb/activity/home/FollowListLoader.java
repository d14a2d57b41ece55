/*
 * Paged data source for the follow list. getPageList fetches one page by start index and records
 * it, along with the server's total count, on the activity. removeItems installs a first page by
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

class FollowListLoader implements ListDataSource {
    final HomeFollowListActivity activity;
    private final View view;

    FollowListLoader(HomeFollowListActivity activity, View emptyView) {
        this.activity = activity;
        view = emptyView;
    }

    @Override
    public List getPageList(int startIndex, int pageSize) {
        activity.showLoadingView();
        HoneycombClient client = HoneycombClient.getInstance();
        List page = new ArrayList();
        try {
            // Differs from FansListLoader's query only in its two constant arguments, which are
            // both 1 here, and in reading the keyword from the activity's keyword field.
            CustomerListResponse customerListResponse = client.getBlogUserCustomers(startIndex, pageSize, 1,
                    activity.userId, activity.keyword, 1);
            // filteredCustomers holds only the latest page, while customers accumulates every
            // loaded page.
            activity.filteredCustomers = customerListResponse.getCustomers();
            // pageIndex receives the total count, not a page number, and the load-more checks
            // below compare it with customers.size().
            activity.pageIndex = customerListResponse.getTotalCount();
            page = activity.filteredCustomers;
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
        // After an ApiException or IOException, an empty page is returned.
        return page;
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
        // Example: a total of 12 with 10 loaded keeps load more on, and once 12 are loaded it is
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
        // Your own list also binds the unfollow button and attention count. Others' lists bind
        // name and image only.
        if (activity.isMyself) {
            activity.adapter = new BindingAdapter(activity, activity.customers, R.layout.listview_item_of_fans,
                    new String[]{"Name", "", "PictureUrl", "Args"}, new int[]{R.id.tv_name, R.id.tv_isfollow,
                    R.id.iv_head, R.id.tv_attention});
        } else {
            activity.adapter = new BindingAdapter(activity, activity.customers, R.layout.listview_item_of_fans,
                    new String[]{"Name", "PictureUrl"}, new int[]{R.id.tv_name, R.id.iv_head});
        }
        // The activity serves as both view binder and value binder for every row.
        activity.adapter.setViewBinder(activity);
        activity.adapter.setValueBinder(activity);
        activity.listView.setAdapter(activity.adapter);
        activity.listView.onLoadMoreComplete();
        activity.listView.setOnItemClickListener(new FollowItemClickListener(this));
        if (activity.pageIndex <= activity.customers.size()) {
            activity.listView.disableLoadMore();
        }
        // The view passed to the constructor is shown by the list when it has no rows.
        activity.listView.setEmptyView(view);
    }
}

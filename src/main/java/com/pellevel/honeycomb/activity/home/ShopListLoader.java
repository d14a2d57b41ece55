/*
 * Supplies pages of followed shops to a paging list on HomeFollowShopListActivity through that
 * activity's fields. getPageList fetches one page of customers, saves them with the total in
 * lastRefreshTime, and returns null when the request fails. addItems appends a page to customers;
 * removeItems makes a given list the shown one, rebuilds the adapter with a layout chosen by
 * isMyself, and sets the click listener and empty view. Paging stops when the shown count equals
 * the total.
 */
package com.pellevel.honeycomb.activity.home;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.adapter.BindingAdapter;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.serializable.response.CustomerListResponse;
import com.pellevel.honeycomb.utils.ListDataSource;

import java.io.IOException;

class ShopListLoader implements ListDataSource {
    final HomeFollowShopListActivity activity;

    ShopListLoader(HomeFollowShopListActivity activity) {
        this.activity = activity;
    }

    @Override
    public java.util.List getPageList(int page, int pageSize) {
        activity.showLoadingView();
        HoneycombClient client = HoneycombClient.getInstance();
        // Cleared before the request, so a failure returns null instead of the previous page.
        activity.filteredCustomers = null;
        try {
            CustomerListResponse response = client.getBlogUserCustomers(
                    page, pageSize, 1, activity.userId, "", 2);
            activity.filteredCustomers = response.getCustomers();
            // lastRefreshTime receives the server's total count, which addItems and removeItems
            // compare with customers' size.
            activity.lastRefreshTime = response.getTotalCount();
        } catch (ApiException e) {
            CrashReporter.reportCrash(e, activity.getApplicationContext());
            e.printStackTrace();
        } catch (IOException e) {
            CrashReporter.reportCrash(e, activity.getApplicationContext());
            e.printStackTrace();
        } finally {
            activity.showProgressView();
        }
        // If the request failed, this returns null.
        return activity.filteredCustomers;
    }

    @Override
    public java.util.List getRangeList(long k1, long k2, int size) {
        return null;
    }

    @Override
    public void addItems(java.util.List list) {
        // A null or empty page adds nothing but still completes the load-more.
        if (list == null || list.size() == 0) {
            activity.listView.onLoadMoreComplete();
        } else {
            activity.customers.addAll(list);
            activity.adapter.notifyDataSetChanged();
            activity.listView.onLoadMoreComplete();
        }
        // Checked even after an empty page, and only an exact match disables paging; load-more is
        // never re-enabled in this class.
        if (activity.lastRefreshTime == activity.customers.size()) {
            activity.listView.disableLoadMore();
        }
    }

    @Override
    public void removeItems(java.util.List list) {
        // The given list itself becomes customers, so later addItems calls append to this object.
        activity.customers = list;
        // The isMyself variant binds five keys, adding Args and the right view; the other binds
        // only name, picture and the hfli_iv_v view.
        if (activity.isMyself) {
            activity.adapter = new BindingAdapter(activity,
                    activity.customers, R.layout.cell_fan,
                    new String[]{"Name", "", "PictureUrl", "Args", ""},
                    new int[]{R.id.hfli_tv_who, R.id.right, R.id.hfli_iv_head, R.id.hfli_tv_content,
                            R.id.hfli_iv_v});
        } else {
            activity.adapter = new BindingAdapter(activity,
                    activity.customers, R.layout.cell_fan,
                    new String[]{"Name", "PictureUrl", ""},
                    new int[]{R.id.hfli_tv_who, R.id.hfli_iv_head, R.id.hfli_iv_v});
        }
        // The activity serves as both view and value binder.
        activity.adapter.setViewBinder(activity);
        activity.adapter.setValueBinder(activity);
        activity.listView.setAdapter(activity.adapter);
        activity.listView.setOnItemClickListener(new ShopItemClickListener(this));

        // Called after the adapter is installed on the list.
        activity.updateEmptyView();
        if (activity.lastRefreshTime == activity.customers.size()) {
            activity.listView.disableLoadMore();
        }
    }
}

/*
 * Supplies pages of the customer's coupons to a paging list on HomeMyAccountActivity, keeping all
 * its state in that activity's fields. getPageList fetches one page from HoneycombClient and
 * stores the response, its coupons and the total count. addItems appends a later page to the shown
 * coupons, while removeItems makes a given list the shown one and rebuilds the adapter around it.
 * Both compare the shown count with the stored total to stop load-more, and both end with
 * showProgressView.
 */
package com.pellevel.honeycomb.activity.home;

import android.view.View;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.adapter.BindingAdapter;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.utils.ListDataSource;

import java.io.IOException;

class AccountListLoader implements ListDataSource {
    final HomeMyAccountActivity activity;
    private final View view;

    AccountListLoader(HomeMyAccountActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public java.util.List getPageList(int page, int pageSize) {
        activity.showLoadingView();
        HoneycombClient client = HoneycombClient.getInstance();
        // Reset before the request, so that an ApiException or IOException leaves this new list
        // behind instead of the previous page's coupons.
        activity.pendingCoupons = new java.util.ArrayList();
        try {
            activity.source = client.getCouponsOfCustomer(page, pageSize);
            activity.pendingCoupons = activity.source.getCoupons();
            // The total count is narrowed to int and kept in selectedIndex; with a total of 23 and
            // pages of 10, the third addItems brings coupons to 23 and stops paging.
            activity.selectedIndex = (int) activity.source.getTotalCount();
        } catch (ApiException e) {
            CrashReporter.reportCrash(e, activity.getApplicationContext());
            e.printStackTrace();
        } catch (IOException e) {
            CrashReporter.reportCrash(e, activity.getApplicationContext());
            e.printStackTrace();
        }

        // If the request failed, an empty list is returned.
        return activity.pendingCoupons;
    }

    @Override
    public java.util.List getRangeList(long k1, long k2, int size) {
        return null;
    }

    @Override
    public void addItems(java.util.List list) {
        // A null or empty page changes no rows, but the completion calls and the total check below
        // still run.
        if (list != null && list.size() > 0) {
            activity.coupons.addAll(list);
            activity.adapter.notifyDataSetChanged();
        }

        activity.listView.onRefreshComplete();
        activity.listView.onLoadMoreComplete();

        if (activity.coupons.size() >= activity.selectedIndex) {
            activity.listView.disableLoadMore();
        }

        activity.showProgressView();
    }

    @Override
    public void removeItems(java.util.List list) {
        // Re-enabled first, so a list that had reached its end can page again; the check below may
        // disable it at once.
        activity.listView.enableLoadMore();
        // The given list itself becomes coupons, so later addItems calls append to this object.
        activity.coupons = list;
        // Keys pair with view ids by position: ActivityIntro goes to hmaci_tv_content, and the two
        // empty keys sit against the picture and coupon-type views.
        activity.adapter = new BindingAdapter(activity,
                activity.coupons, R.layout.cell_conpon, new String[]{"ActivityIntro", "", ""},
                new int[]{R.id.hmaci_tv_content, R.id.hmaci_iv_pic, R.id.hmaci_tv_coupontype});
        activity.adapter.setValueBinder(activity);
        activity.adapter.setViewBinder(activity);
        activity.listView.setAdapter(activity.adapter);
        activity.listView.setOnItemClickListener(new CouponItemClickListener(this));
        activity.listView.onRefreshComplete();
        activity.listView.onLoadMoreComplete();

        if (activity.coupons.size() >= activity.selectedIndex) {
            activity.listView.disableLoadMore();
        }

        activity.listView.setEmptyView(view);
        activity.showProgressView();
    }
}

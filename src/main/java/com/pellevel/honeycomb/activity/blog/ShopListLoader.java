/*
 * Data source behind the shop list of BlogPublishSelShopActivity. getPageList fetches one page
 * through the activity's nearbySearcher and stores the total count in lastIndex. addItems appends
 * a page to allShops, while removeItems swaps in a whole new list and rebuilds the adapter, the
 * item click listener and the empty view. Both compare lastIndex with the list size to tell when
 * everything is loaded; at that point they switch the footer pull from loading the next page to
 * opening ShopAddActivity. All of this state lives on the activity, which the other listeners here
 * also read.
 */
package com.pellevel.honeycomb.activity.blog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.adapter.BindingAdapter;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.serializable.response.ShopListResponse;
import com.pellevel.honeycomb.utils.ListDataSource;

import java.util.List;

class ShopListLoader implements ListDataSource {
    final BlogPublishSelShopActivity activity;

    ShopListLoader(BlogPublishSelShopActivity activity) {
        this.activity = activity;
    }

    /**
     * On a null response or an ApiException, null is returned and filteredShops keeps its
     * previous value.
     */
    @Override
    public List getPageList(int current, int count) {
        activity.showLoadingView();
        List result = null;
        try {
            ShopListResponse response = activity.nearbySearcher.loadPage(current, count);
            // loadPage returns null when the request failed
            if (response != null) {
                // lastIndex holds the total count, not an index; addItems and removeItems compare
                // it with allShops.size().
                activity.lastIndex = response.getTotalCount();
                activity.filteredShops = response.getShops();
                result = activity.filteredShops;
                // Header removal touches views, so it is posted to the UI thread; it happens only
                // for a refresh while the header is shown.
                if (activity.refreshing && activity.headerInflated) {
                    activity.runOnUiThread(new HeaderRemoveRunnable(this));
                }
            }
        } catch (ApiException e) {
            e.printStackTrace();
            CrashReporter.reportCrash(e, activity.getApplicationContext());
        } finally {
            activity.showProgressView();
        }

        return result;
    }

    @Override
    public List getRangeList(long from, long to, int count) {
        // Returns null for every range.
        return null;
    }

    @Override
    public void addItems(List items) {
        if (items != null) {
            activity.allShops.addAll(items);
            activity.shopAdapter.notifyDataSetChanged();
            activity.shopListView.onRefreshComplete();
        } else {
            activity.shopListView.onRefreshComplete();
        }

        // Example: with a total of 25 and 20 shops loaded, paging continues; after the next 5, 25
        // <= 25 holds and the footer switches to adding a shop.
        if (activity.lastIndex <= activity.allShops.size()) {
            activity.shopListView.onLoadMoreComplete();
            activity.shopListView.setOnRefreshListenerFoot(
                    new ShopAddFooterListener(ShopListLoader.this));
        }
    }

    @Override
    public void removeItems(List items) {
        // The next-page footer is set first; it is replaced below when the new list already covers
        // the total.
        activity.shopListView.setOnRefreshListenerFoot(
                new RefreshFooterListener(ShopListLoader.this));
        // The activity keeps the given list object itself, so later addItems calls append to that
        // same list.
        activity.allShops = items;
        activity.shopAdapter = new BindingAdapter(
                activity,
                activity.allShops,
                R.layout.shop_list_item_numeric,
                new String[]{"PictureUrl", "", "Address", "RegisterTime"},
                new int[]{R.id.sel_blog_photo,
                          R.id.sel_blog_name,
                          R.id.sel_blog_address,
                          R.id.vicon});
        // Both binder roles go to the activity, which therefore has to implement the adapter's
        // binder interfaces.
        activity.shopAdapter.setViewBinder(activity);
        activity.shopAdapter.setValueBinder(activity);

        activity.shopListView.onRefreshComplete();
        activity.shopListView.setAdapter(activity.shopAdapter);
        activity.shopListView.setOnItemClickListener(
                new ShopListItemClickListener(ShopListLoader.this));

        if (activity.lastIndex <= activity.allShops.size()) {
            activity.shopListView.onLoadMoreComplete();
            activity.shopListView.setOnRefreshListenerFoot(
                    new ShopAddFooterRetryListener(ShopListLoader.this));
        }

        // Sets up the empty view to offer adding a shop through ShopAddButtonListener, then calls
        // updateEmptyView.
        TextView emptyText = (TextView) activity.emptyView.findViewById(
                R.id.empty_hint);
        emptyText.setText("没有找到商户，立即添加一个吧");
        ImageView emptyImage = (ImageView) activity.emptyView.findViewById(
                R.id.empty_image);
        emptyImage.setImageResource(R.drawable.icon_notdata5);
        Button emptyButton = (Button) activity.emptyView.findViewById(
                R.id.empty_button);
        emptyButton.setVisibility(View.VISIBLE);
        emptyButton.setText("添加商户");
        Button emptyButton2 = (Button) activity.emptyView.findViewById(
                R.id.empty_button);
        emptyButton2.setOnClickListener(new ShopAddButtonListener(ShopListLoader.this));

        activity.updateEmptyView();
    }
}

/*
 * Supplies pages of customers to the @-user picker and writes them into fields shared with
 * BlogPublishSelAtActivity: resultList, pageNumber, customerList, adapter and listView.
 * getPageList fetches one page filtered by activity.keyword. removeItems installs a list and a new
 * adapter, and addItems appends a later page. Both of those stop further loading once customerList
 * holds at least pageNumber entries.
 */
package com.pellevel.honeycomb.activity.blog;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.adapter.BindingAdapter;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.serializable.response.CustomerListResponse;
import com.pellevel.honeycomb.utils.ListDataSource;

import java.io.IOException;
import java.util.List;

class AtUserListLoader implements ListDataSource {
    final BlogPublishSelAtActivity activity;

    AtUserListLoader(BlogPublishSelAtActivity blogPublishSelAtActivity) {
        this.activity = blogPublishSelAtActivity;
    }

    /**
     * The progress dialog is dismissed in finally on every path. On ApiException or IOException,
     * resultList and pageNumber keep their previous values, and null is returned.
     */
    @Override
    public List getPageList(int pagenum, int pageSize) {
        this.activity.showLoading(false);
        HoneycombClient honeycombClient = HoneycombClient.getInstance();
        try {
            // The fixed argument 2 and the trailing 0 go to the server as given. pageNumber
            // receives the response's total count, and the size checks below compare against it.
            CustomerListResponse customerListResponse = honeycombClient.getBlogUserCustomers(pagenum, pageSize, 2, UserDataManager.getInstance().getUserId(), this.activity.keyword, 0);
            this.activity.resultList = customerListResponse.getCustomers();
            this.activity.pageNumber = customerListResponse.getTotalCount();
        } catch (ApiException apiException) {
            apiException.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            this.activity.showProgressDialog(false);
        }
        return this.activity.resultList;
    }

    @Override
    public List getRangeList(long startid, long pageItemsCount, int aftercount) {
        // Range loading is not provided here, so callers always get null.
        return null;
    }

    @Override
    public void addItems(List list) {
        // A null or empty page still ends the load-more spinner but leaves the list and adapter
        // untouched. The size check below runs in both cases.
        if (list == null || list.size() == 0) {
            this.activity.listView.onLoadMoreComplete();
        } else {
            this.activity.customerList.addAll(list);
            this.activity.adapter.notifyDataSetChanged();
            this.activity.listView.onLoadMoreComplete();
        }

        // For example, with a total of 25 and pages of 10, customerList grows to 10, 20 and then
        // 25. Load-more is disabled after the third page because 25 >= 25.
        if (this.activity.customerList.size() >= this.activity.pageNumber) {
            this.activity.listView.disableLoadMore();
        }
    }

    @Override
    public void removeItems(List list) {
        // The given list becomes customerList itself, so later addAll calls grow this same list.
        // The new adapter maps Name and PictureUrl to two views and gives the last two views empty
        // keys. The activity serves as both the view binder and the value binder.
        this.activity.customerList = list;
        this.activity.adapter = new BindingAdapter(this.activity, this.activity.customerList, R.layout.listitem_atuser, new String[]{"Name", "PictureUrl", "", ""}, new int[]{R.id.type_name, R.id.photo, R.id.icon_name, R.id.select});
        this.activity.adapter.setViewBinder(this.activity);
        this.activity.adapter.setValueBinder(this.activity);
        this.activity.listView.setAdapter(this.activity.adapter);
        this.activity.listView.onRefreshComplete();
        // Item clicks are rebound on each reset to a CustomerSelectListener, which reaches the
        // activity through this loader.
        this.activity.listView.setOnItemClickListener(new CustomerSelectListener(this));
        if (this.activity.customerList.size() >= this.activity.pageNumber) {
            this.activity.listView.disableLoadMore();
        }
    }
}

/*
 * Paging data source for the newer person selection screen. getPageList fetches one page of
 * customers from the server on the calling thread. removeItems installs a given list as the new
 * cached list with a fresh adapter, and addItems appends further pages. The server's total count
 * is kept in the activity's pageIndex field, and both list-changing methods stop load-more once
 * cachedList holds that many items. Range queries are not supported and always return null.
 */
package com.pellevel.honeycomb.activity.invite;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.adapter.BindingAdapter;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.serializable.response.CustomerListResponse;
import com.pellevel.honeycomb.utils.ListDataSource;

import java.io.IOException;
import java.util.List;

class InviteNewPagingLoader implements ListDataSource
{
    final InvitePublishSelectPersonNewActivity activity;

    InviteNewPagingLoader(InvitePublishSelectPersonNewActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public List getPageList(int pageIndex, int pageSize)
    {
        activity.showLoadingView();

        final HoneycombClient client = HoneycombClient.getInstance();
        final UserDataManager dataManager = UserDataManager.getInstance();
        List page = null;
        try
        {
            // The pageIndex argument is the page to fetch; the activity's pageIndex field is
            // overwritten just below with the total count, not a page number.
            final CustomerListResponse response = client.getBlogUserCustomers(pageIndex, pageSize, 2, dataManager.getUserId(), activity.keyword, 1);
            activity.displayList = response.getCustomers();
            activity.pageIndex = response.getTotalCount();
            page = activity.displayList;
        }
        catch(ApiException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        // Runs after either catch as well. After a failure, null is returned.
        activity.showProgressView();
        return page;
    }

    @Override
    public List getRangeList(long orderId, long timeRange, int pageSize)
    {
        return null;
    }

    @Override
    public void addItems(List newItems)
    {
        if (newItems != null)
        {
            // A null page is not appended, so a failed fetch only ends the load-more spinner.
            activity.cachedList.addAll(newItems);
            activity.userAdapter.notifyDataSetChanged();
            activity.listView.onLoadMoreComplete();
        }
        else
        {
            activity.listView.onLoadMoreComplete();
        }
        // 刷新列表数据
        activity.userAdapter.notifyDataSetChanged();
        activity.listView.onLoadMoreComplete();

        // Loading ends when cachedList holds at least as many items as the server total.
        if (activity.pageIndex <= activity.cachedList.size())
        {
            // With a total of 23 and 20 items cached, load-more stays on; once the next page
            // brings the cache to 23, it is disabled.
            activity.listView.disableLoadMore();
        }
    }

    @Override
    public void removeItems(List oldItems)
    {
        // The given list itself becomes cachedList, so later addItems calls append to the caller's
        // list.
        activity.cachedList = oldItems;
        // Each key binds one row view: Name to R.id.name, PictureUrl to R.id.mobile_info_image,
        // and the empty key to R.id.selected_check; the activity supplies both binders.
        activity.userAdapter = new BindingAdapter(activity, activity.cachedList, R.layout.invite_contact_new_item, new String[] {"Name", "PictureUrl", ""},
                new int[] {R.id.name, R.id.mobile_info_image, R.id.selected_check});
        activity.userAdapter.setValueBinder(activity);
        activity.userAdapter.setViewBinder(activity);
        // The spacer header is added only while no adapter is set yet, which keeps later reloads
        // from adding a second header.
        if (activity.listView.getAdapter() == null)
        {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            RelativeLayout item = (RelativeLayout) inflater.inflate(R.layout.menu_space, null);
            activity.listView.addHeaderView(item);
        }
        activity.listView.setAdapter(activity.userAdapter);

        // The click listener is given this loader so it can reach the activity.
        activity.listView.setOnItemClickListener(new InvitePublishPersonClickListener(this));
        if (activity.pageIndex <= activity.cachedList.size())
        {
            activity.listView.disableLoadMore();
        }
    }
}

package com.pellevel.honeycomb.activity.home;

import com.pellevel.honeycomb.adapter.BindingAdapter;
import com.pellevel.honeycomb.adapter.BlogListAdapter;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.serializable.response.BlogListResponse;
import com.pellevel.honeycomb.utils.ListDataSource;

import java.io.IOException;

/**
 * Pages the user's favourite blogs. lastLoadTime holds the server's total count.
 */
class CollectListLoader implements ListDataSource {
    final HomeMyCollectListActivity activity;

    CollectListLoader(HomeMyCollectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public java.util.List getPageList(int page, int pageSize) {
        activity.showLoadingView();
        HoneycombClient client = HoneycombClient.getInstance();
        try {
            BlogListResponse response = client.getFavoriteBlogs(page, pageSize);
            activity.items = response.getBlogs();
            activity.lastLoadTime = response.getTotalCount();
        } catch (ApiException e) {
            CrashReporter.reportCrash(e, activity.getApplicationContext());
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            CrashReporter.reportCrash(e, activity.getApplicationContext());
            return null;
        } finally {
            // hideLoading runs whether or not the request succeeded.
            activity.showProgressView();
        }
        // The empty view is attached only for the first page (page 0) when it comes back empty. It
        // is posted to the main thread.
        if (page == 0 && activity.items.size() <= 0) {
            activity.runOnUiThread(new EmptyViewRunnable(this));
        }

        return activity.items;
    }

    @Override
    public java.util.List getRangeList(long k1, long k2, int size) {
        return null;
    }

    @Override
    public void addItems(java.util.List list) {
        // A null page still ends the spinner. An empty page is appended, which changes nothing.
        if (list != null) {
            activity.collected.addAll(list);
            activity.adapter.notifyDataSetChanged();
            activity.listView.onLoadMoreComplete();
        } else
            activity.listView.onLoadMoreComplete();

        // Both the refresh and the load-more spinners are ended here regardless of which one
        // started.
        activity.adapter.notifyDataSetChanged();
        activity.listView.onRefreshComplete();
        activity.listView.onLoadMoreComplete();

        // Paging stops once the collected count reaches or exceeds the total.
        if (activity.collected.size() >= activity.lastLoadTime) {
            activity.listView.disableLoadMore();
        }
    }

    @Override
    public void removeItems(java.util.List list) {
        // A null or empty refresh keeps the previous list instead of clearing it.
        if (list != null && list.size() > 0) {
            activity.collected = list;
        }
        // resultHandler wraps the same list and serves as both value binder and view binder below.
        activity.resultHandler = new BlogListAdapter(activity, activity, activity.collected,
                activity.listView);
        // There are 29 keys and 29 view ids, paired by index. Adding or removing a field means
        // editing both arrays at the same position.
        activity.adapter = new BindingAdapter(activity,
                activity.collected, 2130903060,
                new String[]{"Grade", "Customer>PictureUrl", "", "Content", "", "PictureUrl",
                        "RelayBlog>Customer>Name", "RelayBlog>Content", "RelayBlog", "", "Comments",
                        "Customer>Name", "", "", "", "CreateTime", "RelayBlog>PictureUrl",
                        "FavoritedCount", "CommentCount", "ForwordCount", "CommentCount", "CommentCount",
                        "RelayBlog>FavoritedCount", "RelayBlog>CommentCount", "RelayBlog>ForwordCount",
                        "", "", "", ""},
                new int[]{2131099797, 2131099791, 2131099798, 2131099800, 2131099816, 2131099799,
                        2131099802, 2131099803, 2131099801, 2131099796, 2131099808, 2131099793,
                        2131099795, 2131099813, 2131099807, 2131099812, 2131099804, 2131099825,
                        2131099827, 2131099829, 2131099831, 2131099830, 2131099821, 2131099822,
                        2131099823, 2131099824, 2131099826, 2131099828, 2131099820});
        activity.adapter.setValueBinder(activity.resultHandler);
        activity.adapter.setViewBinder(activity.resultHandler);
        activity.listView.setAdapter(activity.adapter);
        activity.listView.setOnItemClickListener(new CollectItemClickListener(this));
        activity.listView.onRefreshComplete();
        activity.listView.onLoadMoreComplete();
        // Load-more is re-enabled when the totals differ, so paging resumes after a refresh.
        if (activity.lastLoadTime == activity.collected.size()) {
            activity.listView.disableLoadMore();
        } else {
            activity.listView.enableLoadMore();
        }
    }
}

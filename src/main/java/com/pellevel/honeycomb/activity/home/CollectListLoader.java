/*
 * Supplies pages of the user's favourite blogs to a paging list on HomeMyCollectListActivity,
 * sharing all state through that activity's fields. getPageList fetches one page, saves the blogs
 * in items and the total in lastLoadTime, and returns null when the request fails. addItems
 * appends a page to collected, while removeItems swaps in a new list and rebuilds the adapter, its
 * blog binder and the click listener. Load-more stops when collected reaches the total.
 */
package com.pellevel.honeycomb.activity.home;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.adapter.BindingAdapter;
import com.pellevel.honeycomb.adapter.BlogListAdapter;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.serializable.response.BlogListResponse;
import com.pellevel.honeycomb.utils.ListDataSource;

import java.io.IOException;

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
            // lastLoadTime receives the server's total count, which addItems and removeItems
            // compare with collected's size.
            activity.lastLoadTime = response.getTotalCount();
        } catch (ApiException e) {
            CrashReporter.reportCrash(e, activity.getApplicationContext());
            e.printStackTrace();
            // A null result is accepted by addItems, which then only completes the load-more.
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            CrashReporter.reportCrash(e, activity.getApplicationContext());
            return null;
        } finally {
            // Runs on success and on both early null returns, so the progress view is restored on
            // every path.
            activity.showProgressView();
        }
        // Only an empty first page attaches the empty view, posted through runOnUiThread because
        // views must be changed on the UI thread.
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
        // A null page adds nothing but still completes the load-more.
        if (list != null) {
            activity.collected.addAll(list);
            activity.adapter.notifyDataSetChanged();
            activity.listView.onLoadMoreComplete();
        } else
            activity.listView.onLoadMoreComplete();

        // Runs for both branches, so the refresh indicator stops too.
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
        if (list != null && list.size() > 0) {
            // A null or empty list keeps the previous collected list, so a refresh that brought
            // nothing leaves the old rows shown.
            activity.collected = list;
        }
        // The blog binder wraps the same collected list and list view, and serves as both value
        // and view binder below.
        activity.resultHandler = new BlogListAdapter(activity, activity, activity.collected,
                activity.listView);
        // The 29 keys and 29 view ids pair by position, so RelayBlog>Content goes to
        // blain_tv_zcontent; both arrays must keep the same length and order.
        activity.adapter = new BindingAdapter(activity,
                activity.collected, R.layout.blog_list_item_numeric,
                new String[]{"Grade", "Customer>PictureUrl", "", "Content", "", "PictureUrl",
                        "RelayBlog>Customer>Name", "RelayBlog>Content", "RelayBlog", "", "Comments",
                        "Customer>Name", "", "", "", "CreateTime", "RelayBlog>PictureUrl",
                        "FavoritedCount", "CommentCount", "ForwordCount", "CommentCount", "CommentCount",
                        "RelayBlog>FavoritedCount", "RelayBlog>CommentCount", "RelayBlog>ForwordCount",
                        "", "", "", ""},
                new int[]{R.id.blain_tv_fengwentype, R.id.blain_iv_author_photo, R.id.blain_tv_fengwenshopname, R.id.blain_tv_content, R.id.blain_tv_response_text, R.id.blain_iv_pic,
                        R.id.blain_tv_zname, R.id.blain_tv_zcontent, R.id.blain_ll_zlayout, R.id.blain_iv_smailicon, R.id.blain_ll_comments, R.id.blain_tv_username,
                        R.id.blain_iv_bigicon, R.id.blait_rl_response, R.id.blain_iv_divider, R.id.blain_tv_time, R.id.blain_iv_zpic, R.id.blapi_tv_scnum,
                        R.id.blapi_tv_plnum, R.id.blapi_tv_znum, R.id.blain_tv_morecomment, R.id.blain_iv_pinglun, R.id.blain_tv_zscnum, R.id.blain_tv_zplnum,
                        R.id.blain_tv_zzfnum, R.id.blain_ll_scbtn, R.id.blain_ll_plbtn, R.id.blain_ll_zfbtn, R.id.blain_tv_zshopname});
        activity.adapter.setValueBinder(activity.resultHandler);
        activity.adapter.setViewBinder(activity.resultHandler);
        activity.listView.setAdapter(activity.adapter);
        activity.listView.setOnItemClickListener(new CollectItemClickListener(this));
        activity.listView.onRefreshComplete();
        activity.listView.onLoadMoreComplete();
        // Paging is also re-enabled here: with a total of 12, 12 rows disable it and 10 rows
        // enable it.
        if (activity.lastLoadTime == activity.collected.size()) {
            activity.listView.disableLoadMore();
        } else {
            activity.listView.enableLoadMore();
        }
    }
}

/*
 * Replaces the shown fengwen feeds with a freshly loaded batch and rebuilds the whole list
 * adapter, its blog binder and the item click listener. Afterwards it records the ids of the first
 * and last shown blogs in minId and maxId, which the refresh and load-more listeners pass to
 * loadFeeds. Paging is stopped once the shown count equals the total in lastId.
 */
package com.pellevel.honeycomb.activity.home;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.adapter.BindingAdapter;
import com.pellevel.honeycomb.adapter.BlogListAdapter;
import com.pellevel.honeycomb.serializable.bean.Blog;

class FengwenPopulateTask implements Runnable {
    final HomeMyFengwenActivity activity;

    FengwenPopulateTask(HomeMyFengwenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A null or empty batch keeps the previous feeds, so a failed load leaves the old rows
        // shown; otherwise feeds becomes the items list itself.
        if (activity.items != null && activity.items.size() > 0) {
            activity.feeds = activity.items;
        }
        activity.resultHandler = new BlogListAdapter(activity, activity, activity.feeds,
                activity.listView);
        // The 29 keys and 29 view ids pair by position, so Customer>Name goes to
        // blain_tv_username; both arrays must keep the same length and order.
        activity.adapter = new BindingAdapter(activity,
                activity.feeds, R.layout.blog_list_item_numeric,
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
        // Unlike the first build, the blog binder that wraps feeds and the list view is used for
        // values and views.
        activity.adapter.setValueBinder(activity.resultHandler);
        activity.adapter.setViewBinder(activity.resultHandler);
        activity.listView.setAdapter(activity.adapter);
        activity.listView.setOnItemClickListener(new FengwenItemClickListener(this));
        // With an empty feeds list the ids keep their old values; if the first blog's id is 90 and
        // the last's is 81, minId becomes 90 and maxId 81, both narrowed to int.
        if (activity.feeds.size() > 0) {
            activity.minId = (int) ((Blog) activity.feeds.get(0)).getBlogId();
            activity.maxId = (int) ((Blog) activity.feeds.get(activity.feeds.size() - 1)).getBlogId();
        }
        activity.listView.onRefreshComplete();
        activity.listView.onLoadMoreComplete();
        // Only disables on an exact match; load-more is never re-enabled here.
        if (activity.lastId == activity.feeds.size()) {
            activity.listView.disableLoadMore();
        }
    }
}

/*
 * Appends a newly loaded batch of blogs from items to the shown feeds and updates the paging
 * state.
 */
package com.pellevel.honeycomb.activity.home;

import com.pellevel.honeycomb.adapter.BlogListAdapter;
import com.pellevel.honeycomb.serializable.bean.Blog;

class FengwenAppendTask implements Runnable {
    final HomeMyFengwenActivity activity;

    FengwenAppendTask(HomeMyFengwenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.items.size() > 0) {
            activity.feeds.addAll(activity.items);
        }
        activity.resultHandler = new BlogListAdapter(activity, activity, activity.feeds, activity.listView);
        // feeds must not be empty here; the last blog's id, narrowed to int, is what the next
        // load-more passes to loadFeeds.
        activity.maxId = (int) ((Blog) activity.feeds.get(activity.feeds.size() - 1)).getBlogId();
        activity.adapter.notifyDataSetChanged();
        activity.listView.onLoadMoreComplete();
        // lastId holds the server's total; paging stops only on an exact match with the shown
        // count.
        if (activity.lastId == activity.feeds.size()) {
            activity.listView.disableLoadMore();
        }
    }
}

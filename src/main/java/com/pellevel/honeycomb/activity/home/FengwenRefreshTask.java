package com.pellevel.honeycomb.activity.home;

import com.pellevel.honeycomb.adapter.BlogListAdapter;
import com.pellevel.honeycomb.serializable.bean.Blog;

class FengwenRefreshTask implements Runnable {
    final HomeMyFengwenActivity activity;

    FengwenRefreshTask(HomeMyFengwenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // items must not be null here. An empty result keeps the previous feeds. The list is
        // refilled in place, as the adapter holds it.
        if (activity.items.size() > 0) {
            activity.feeds.clear();
            activity.feeds.addAll(activity.items);
        }
        activity.resultHandler = new BlogListAdapter(activity, activity, activity.feeds,
                activity.listView);
        activity.adapter.setValueBinder(activity.resultHandler);
        activity.adapter.setViewBinder(activity.resultHandler);
        // Only minId moves on a refresh, and maxId is unchanged. This throws if feeds is empty.
        activity.minId = (int) ((Blog) activity.feeds.get(0)).getBlogId();

        activity.adapter.notifyDataSetChanged();
        activity.listView.onRefreshComplete();
        // Load-more is re-enabled when the totals differ, so paging resumes after a refresh.
        if (activity.lastId == activity.feeds.size()) {
            activity.listView.disableLoadMore();
        } else {
            activity.listView.enableLoadMore();
        }
    }
}

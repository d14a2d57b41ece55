package com.pellevel.honeycomb.activity.home;

import com.pellevel.honeycomb.adapter.BindingAdapter;
import com.pellevel.honeycomb.adapter.BlogListAdapter;

class FengwenInitTask implements Runnable {
    final HomeMyFengwenActivity activity;

    FengwenInitTask(HomeMyFengwenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.resultHandler = new BlogListAdapter(activity, activity, activity.feeds,
                activity.listView);
        // There are 29 keys and 29 view ids, paired by index. They must match the lists in
        // FengwenPopulateTask field for field.
        activity.adapter = new BindingAdapter(activity,
                activity.feeds, 2130903060,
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
        // The binders here are new no-argument BlogListAdapter instances, not the resultHandler
        // built above.
        activity.adapter.setValueBinder(new BlogListAdapter());
        activity.adapter.setViewBinder(new BlogListAdapter());
        activity.listView.setAdapter(activity.adapter);
        // Both spinners are ended so the list starts in an idle state.
        activity.listView.onRefreshComplete();
        activity.listView.onLoadMoreComplete();
    }
}

/*
 * Data source for the notice list, paged by id range rather than by index. getRangeList fetches
 * one range and records it with the total count on the activity. removeItems installs it as the
 * full list and rebuilds the adapter, and addItems appends later ranges. Load more turns off once
 * the loaded count equals the total.
 */
package com.pellevel.honeycomb.activity.home;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.adapter.BindingAdapter;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.serializable.response.NoticeListResponse;
import com.pellevel.honeycomb.utils.ListDataSource;

import java.io.IOException;
import java.util.List;

class NoticeLoader implements ListDataSource {
    final HomeNoticeActivity activity;

    NoticeLoader(HomeNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public List getPageList(int startIndex, int pageSize) {
        // This list does not page by index, and that query returns null.
        return null;
    }

    @Override
    public List getRangeList(long startId, long endId, int pageSize) {
        activity.showLoadingView();
        HoneycombClient client = HoneycombClient.getInstance();
        try {
            NoticeListResponse noticeListResponse = client.getNotices(endId, startId, pageSize);
            // notices holds only the latest range, while unreadNotices accumulates what the list
            // shows.
            activity.notices = noticeListResponse.getNotices();
            // headerCount holds the server's total notice count, which the load-more checks below
            // use.
            activity.headerCount = noticeListResponse.getNoticeTotalCount();
        } catch (ApiException e) {
            CrashReporter.reportCrash(e, activity.getApplicationContext());
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            CrashReporter.reportCrash(e, activity.getApplicationContext());
            e.printStackTrace();
            return null;
        } finally {
            activity.showProgressView();
        }
        // After an ApiException or IOException, null is returned, so no stale page is
        // appended again.
        return activity.notices;
    }

    @Override
    public void addItems(List items) {
        // Unlike the fans and follow loaders, only null is skipped here, and an empty list is
        // appended as no change.
        if (items != null) {
            activity.unreadNotices.addAll(items);
            activity.adapter.notifyDataSetChanged();
            activity.noticeList.onLoadMoreComplete();
        } else {
            activity.noticeList.onLoadMoreComplete();
        }
        // Checks equality: for example, a total of 30 with 30 loaded disables load more, while 30
        // with 20 keeps it on.
        if (activity.headerCount == activity.unreadNotices.size()) {
            activity.noticeList.disableLoadMore();
        }
    }

    @Override
    public void removeItems(List items) {
        // A null list, as getRangeList returns on failure, keeps the current notices, and the
        // adapter is still rebuilt over them.
        if (items != null) {
            activity.unreadNotices = items;
        }

        // This array and column pair by index: the title gets an empty key, Content goes to the
        // content view and CreateTime to the time view.
        int[] tolist = {R.id.hni_tv_title, R.id.hni_tv_content, R.id.hni_tv_time};
        String[] column = {"", "Content", "CreateTime"};

        activity.adapter = new BindingAdapter(activity, activity.unreadNotices, R.layout.listview_all_notice, column, tolist);
        activity.adapter.setValueBinder(activity);
        activity.adapter.setViewBinder(activity);
        activity.noticeList.setAdapter(activity.adapter);
        activity.noticeList.setOnItemClickListener(new NoticeItemClickListener(this));
        // Ends both the refresh state and the load-more state before the total is checked.
        activity.noticeList.onRefreshComplete();
        activity.noticeList.onLoadMoreComplete();
        if (activity.headerCount == activity.unreadNotices.size()) {
            activity.noticeList.disableLoadMore();
        }

    }
}

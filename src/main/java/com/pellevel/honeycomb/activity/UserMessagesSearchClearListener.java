/*
 * Leaves search mode when the search box is cleared. keyword becomes empty, and then the full
 * customer list is either fetched from the first page or rebound from the cached list.
 */
package com.pellevel.honeycomb.activity;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.adapter.BindingAdapter;
import com.pellevel.honeycomb.widget.ClearListener;

class UserMessagesSearchClearListener implements ClearListener {
    final UserMessagesAddActivity activity;

    UserMessagesSearchClearListener(UserMessagesAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClear() {
        activity.keyword = "";

        // With nothing cached, the loader starts from the first page. Otherwise a new adapter is
        // built over the cached customers without any network call.
        if (activity.customers.size() <= 0) {
            activity.customerLoader.loadFirst();
        } else {
            activity.adapter = new BindingAdapter(activity, activity.customers,
                    R.layout.item_user_message_add,
                    new String[] {"Name", "", "PictureUrl", "Args", ""},
                    new int[] {R.id.customerTextView, R.id.invisibleCB, R.id.avatarImageView, R.id.attentionTextView, R.id.typeImageView});
            activity.adapter.setViewBinder(activity);
            activity.adapter.setValueBinder(activity);
            activity.customerList.enableLoadMore();
            activity.customerList.setAdapter(activity.adapter);
            activity.adapter.notifyDataSetChanged();

            // page holds the unfiltered total saved by UserMessagesLoader. Load-more therefore
            // stays off when the cache already covers that total, for example a total of 30 with
            // 30 cached.
            if (activity.page <= activity.customers.size()) {
                activity.customerList.disableLoadMore();
            }
        }
    }
}

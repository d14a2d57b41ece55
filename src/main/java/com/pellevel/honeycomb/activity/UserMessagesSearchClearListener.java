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
    public void onSearchCleared() {
        activity.keyword = "";

        // With no unfiltered customers cached, a full reload is needed; otherwise the cached list
        // is shown again without a request.
        if (activity.customers.size() <= 0) {
            activity.customerLoader.reload();
        } else {
            activity.adapter = new BindingAdapter(activity, activity.customers,
                    R.layout.item_user_message_add,
                    new String[] {"Name", "", "PictureUrl", "Args", ""},
                    new int[] {R.id.user_messages_add_nickname, R.id.include_imageview_userhead, R.id.user_messages_add_pic, R.id.user_messages_add_args, R.id.user_messages_add_content});
            activity.adapter.setViewBinder(activity);
            activity.adapter.setValueBinder(activity);
            activity.customerList.reset();
            activity.customerList.setAdapter(activity.adapter);
            activity.adapter.notifyDataSetChanged();

            // Uses page, the unfiltered total, because position may still hold the last search's
            // total.
            if (activity.page <= activity.customers.size()) {
                activity.customerList.setNoMoreData();
            }
        }
    }
}

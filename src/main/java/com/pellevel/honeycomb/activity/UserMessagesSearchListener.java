/*
 * On a search editor action, stores the box text as the activity keyword and restarts loading from
 * the first page in search mode, returning false so the action is not consumed.
 */
package com.pellevel.honeycomb.activity;

import android.widget.TextView;

import com.pellevel.honeycomb.widget.EditorActionListener;

class UserMessagesSearchListener implements EditorActionListener {
    final UserMessagesAddActivity activity;

    UserMessagesSearchListener(UserMessagesAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView searchView) {
        activity.keyword = searchView.getText().toString();
        activity.customerLoader.loadFirst();
        return false;
    }
}

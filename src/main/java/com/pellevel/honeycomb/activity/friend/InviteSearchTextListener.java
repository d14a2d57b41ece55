/*
 * On the search action, an empty query returns to the contact list, as clearing does. Any other
 * text becomes the phoneNumbers query that ContactsLoadCallback sends; the screen then switches to
 * the search list and reloads its first page.
 */
package com.pellevel.honeycomb.activity.friend;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pellevel.honeycomb.widget.EditorActionListener;

class InviteSearchTextListener implements EditorActionListener {
    final FriendInviteActivity activity;

    InviteSearchTextListener(FriendInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView arg0) {
        if (TextUtils.isEmpty(arg0.getText().toString())) {
            activity.phoneNumbers = "";
            activity.pageNumber = 0;
            activity.searchListView.setVisibility(View.GONE);
            activity.contactListView.setVisibility(View.VISIBLE);
        }
        else {
            // Stored before loadFirst, because the search loader reads phoneNumbers for its
            // request.
            activity.phoneNumbers = arg0.getText().toString();
            activity.pageNumber = 1;
            activity.searchListView.setVisibility(View.VISIBLE);
            activity.contactListView.setVisibility(View.GONE);
            activity.searchLoader.loadFirst();
        }
        return false;
    }
}

/*
 * Reloads UserMessagesDetailActivity's messages on any editor action. It returns false, so the
 * event is not marked as consumed and default handling still applies.
 */
package com.pellevel.honeycomb.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class UserMessagesEditorActionListener implements TextView.OnEditorActionListener {
    final UserMessagesDetailActivity activity;

    UserMessagesEditorActionListener(UserMessagesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        activity.reloadMessages();
        return false;
    }
}

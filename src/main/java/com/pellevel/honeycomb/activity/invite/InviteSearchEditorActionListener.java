/*
 * Starts a new search when the editor action fires in the search field: any running load-more is
 * ended, pageIndex goes back to 0, and the list is requested for the typed text. Returning true
 * consumes the action.
 */
package com.pellevel.honeycomb.activity.invite;

import android.view.KeyEvent;
import android.widget.TextView;

class InviteSearchEditorActionListener implements TextView.OnEditorActionListener
{
    final InvitePublishSelectPersonActivity activity;

    InviteSearchEditorActionListener(InvitePublishSelectPersonActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        activity.listView.onLoadMoreComplete();
        activity.pageIndex = 0;
        activity.requestList(activity.searchEdit.getText().toString(), activity.pageIndex);
        return true;
    }
}

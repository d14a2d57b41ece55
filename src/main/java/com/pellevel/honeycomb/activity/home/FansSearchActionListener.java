/*
 * On any editor action in the search field, resets the activity's searchType to 0. Returning false
 * leaves the action unconsumed, so the default handling still runs.
 */
package com.pellevel.honeycomb.activity.home;

import android.view.KeyEvent;
import android.widget.TextView;

class FansSearchActionListener implements TextView.OnEditorActionListener {
    final HomeFansListActivity activity;

    FansSearchActionListener(HomeFansListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        activity.searchType = 0;
        return false;
    }
}

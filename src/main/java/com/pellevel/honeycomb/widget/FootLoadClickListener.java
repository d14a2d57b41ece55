/*
 * A tap on a PullcoverListView's footer first puts the footer into its loading state, then calls
 * the list's triggerFootMore.
 */
package com.pellevel.honeycomb.widget;

import android.view.View;

class FootLoadClickListener implements View.OnClickListener {
    final PullcoverListView listView;

    FootLoadClickListener(PullcoverListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        listView.showFootLoading();
        listView.triggerFootMore();
    }

}

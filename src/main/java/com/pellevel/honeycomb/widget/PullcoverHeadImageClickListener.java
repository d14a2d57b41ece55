/*
 * Forwards clicks on the header's img_head view to the list's headImageListener; the list attaches
 * this handler only when a non-null listener is set.
 */
package com.pellevel.honeycomb.widget;

import android.view.View;

class PullcoverHeadImageClickListener implements View.OnClickListener {
    final PullcoverListView listView;

    PullcoverHeadImageClickListener(PullcoverListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        listView.headImageListener.onHeadImageClick(v);
    }

}

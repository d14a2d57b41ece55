/*
 * Touch filter for the cover-picture list that records where a press starts and uses elapsed time
 * to decide whether a release is consumed or passed on.
 */
package com.pellevel.honeycomb.widget;

import android.view.MotionEvent;
import android.view.View;

class HeaderTouchListener implements View.OnTouchListener {
    final PullToRefreshCoverPicListView listView;

    HeaderTouchListener(PullToRefreshCoverPicListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // A release within 2000 ms of lastRefreshTime returns false: a press at t released
                // at t+1500 passes on, while one released at t+2500 falls through to true and is
                // consumed.
                if (System.currentTimeMillis() - listView.lastRefreshTime < 2000) {
                    return false;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // The press stores its start Y and stamps lastRefreshTime, then returns false so
                // other handlers still see it; moves and other actions end up returning true.
                listView.touchStartY = (int) event.getY();
                listView.lastRefreshTime = System.currentTimeMillis();
                return false;
            default:
                break;
        }

        return true;
    }

}

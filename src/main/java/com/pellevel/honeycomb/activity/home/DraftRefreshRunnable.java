/*
 * Posted to the UI thread after drafts are deleted. It reaches the activity through the confirm
 * listener and redraws its list view.
 */
package com.pellevel.honeycomb.activity.home;

class DraftRefreshRunnable implements Runnable {
    final DraftConfirmClickListener clickListener;

    DraftRefreshRunnable(DraftConfirmClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        clickListener.activity.updateListView();
    }
}

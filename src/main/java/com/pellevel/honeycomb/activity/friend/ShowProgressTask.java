/*
 * Shows the title bar progress view on the UI thread. InviteLoadCallback posts it at the start of
 * every page request.
 */
package com.pellevel.honeycomb.activity.friend;

import android.view.View;

import com.pellevel.honeycomb.R;

class ShowProgressTask implements Runnable {
    final InviteLoadCallback loader;

    ShowProgressTask(InviteLoadCallback loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.activity.findViewById(R.id.title_progress).setVisibility(
                View.VISIBLE);
    }
}

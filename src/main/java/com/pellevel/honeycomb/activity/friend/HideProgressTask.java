/*
 * Hides the title bar progress view. InviteLoadCallback posts it to the UI thread after the
 * first-page contacts request finishes.
 */
package com.pellevel.honeycomb.activity.friend;

import android.view.View;

import com.pellevel.honeycomb.R;

class HideProgressTask implements Runnable {
    final InviteLoadCallback loader;

    HideProgressTask(InviteLoadCallback loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.activity.findViewById(R.id.title_progress).setVisibility(
                View.GONE);
    }
}

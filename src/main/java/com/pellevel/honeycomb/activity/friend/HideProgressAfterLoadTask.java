/*
 * Hides the title bar progress view. InviteLoadCallback posts it to the UI thread after a
 * common-friends page request finishes.
 */
package com.pellevel.honeycomb.activity.friend;

import android.view.View;

import com.pellevel.honeycomb.R;

class HideProgressAfterLoadTask implements Runnable {
    final InviteLoadCallback loader;

    HideProgressAfterLoadTask(InviteLoadCallback loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.activity.findViewById(R.id.title_progress).setVisibility(
                View.GONE);
    }
}

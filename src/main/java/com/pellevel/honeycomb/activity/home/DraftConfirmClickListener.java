/*
 * On confirm, removes the checked cartons through the adapter and stores what is left as the
 * activity's drafts. It persists that list with UserDataManager, then redraws the list view on the
 * UI thread.
 */
package com.pellevel.honeycomb.activity.home;

import android.content.DialogInterface;

import com.pellevel.honeycomb.UserDataManager;

class DraftConfirmClickListener implements DialogInterface.OnClickListener {
    final HomeDraftCartonActivity activity;

    DraftConfirmClickListener(HomeDraftCartonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.drafts = activity.adapter.removeCheckedCartons();
        UserDataManager.getInstance().saveDraftCartons(activity.drafts);
        activity.runOnUiThread(new DraftRefreshRunnable(this));
        dialog.dismiss();
    }
}

/*
 * Click handler that shows a long toast saying that locating has started, then calls initLocation
 * on the owning BlogPublishSelWhereActivity.
 */
package com.pellevel.honeycomb.activity.blog;

import android.view.View;
import android.widget.Toast;

class LocateClickListener implements View.OnClickListener {

    final BlogPublishSelWhereActivity activity;

    LocateClickListener(BlogPublishSelWhereActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(activity, "开始定位...", Toast.LENGTH_LONG).show();
        activity.initLocation();
    }
}

/*
 * Click handler for the button shown on the last guide page. It forwards the click to the
 * adapter's finishCallback and does nothing when that callback is null.
 */
package com.pellevel.honeycomb.newfeaturesguide;

import android.view.View;

class FinishButtonClickListener implements View.OnClickListener {
    final GuidePagerAdapter adapter;

    FinishButtonClickListener(GuidePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.finishCallback != null) adapter.finishCallback.onGuideFinished();
    }
}

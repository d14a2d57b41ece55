/*
 * Runnable that writes a location line into the activity's statusText: the fixed prefix plus the
 * given text, or the prefix plus a no-information marker when the text is null or empty.
 */
package com.pellevel.honeycomb.activity.blog;

import android.text.TextUtils;

class LocationTextUpdater implements Runnable {
    final BlogPublishSelWhereActivity activity;
    private final String text;

    LocationTextUpdater(BlogPublishSelWhereActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        if (TextUtils.isEmpty(text)) {
            activity.statusText.setText("我的位置：无信息");
        } else {
            activity.statusText.setText("我的位置：" + text);
        }
    }
}

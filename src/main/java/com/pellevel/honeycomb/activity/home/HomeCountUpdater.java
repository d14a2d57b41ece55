/*
 * Writes the activity's count into textView_1; as a Runnable it can be posted to the UI thread.
 */
package com.pellevel.honeycomb.activity.home;

import android.widget.TextView;

import com.pellevel.honeycomb.R;

class HomeCountUpdater implements Runnable {
    final HomeDetailDataCallback counter;

    HomeCountUpdater(HomeDetailDataCallback counter) {
        this.counter = counter;
    }

    @Override
    public void run() {
        // Both branches give the same text, so a count of 0 shows "0" either way.
        if (counter.activity.count == 0) {
            ((TextView) counter.activity.findViewById(R.id.textView_1)).setText("0");
        } else {
            ((TextView) counter.activity.findViewById(R.id.textView_1)).setText(counter.activity.count + "");
        }
    }
}

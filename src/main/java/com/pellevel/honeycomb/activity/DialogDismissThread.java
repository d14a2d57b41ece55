/*
 * Background thread that prepares its own Looper, dismisses the owning activity's loadingDialog,
 * then quits that Looper and ends.
 */
package com.pellevel.honeycomb.activity;

import android.os.Looper;

class DialogDismissThread extends Thread {

    final BaseHoneycombActivity activity;

    DialogDismissThread(BaseHoneycombActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Looper.prepare();
        activity.loadingDialog.dismiss();
        Looper.myLooper().quit();
        Looper.loop();
    }
}

/*
 * Opens the activity's managed dialog with id 0 through showDialog, packaged for posting to the UI
 * thread.
 */
package com.pellevel.honeycomb.activity;

class ShowDialogRunnable implements Runnable {

    ShowDialogRunnable(final BaseActionBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showDialog(0);
    }

    final BaseActionBarActivity activity;
}

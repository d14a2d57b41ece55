/*
 * Handles an IO failure in ResendMailTask on the UI thread by clearing sentFlag and toasting the
 * exception message.
 */
package com.pellevel.honeycomb.activity;

import android.widget.Toast;

import java.io.IOException;

class ResendIoErrorRunnable implements Runnable {

    ResendIoErrorRunnable(final ResendMailTask owner, final IOException e) {
        super();
        this.owner = owner;
        exception = e;
    }

    @Override
    public void run() {
        // Clearing sentFlag makes ResendResultTextRunnable show the failure text.
        owner.activity.sentFlag = false;
        Toast.makeText(owner.activity, exception.getMessage(), Toast.LENGTH_SHORT)
                .show();
    }

    final ResendMailTask owner;
    private final IOException exception;
}

package com.pellevel.honeycomb.activity;

import android.widget.Toast;

import com.pellevel.honeycomb.api.ApiException;

class ResendErrorRunnable implements Runnable {

    ResendErrorRunnable(final ResendMailTask owner, final ApiException e) {
        super();
        this.owner = owner;
        error = e;
    }

    @Override
    public void run() {
        // Only code 4003 shows the server message. Other codes show no toast.
        if (error.getCode() == 4003) {
            Toast.makeText(owner.activity, error.getMessage(), Toast.LENGTH_SHORT)
                    .show();
        }
        // Every API error leaves sentFlag false, so ResendResultTextRunnable does not show the
        // success text.
        owner.activity.sentFlag = false;
    }

    final ResendMailTask owner;
    private final ApiException error;
}

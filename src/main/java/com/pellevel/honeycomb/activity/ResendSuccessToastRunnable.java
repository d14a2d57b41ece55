/*
 * Shows a short confirmation toast. ResendMailTask posts it only from the success path, before the
 * result text is set.
 */
package com.pellevel.honeycomb.activity;

import android.widget.Toast;

class ResendSuccessToastRunnable implements Runnable {

    ResendSuccessToastRunnable(final ResendMailTask owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        Toast.makeText(owner.activity, "邮件已重新发送", Toast.LENGTH_SHORT).show();
    }

    final ResendMailTask owner;
}

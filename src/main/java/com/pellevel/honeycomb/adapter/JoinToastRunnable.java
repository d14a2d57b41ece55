/*
 * Shows a success dialog after a coupon has been created, using the success and
 * download-card-success strings.
 */
package com.pellevel.honeycomb.adapter;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.utils.DialogUtils;

class JoinToastRunnable implements Runnable {
    final JoinResultCallback callback;

    JoinToastRunnable(JoinResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Uses the adapter's context, so it must be an activity that can host a dialog.
        DialogUtils.showMessageDialog(this.callback.clickListener.adapter.context, R.string.success, R.string.download_card_success);
    }
}

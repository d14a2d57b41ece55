/*
 * Shows the phone-already-registered error dialog for PhoneCheckCallback through
 * DialogUtils.showTitledDialog. DismissDialogListener and GoToLoginListener are passed in the same
 * order as the OK and cancel labels.
 */
package com.pellevel.honeycomb.activity;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.utils.DialogUtils;

class ShowAccountExistsDialogRunnable implements Runnable {

    ShowAccountExistsDialogRunnable(final PhoneCheckCallback owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        DialogUtils.showTitledDialog(owner.activity, R.string.dialog_title_error,
                R.string.error_phone_exists, R.string.dialog_btn_ok, R.string.dialog_btn_cancel,
                new DismissDialogListener(this), new GoToLoginListener(this));
    }

    final PhoneCheckCallback owner;
}

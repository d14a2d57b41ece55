/*
 * Posted by SearchCustomerTask when the lookup finds no account. It shows a message dialog with an
 * empty title and space-padded message text.
 */
package com.pellevel.honeycomb.activity;

import com.pellevel.honeycomb.utils.DialogUtils;

class ShowNotRegisteredRunnable implements Runnable {

    ShowNotRegisteredRunnable(final SearchCustomerTask owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        DialogUtils
                .showMessageDialogText(owner.activity, "", "             这个手机号码未注册");

    }

    final SearchCustomerTask owner;
}

/*
 * Opens SearchPasswordActivity with SearchPasswordFirstActivity's shared intent.
 * SearchCustomerTask has already filled that intent with the found account's email and phone
 * extras.
 */
package com.pellevel.honeycomb.activity;

class OpenSearchPasswordRunnable implements Runnable {

    OpenSearchPasswordRunnable(final SearchCustomerTask owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.intent
                .setClass(owner.activity, SearchPasswordActivity.class);
        owner.activity.startActivity(owner.activity.intent);
    }

    final SearchCustomerTask owner;
}

/*
 * Builds and shows a two-button alert on the registration screen. It holds the submitted values so
 * they reach RegisterSecondConfirmListener unchanged. The dismiss listener gets only this object;
 * the confirm listener gets this object plus the nine stored values.
 */
package com.pellevel.honeycomb.activity;

import android.app.AlertDialog;

/**
 * Shows the second registration step's question dialog. The left button only closes it; the right
 * one reruns the submit with the values held here.
 */
class DialogHost implements Runnable {

    final RegisterSecondActivity activity;
    private final String message;
    private final String title;
    private final String rightText;
    private final String leftText;
    private final String msn;
    private final String email;
    private final String nickname;
    private final String password;
    private final String birthday;
    /**
     * The array is kept by reference, so any change the caller makes to it before the confirm tap
     * is what gets passed on.
     */
    private final byte[] photo;
    private final String region;
    private final String signature;

    DialogHost(RegisterSecondActivity activity, String message, String title, String rightText, String leftText,
               String msn, String email, String nickname, String password, String birthday, byte[] photo,
               String region, String signature) {
        this.activity = activity;
        this.message = message;
        this.title = title;
        this.rightText = rightText;
        this.leftText = leftText;
        this.msn = msn;
        this.email = email;
        this.nickname = nickname;
        this.password = password;
        this.birthday = birthday;
        this.photo = photo;
        this.region = region;
        this.signature = signature;
    }

    @Override
    public void run() {
        // Run this on the activity's UI thread, for example through runOnUiThread. Each run makes
        // a new builder and new listeners.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(leftText, new DialogDismissClickListener(this))
                .setPositiveButton(rightText, new RegisterSecondConfirmListener(this, msn, email, nickname,
                        password, birthday, photo, region, signature))
                .show();
    }
}

/*
 * One tick of the resend-code countdown: disables the resend button, shows the current seconds,
 * decrements them and reschedules itself one second later.
 */
package com.pellevel.honeycomb.activity;

class ResendCodeCountdownRunnable implements Runnable {
    final RegisterFirstActivity activity;

    ResendCodeCountdownRunnable(RegisterFirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.resendEnabled = false;
        activity.resendButton.setClickable(activity.resendEnabled);
        activity.resendButton.setEnabled(activity.resendEnabled);
        activity.resendButton.setText("重发("+ activity.countdownSeconds-- +")");
        activity.handler.postDelayed(this, 1000);
        // Starting at 60, the label shows 60, 59 and so on down to 0. After 0 is shown the count
        // is -1, so the pending tick is removed, the button is enabled with the plain "重发" text
        // and the count resets to 60.
        if (activity.countdownSeconds == -1) {
            activity.handler.removeCallbacks(this);
            activity.resendEnabled = true;
            activity.resendButton.setClickable(activity.resendEnabled);
            activity.resendButton.setEnabled(activity.resendEnabled);
            activity.resendButton.setText("重发");
            activity.countdownSeconds = 60;
            activity.handler.removeCallbacks(activity.countdownTask);
        }
    }
}

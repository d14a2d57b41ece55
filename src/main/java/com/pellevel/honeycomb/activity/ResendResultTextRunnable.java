/*
 * After a resend attempt, sets the activity's result text according to sentFlag.
 */
package com.pellevel.honeycomb.activity;

class ResendResultTextRunnable implements Runnable {

    ResendResultTextRunnable(final ResendMailTask owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        // True shows the success text and false the failure text, so the flag must be final before
        // this runs; ResendMailTask queues it last.
        if (owner.activity.sentFlag) {
            owner.activity.resultTextView.setText("重新发送邮件成功");
        }
        else {
            owner.activity.resultTextView.setText("重新发送邮件失败");
        }

    }

    final ResendMailTask owner;
}

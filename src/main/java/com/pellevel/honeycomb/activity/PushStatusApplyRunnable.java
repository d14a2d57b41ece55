package com.pellevel.honeycomb.activity;

import android.text.TextUtils;

import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.serializable.bean.PushStatus;

/**
 * Copies server push settings into the activity. A status of 0 means the switch is shown as on.
 */
class PushStatusApplyRunnable implements Runnable {
    final PushStatusLoadCallback loader;
    private final PushStatus status;

    PushStatusApplyRunnable(PushStatusLoadCallback loader, PushStatus status) {
        this.loader = loader;
        this.status = status;
    }

    @Override
    public void run() {
        // Field and getter names differ: commentStatus comes from getBlog(), followStatus from
        // getComment(), messageStatus from getMail() and visitStatus from getInvite().
        loader.activity.commentStatus = status.getBlog();
        loader.activity.followStatus = status.getComment();
        loader.activity.messageStatus = status.getMail();
        loader.activity.visitStatus = status.getInvite();

        // Without a push token, pushStatus keeps its old value and the main switch is shown as
        // off.
        if (!TextUtils.isEmpty(UserDataManager.getInstance().getPushToken2())) {
            loader.activity.pushStatus = status.getGeneral();
            loader.activity.pushSwitch.setChecked(loader.activity.pushStatus == 0);
        } else {
            loader.activity.pushSwitch.setChecked(false);
        }

        loader.activity.commentSwitch.setChecked(loader.activity.commentStatus == 0);
        loader.activity.followSwitch.setChecked(loader.activity.followStatus == 0);
        loader.activity.messageSwitch.setChecked(loader.activity.messageStatus == 0);
        loader.activity.visitSwitch.setChecked(loader.activity.visitStatus == 0);
    }
}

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
        // Field and getter names differ: commentFlag comes from getBlog(), followFlag from
        // getComment(), messageFlag from getMail() and visitFlag from getInvite().
        loader.activity.commentFlag = status.getBlog();
        loader.activity.followFlag = status.getComment();
        loader.activity.messageFlag = status.getMail();
        loader.activity.visitFlag = status.getInvite();

        // Without a push token, pushFlag keeps its old value and the main switch is shown as
        // off.
        if (!TextUtils.isEmpty(UserDataManager.getInstance().getPushToken())) {
            loader.activity.pushFlag = status.getGeneral();
            loader.activity.pushSwitch.setChecked(loader.activity.pushFlag == 0);
        } else {
            loader.activity.pushSwitch.setChecked(false);
        }

        loader.activity.commentSwitch.setChecked(loader.activity.commentFlag == 0);
        loader.activity.followSwitch.setChecked(loader.activity.followFlag == 0);
        loader.activity.messageSwitch.setChecked(loader.activity.messageFlag == 0);
        loader.activity.visitSwitch.setChecked(loader.activity.visitFlag == 0);
    }
}

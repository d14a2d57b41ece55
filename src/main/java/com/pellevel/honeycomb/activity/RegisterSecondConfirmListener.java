/*
 * Dialog button that carries the profile values given when it was built (msn, email, nickname,
 * password, birthday text, photo bytes, region, signature). On click, it queues a
 * RegisterSecondConfirmTask to submit them.
 */
package com.pellevel.honeycomb.activity;

import android.content.DialogInterface;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.utils.TaskQueue;

class RegisterSecondConfirmListener implements
        DialogInterface.OnClickListener {
    final DialogHost owner;
    private final String msn;
    private final String email;
    private final String nickname;
    private final String password;
    private final String birthday;
    private final byte[] photo;
    private final String region;
    private final String signature;

    RegisterSecondConfirmListener(DialogHost owner, String msn, String email, String nickname,
                                  String password, String birthday, byte[] photo, String region, String signature) {
        this.owner = owner;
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
    public void onClick(DialogInterface arg0, int arg1) {
        try {
            // The task receives the values held by this listener, not the activity's current
            // fields. An ApiException raised while queueing is only printed, and the user sees no
            // message for it.
            TaskQueue.getInstance().enqueue(true,
                    new RegisterSecondConfirmTask(this, msn, email, nickname, password, birthday, photo, region, this.signature), null);
        } catch (ApiException e) {
            e.printStackTrace();
        }
    }
}

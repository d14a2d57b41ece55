/*
 * Submits the second registration step from a confirm dialog. It binds an MSN account through
 * SinaService when one was entered, updates the user profile through HoneycombClient, remembers
 * the returned picture URL and moves on to friend invitation. The activity is reached as
 * owner.owner.activity, through RegisterSecondConfirmListener and its DialogHost. An API or I/O
 * failure hands the form values back on the UI thread with the MSN-binding-failed texts.
 */
package com.pellevel.honeycomb.activity;

import android.text.TextUtils;

import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.api.SinaService;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

class RegisterSecondConfirmTask implements ResultCallback {
    final RegisterSecondConfirmListener owner;
    private final String msn;
    private final String email;
    private final String nickname;
    private final String password;
    private final String birthday;
    private final byte[] photo;
    private final String region;
    private final String signature;

    RegisterSecondConfirmTask(RegisterSecondConfirmListener owner, String msn, String email, String nickname, String password, String birthday, byte[] photo, String region, String signature) {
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
    public void onResult(Object arg3) {
        HoneycombClient client = HoneycombClient.getInstance();
        owner.owner.activity.showLoading(false);

        SinaService service = SinaService.getInstance();
        try {
            // MSN binding runs only when an MSN account was entered, and it runs before the
            // profile update, so a binding failure skips the update.
            if (!TextUtils.isEmpty(msn)) {
                service.authorizeMsn(email, msn);
            }
            // The activity's birthday field, when set, is sent as its getTime() value next to the
            // birthday string; otherwise that argument is null.
            if (owner.owner.activity.birthday != null) {
                owner.owner.activity.customer = client.updateBlogUser(
                        nickname, password,
                        birthday, photo,
                        owner.owner.activity.cityId, region,
                        signature, msn, email,
                        owner.owner.activity.birthday.getTime(), null);
            } else {
                owner.owner.activity.customer = client.updateBlogUser(
                        nickname, password,
                        birthday, photo,
                        owner.owner.activity.cityId, region,
                        signature, msn, email, null, null);
            }
            // Only a non-empty picture URL overwrites the one stored in UserDataManager, so an
            // empty URL in the reply keeps the stored one.
            if (!TextUtils.isEmpty(owner.owner.activity.customer
                    .getPictureUrl())) {
                UserDataManager.getInstance().setUserPicUrl(
                        owner.owner.activity.customer
                                .getPictureUrl());
            }

            owner.owner.activity.goToFriendInvite();
        } catch (ApiException e) {
            e.printStackTrace();

            // ApiException and IOException take the same path: the form values are handed back
            // with the MSN-binding-failed title and message and the edit and give-up buttons.
            owner.owner.activity.submitProfileOnUiThread(
                    nickname, password, birthday,
                    photo, region, signature, null,
                    null, "Msn绑定失败", "请核实你填写的msn信息是否正确",
                    "返回编辑", "放弃绑定");
        } catch (IOException e) {
            e.printStackTrace();

            owner.owner.activity.submitProfileOnUiThread(
                    nickname, password, birthday,
                    photo, region, signature, null,
                    null, "Msn绑定失败", "请核实你填写的msn信息是否正确",
                    "返回编辑", "放弃绑定");
        } finally {
            owner.owner.activity.showProgressDialog(false);
        }
    }
}

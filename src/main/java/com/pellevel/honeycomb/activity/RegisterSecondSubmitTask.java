/*
 * Submits the second registration step directly from RegisterSecondActivity. It binds MSN through
 * SinaService when one was entered, updates the profile through HoneycombClient, stores a returned
 * picture URL in UserDataManager and opens friend invitation. It follows the same steps as
 * RegisterSecondConfirmTask and differs in how errors are reported.
 */
package com.pellevel.honeycomb.activity;

import android.text.TextUtils;

import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.api.SinaService;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

class RegisterSecondSubmitTask implements ResultCallback {
    final RegisterSecondActivity activity;
    private final String msn;
    private final String email;
    private final String nickname;
    private final String password;
    private final String birthday;
    private final byte[] photo;
    private final String region;
    private final String signature;

    RegisterSecondSubmitTask(RegisterSecondActivity activity, String msn, String email, String nickname, String password, String birthday, byte[] photo, String region, String signature) {
        this.activity = activity;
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
    public void onResult(Object arg2) {
        activity.showLoading(false);

        HoneycombClient client = HoneycombClient.getInstance();
        SinaService service = SinaService.getInstance();
        try {
            // A failed binding throws before the profile update, so nothing is saved on that path.
            if (!TextUtils.isEmpty(msn)) {
                service.authorizeMsn(email, msn);
            }
            // activity.birthday, when set, adds its getTime() value; without it the argument is
            // null and only the birthday string is sent.
            if (activity.birthday != null) {
                activity.customer = client.updateBlogUser(nickname,
                        password, birthday, photo, activity.cityId,
                        region, signature, msn, email,
                        activity.birthday.getTime(), null);
            } else {
                activity.customer = client.updateBlogUser(nickname,
                        password, birthday, photo, activity.cityId,
                        region, signature, msn, email, null, null);
            }
            // An empty picture URL leaves the stored one in UserDataManager unchanged.
            if (!TextUtils.isEmpty(activity.customer.getPictureUrl())) {
                UserDataManager.getInstance().setUserPicUrl(
                        activity.customer.getPictureUrl());
            }

            activity.goToFriendInvite();
        } catch (ApiException e) {

            // Only ApiException code 4001 goes to CrashReporter; every other API code is just
            // printed.
            if (e.getCode() == 4001) {
                CrashReporter.reportCrash(e, activity);
            } else {
                if (!TextUtils.isEmpty(msn))
                    ;
            }
            e.printStackTrace();

            // Every failure returns to the form on the UI thread with the MSN-binding-failed title
            // and message and the edit and give-up buttons, keeping the entered values.
            activity.submitProfileOnUiThread(nickname, password, birthday, photo, region, signature, null,
                    null, "Msn绑定失败", "请核实你填写的msn信息是否正确", "返回编辑", "放弃绑定");
        } catch (IOException e) {
            // I/O errors are always reported, then handled like API errors.
            e.printStackTrace();
            CrashReporter.reportCrash(e, activity);

            activity.submitProfileOnUiThread(nickname, password, birthday, photo, region, signature, null,
                    null, "Msn绑定失败", "请核实你填写的msn信息是否正确", "返回编辑", "放弃绑定");
        }finally{
            // finally ends the progress state on success and on both error paths.
            activity.showProgressDialog(false);
        }
    }
}

/*
 * Task callback that sends a shop claim for ShopChaimActivity. The constructor captures the
 * request id, nickname, content, contact and picture bytes, and onResult submits them through
 * HoneycombClient.createShopClaim. On success it posts SubmitSuccessRunnable. API and IO failures
 * go to CrashReporter, and showProgressView always follows showLoadingView.
 */
package com.pellevel.honeycomb.activity.shop;

import java.io.IOException;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.utils.ResultCallback;

final class SubmitChaimTask implements ResultCallback {
    final ShopChaimActivity activity;
    private final long requestId;
    private final String nickname;
    private final String content;
    private final String contact;
    private final byte[] picture;

    SubmitChaimTask(ShopChaimActivity shopChaimActivity, long requestId,
            String nickname, String content, String contact, byte[] picture) {
        activity = shopChaimActivity;
        this.requestId = requestId;
        this.nickname = nickname;
        this.content = content;
        this.contact = contact;
        this.picture = picture;
    }

    @Override
    public void onResult(Object param) {
        activity.showLoadingView();
        try {
            // The values were fixed when the task was built, so changes made in the form after
            // that are not sent.
            HoneycombClient.getInstance().createShopClaim(requestId, nickname, content, contact, picture);
            // This is posted only if createShopClaim returns normally, so the screen closes only
            // on success and stays open after a failure.
            activity.runOnUiThread(new SubmitSuccessRunnable(this));
        } catch (ApiException e) {
            CrashReporter.reportCrash(e, activity.getApplicationContext());
            e.printStackTrace();
        } catch (IOException e) {
            CrashReporter.reportCrash(e, activity.getApplicationContext());
            e.printStackTrace();
        } finally {
            activity.showProgressView();
        }
    }
}

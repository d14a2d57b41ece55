/*
 * Finishes a successful profile submit on the UI thread. It shows a centered long toast, refreshes
 * the cached nickname and picture URL in UserDataManager, and returns RESULT_OK before closing the
 * edit screen.
 */
package com.pellevel.honeycomb.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.serializable.bean.Customer;

class UserInfoSubmitResultRunnable implements Runnable {
    final UserInfoSubmitTask callback;
    private final Customer customer;

    UserInfoSubmitResultRunnable(UserInfoSubmitTask callback, Customer customer) {
        this.callback = callback;
        this.customer = customer;
    }

    @Override
    public void run() {
        Toast toast = Toast.makeText(callback.activity, "修改成功", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

        // A null nickname on the activity leaves the cached nickname untouched.
        if (callback.activity.nickname != null) {
            UserDataManager.getInstance().setUserNickname(callback.activity.nickname);
        }

        // The cached picture URL changes only when the customer returned by the server has a
        // non-empty one; an empty value keeps the old cache.
        if (!TextUtils.isEmpty(customer.getPictureUrl())) {
            UserDataManager.getInstance().setUserPicUrl(customer.getPictureUrl());
        }

        callback.activity.setResult(Activity.RESULT_OK);
        callback.activity.finish();
    }
}

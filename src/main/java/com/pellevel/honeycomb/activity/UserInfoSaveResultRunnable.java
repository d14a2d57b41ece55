/*
 * Applies a successful friendship change to UserInfoActivity on the UI thread. Action 0 sets label
 * ui_btn_qxguanzhu_str through setSpinnerColor and sets following to true; action 1 sets
 * ui_btn_guanzhu_str and sets following to false.
 */
package com.pellevel.honeycomb.activity;
import com.pellevel.honeycomb.R;

class UserInfoSaveResultRunnable implements Runnable {
    final UserInfoSaveTask callback;
    private final int action;

    UserInfoSaveResultRunnable(UserInfoSaveTask callback, int action) {
        this.callback = callback;
        this.action = action;
    }

    @Override
    public void run() {
        // Any other action value changes nothing.
        switch (action) {
            case 0:
                callback.activity.setSpinnerColor(R.string.ui_btn_qxguanzhu_str, 1);
                callback.activity.following = true;
                break;
            case 1:
                callback.activity.setSpinnerColor(R.string.ui_btn_guanzhu_str, 1);
                callback.activity.following = false;
                break;
        }
    }
}

/*
 * Runs on the UI thread after a profile load attempt and registers the edit activity as the
 * TextWatcher of seven form fields. UserInfoLoadTask posts it after UserInfoPopulateRunnable, so
 * the values filled in from the server do not reach the activity's change tracking.
 */
package com.pellevel.honeycomb.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.pellevel.honeycomb.R;

class UserInfoListenerAttachRunnable implements Runnable {
    final UserInfoLoadTask callback;

    UserInfoListenerAttachRunnable(UserInfoLoadTask callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ((EditText)callback.activity.findViewById(R.id.uie_tv_email)).
                addTextChangedListener(callback.activity);
        ((EditText)callback.activity.findViewById(R.id.uie_et_nickname)).
                addTextChangedListener(callback.activity);
        ((TextView)callback.activity.findViewById(R.id.uie_tv_city)).
                addTextChangedListener(callback.activity);
        ((TextView)callback.activity.findViewById(R.id.uie_et_qianming)).
                addTextChangedListener(callback.activity);
        ((EditText)callback.activity.findViewById(R.id.uie_et_work)).
                addTextChangedListener(callback.activity);
        ((EditText)callback.activity.findViewById(R.id.uie_et_school)).
                addTextChangedListener(callback.activity);
        ((TextView)callback.activity.findViewById(R.id.uie_tv_birthday)).addTextChangedListener(
                callback.activity);
        // Records the gender radio id checked at this moment. Because this runs after population,
        // the recorded id reflects the loaded gender.
        callback.activity.flag = callback.activity.genderGroup.getCheckedRadioButtonId();
    }
}

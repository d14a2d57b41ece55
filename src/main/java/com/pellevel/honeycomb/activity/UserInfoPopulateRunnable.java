/*
 * Copies the Customer stored on the edit activity into the form on the UI thread: nickname, email,
 * city text and id, work, school, birthday, intro, gender and avatar. It expects activity.customer
 * to be set, which UserInfoLoadTask does just before posting it.
 */
package com.pellevel.honeycomb.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.utils.DateUtils;

class UserInfoPopulateRunnable implements Runnable {
    final UserInfoLoadTask callback;

    UserInfoPopulateRunnable(UserInfoLoadTask callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ((EditText)callback.activity.findViewById(R.id.uie_et_nickname)).
                setText((callback.activity.customer.getName()));
        ((EditText)callback.activity.findViewById(R.id.uie_tv_email)).
                setText(callback.activity.customer.getEmail());
        ((TextView)callback.activity.findViewById(R.id.uie_tv_city)).
                setText(callback.activity.customer.getAddress());
        // cityId is kept alongside the displayed address because UserInfoSubmitTask sends the
        // stored id, not the city text.
        callback.activity.cityId = callback.activity.customer.getAddressId();
        ((EditText)callback.activity.findViewById(R.id.uie_et_work)).
                setText((callback.activity.customer.getCompany()));
        ((EditText)callback.activity.findViewById(R.id.uie_et_school)).
                setText((callback.activity.customer.getSchool()));
        // A null birth date leaves the birthday field as the layout defines it; otherwise
        // DateUtils.formatDate renders the date.
        if (callback.activity.customer.getBirthDate() != null) {
            ((TextView)callback.activity.findViewById(R.id.uie_tv_birthday)).setText(
                    DateUtils.formatDate(
                            callback.activity.customer.getBirthDate()));
        }
        ((EditText)callback.activity.findViewById(R.id.uie_et_qianming)).
                setText((callback.activity.customer.getIntro()));

        // getGender must be non-null. "M" checks the male button and "F" the female one. Any other
        // value unchecks male and checks female, so an empty string shows as female.
        if (callback.activity.customer.getGender().equals("M")) {
            ((RadioButton)callback.activity.findViewById(R.id.rs_rb_m)).
                    setChecked(true);
        } else if (callback.activity.customer.getGender().equals("F")) {
            ((RadioButton)callback.activity.findViewById(R.id.rs_rb_f)).
                    setChecked(true);
        } else {
            ((RadioButton)callback.activity.findViewById(R.id.rs_rb_m)).
                    setChecked(false);
            ((RadioButton)callback.activity.findViewById(R.id.rs_rb_f)).
                    setChecked(true);
        }

        // With a picture path, the file server base is prefixed and photoHelper.loadDrawable is
        // asked for the image. A null path shows the unload_persion_whole placeholder instead.
        if (callback.activity.customer.getPictureUrl() != null) {
            Drawable drawable =
                    callback.activity.photoHelper.loadDrawable(
                            "http://www.app-server.example:8099/files" +callback.activity.customer.getPictureUrl(),
                            (ImageView)callback.activity.findViewById(R.id.uie_iv_head),
                            new UserInfoPictureLoadCallback(this));
            // A non-null return is shown at once and hides the change-avatar hint. A null return
            // shows the placeholder, which UserInfoPictureLoadCallback replaces if a drawable is
            // delivered later.
            if (drawable != null) {
                ((ImageView) callback.activity.findViewById(R.id.uie_iv_head)).
                        setImageDrawable(drawable);
                ((TextView)callback.activity.findViewById(R.id.text_change_userhead)).
                        setVisibility(View.GONE);
            } else {
                ((ImageView)callback.activity.findViewById(R.id.uie_iv_head)).
                        setImageDrawable(callback.activity.getResources().getDrawable(
                                R.drawable.unload_persion_whole));
            }
        } else {
            ((ImageView)callback.activity.findViewById(R.id.uie_iv_head)).
                    setImageDrawable(callback.activity.getResources().getDrawable(
                            R.drawable.unload_persion_whole));
        }
    }
}

/*
 * Edits the signed-in user's profile and submits only the fields that changed. The form is filled
 * by a load task queued in onCreate. readAndValidate copies every input into fields, checks
 * lengths and the email format when asked, and then sets each field to null where it matches the
 * stored customer, so a non-null field means a change. The avatar comes from the album or the
 * camera through onActivityResult, with album images passing through a square crop screen. The
 * birthday is picked on three wheels in a popup and only kept once confirmed. The Back key
 * consults hasUnsavedChanges before leaving.
 */
package com.pellevel.honeycomb.activity;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pellevel.honeycomb.AppConfig;
import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.serializable.bean.Customer;
import com.pellevel.honeycomb.utils.crop.CropImage;
import com.pellevel.honeycomb.widget.picker.WheelView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;

public class UserInfoEditActivity extends BaseActionBarActivity implements TextWatcher {
	
    /**
     * Latest chosen avatar bitmap, set by the camera and crop results; getAvatarBytes turns it
     * into JPEG bytes on demand.
     */
    Bitmap avatar;
    com.pellevel.honeycomb.utils.ImageCache photoHelper;
    private byte[] avatarBytes;
    /**
     * birthCalendar follows the wheels as they move, while confirmedBirthCalendar changes only
     * when the popup's confirm button accepts a date that is not in the future; readAndValidate
     * reads only the confirmed one.
     */
    private Calendar birthCalendar;
    private Calendar confirmedBirthCalendar;
    String nickname;
    String gender;
    String email;
    private String phone;
    String intro;
    /**
     * After readAndValidate, -1 means the city matches the stored address id; any other value is
     * the city returned by the city picker, or the initial 0.
     */
    int cityId;
    String company;
    String school;
    /**
     * Set to 1 by the text callbacks and by each new avatar.
     */
    int modified;
    Customer customer;
    int flag;
    Date birthDate;
    private com.pellevel.honeycomb.camera.CameraHelper cameraHelper;
    private String avatarSources[] = {
        "从相册", "从相机"
    };
    /**
     * These values equal the literal request codes 1, 2 and 3 that onActivityResult and onClick
     * use; the crop screen uses 96, and 98 is handled for the camera helper.
     */
    private final int albumRequestCode = 1;
    private final int cameraRequestCode = 2;
    private final int cityRequestCode = 3;
    private final String imageMimeType = "image/*";
    RadioGroup genderGroup;

    public UserInfoEditActivity() {
        avatar = null;
        photoHelper = new com.pellevel.honeycomb.utils.ImageCache();
        avatarBytes = null;
        nickname = null;
        email = null;
        phone = null;
        intro = null;
        gender = null;
        cityId = 0;
        company = null;
        school = null;
        birthDate = null;
        modified = 0;
    }

    /**
     * Returns true when there is no customer yet or when every field reads as unchanged after
     * readAndValidate(false). It returns false as soon as one field differs, with no validation
     * messages shown. It calls getAvatarBytes, which compresses the avatar each time.
     */
    private boolean hasUnsavedChanges() {
        if (customer == null) {
            return true;
        }
        readAndValidate(false);
        if (nickname != null) {
            return false;
        } else if (gender != null) {
            return false;
        } else if (email != null) {
            return false;
        } else if (cityId != -1) {
            return false;
        } else if (phone != null) {
            return false;
        } else if (company != null) {
            return false;
        } else if (school != null) {
            return false;
        } else if (intro != null) {
            return false;
        } else if (birthDate != null) {
            return false;
        } else if (getAvatarBytes() != null) {
            return false;
        }
        return true;
    }

    /**
     * Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. The day is clamped to the
     * month's length; day item 30 (the 31st) in a 30-day month becomes the 30th. When the year and
     * month wheels equal the current year and month, the day wheel is limited to 1..today and
     * jumps to today.
     */
    void updateBirthDate(WheelView wheelview, WheelView wheelview1, WheelView wheelview2) {
        Calendar calendar = Calendar.getInstance();
        // Compares the wheel values with today's month and year before the calendar is changed, so
        // the day limit can be applied only to the current month.
        boolean isSameMonth = wheelview1.getCurrentItem() == calendar.get(2) && wheelview.getCurrentItem() + 1900 == calendar.get(1);
        calendar.set(1, wheelview.getCurrentItem() + 1900);
        calendar.set(2, wheelview1.getCurrentItem());
        // The month's length is read after the year and month have been set, so February gives 28
        // or 29 depending on the chosen year.
        int days = calendar.getActualMaximum(5);
        int day = Math.min(days, wheelview2.getCurrentItem() + 1);
        if (isSameMonth) {
            wheelview2.setViewAdapter(new UserInfoNumberWheelAdapter(this, this, 1, calendar.get(5), calendar.get(5) - 1));
            wheelview2.setCurrentItem(calendar.get(5) - 1, true);
        } else {
            wheelview2.setViewAdapter(new UserInfoNumberWheelAdapter(this, this, 1, days, calendar.get(5) - 1));
            wheelview2.setCurrentItem(day - 1, true);
        }
        // calendar and birthCalendar are the same object, so the day set here from the zero-based
        // wheel item is overwritten below with item plus one. For example, day item 28 on a 29-day
        // February gives day 29.
        calendar.set(5, wheelview2.getCurrentItem());
        birthCalendar = calendar;
        birthCalendar.set(1, wheelview.getCurrentItem() + 1900);
        birthCalendar.set(5, wheelview2.getCurrentItem() + 1);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        modified = 1;
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    	// 不需要实现
    }

    /**
     * When flag1 is true, the first failing check shows its message and returns false, leaving any
     * later checks unrun. Whatever flag1 is, customer must already be set, since the comparison
     * block after the checks dereferences it.
     */
    public boolean readAndValidate(boolean flag1) {
        nickname = ((EditText) findViewById(R.id.uie_et_nickname)).getText().toString().trim();
        if (((RadioButton) findViewById(R.id.rs_rb_m)).isChecked()) {
            gender = "M";
        } else if (((RadioButton) findViewById(R.id.rs_rb_f)).isChecked()) {
            gender = "F";
        } else {
            // With neither radio checked the gender is N. The stored value is compared as F when
            // it is null or ends in N, so an N read here is never cleared as unchanged.
            gender = "N";
        }
        email = ((EditText) findViewById(R.id.uie_tv_email)).getText().toString().trim();
        intro = ((EditText) findViewById(R.id.uie_et_qianming)).getText().toString().trim();
        company = ((EditText) findViewById(R.id.uie_et_work)).getText().toString().trim();
        school = ((EditText) findViewById(R.id.uie_et_school)).getText().toString().trim();
        intro = ((EditText) findViewById(R.id.uie_et_qianming)).getText().toString().trim();
        // Only a confirmed picker date is copied in; without one, birthDate keeps whatever it held
        // before.
        if (confirmedBirthCalendar != null)
            birthDate = confirmedBirthCalendar.getTime();
        if (flag1) {
            // Limits are in display-length units from TextFormatUtils: the nickname must be 4 to
            // 16, the company and school at most 60, and the intro at most 120.
            if (com.pellevel.honeycomb.utils.TextFormatUtils.getDisplayLength(nickname) < 4 || com.pellevel.honeycomb.utils.TextFormatUtils.getDisplayLength(nickname) > 16) {
                Toast.makeText(this, "\u6635\u79f0\u5e94\u4e3a2-8\u4e2a\u6c49\u5b57\u62164-16\u5b57\u6bcd\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165", Toast.LENGTH_LONG).show();
                return false;
            }
            // An empty email passes; a non-empty one without an @ opens a two-button dialog and
            // stops the submit.
            if (!com.pellevel.honeycomb.utils.TextFormatUtils.containsAt(email) && !TextUtils.isEmpty(email)) {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
                builder.setMessage("\u4e0d\u7b26\u5408\u90ae\u7bb1\u683c\u5f0f\u89c4\u8303\uff0c\u662f\u5426\u8fd4\u56de\u91cd\u65b0\u7f16\u8f91\uff1f");
                builder.setTitle("\u63d0\u793a");
                builder.setNegativeButton("\u8fd4\u56de\u7f16\u8f91", new UserInfoEditCancelListener(this));
                builder.setPositiveButton("\u653e\u5f03", new UserInfoEditDiscardListener(this));
                builder.show();
                return false;
            }
            if (com.pellevel.honeycomb.utils.TextFormatUtils.getDisplayLength(company) > 60) {
                com.pellevel.honeycomb.utils.DialogUtils.showToastMessage("\u5de5\u4f5c\u5355\u4f4d\u5e94\u4e3a30\u5b57\u4ee5\u5185\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165");
                return false;
            }
            if (com.pellevel.honeycomb.utils.TextFormatUtils.getDisplayLength(school) > 60) {
                com.pellevel.honeycomb.utils.DialogUtils.showToastMessage("\u6bd5\u4e1a\u9662\u6821\u5e94\u4e3a30\u5b57\u4ee5\u5185\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165");
                return false;
            }
            if (com.pellevel.honeycomb.utils.TextFormatUtils.getDisplayLength(intro) > 120) {
                Toast.makeText(this, "\u4ecb\u7ecd\u5e94\u4e3a60\u5b57\u4ee5\u5185\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        // From here on, each field that equals the stored value, with a null stored value read as
        // an empty string, is set to null. Only real changes stay non-null for the submit task and
        // for hasUnsavedChanges.
        if (nickname != null) {
            String s = ( customer.getName() == null ? "" : customer.getName());
            if (nickname.equals(s))
            {	
                nickname = null;
            }
        }
        if (gender != null) {
            String s = (customer.getGender() == null ? "F" : customer.getGender().endsWith("N") ? "F" : customer.getGender());
            if (gender.equals(s))
            	gender = null;
        }
        if (email != null) {
            String s = (customer.getEmail() == null ? "" : customer.getEmail());
            if (email.equals(s))
                email = null;
        }
        if (cityId == customer.getAddressId())
            cityId = -1;
        if (phone != null) {
            String s = (customer.getPhone() == null ? "" : customer.getPhone());
            if (phone.equals(s))
                phone = null;
        }
        if (company != null) {
            String s = (customer.getCompany() == null ? "" : customer.getCompany());
            if (company.equals(s))
                company = null;
        }
        {        	
            String s1 = (customer.getSchool() == null ? "" : customer.getSchool());
            if (school.equals(s1))
                school = null;
        }
        if (intro != null) {
            String s = (customer.getIntro() == null ? "" : customer.getIntro());
            if (intro.equals(s))
                intro = null;
        }
        // The date is cleared only when both dates exist and compareTo finds them equal, so a
        // stored date that differs by any milliseconds still counts as a change.
        if (birthDate != null && customer.getBirthDate() != null && customer.getBirthDate().compareTo(birthDate) == 0)
            birthDate = null;
        
        return true;
    }

    public void loadEditInfo() {
        // Queued with Boolean false, unlike the profile view's loads, which pass true.
        com.pellevel.honeycomb.utils.TaskQueue.getInstance().enqueue(Boolean.valueOf(false), new UserInfoLoadTask(this), null);
    }

    /**
     * Returns null when no avatar was chosen; otherwise each call compresses again at JPEG quality
     * 100 into a new array.
     */
    public byte[] getAvatarBytes() {
        byte bytes[] = null;
        if (avatar != null) {
            ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
            avatar.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, bytearrayoutputstream);
            bytes = bytearrayoutputstream.toByteArray();
        }
        return bytes;
    }

    public void showAvatarChoice() {
        new AlertDialog.Builder(this).setTitle("\u9009\u62e9\u5934\u50cf").setItems(avatarSources, new AvatarPickerListener(this)).show();
    }

    public void showBirthdayPicker() {
        // A second tap while the popup is open closes it instead of building another one.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }
        View wheelLayout = getLayoutInflater().inflate(R.layout.time_wheel_popup, null);
        Calendar calendar = Calendar.getInstance();
        // The layout's wheel ids are reused as they stand: the month wheel is hour, the year wheel
        // is day and the day wheel is mins.
        WheelView wheelViewMonth = (WheelView) wheelLayout.findViewById(R.id.hour);
        WheelView wheelViewYear = (WheelView) wheelLayout.findViewById(R.id.day);
        WheelView wheelViewDay = (WheelView) wheelLayout.findViewById(R.id.mins);
        BirthDateWheelListener changedListener = new BirthDateWheelListener(this, wheelViewYear, wheelViewMonth, wheelViewDay);
        int month = calendar.get(2);
        String months[] = {
            "\u4e00\u6708", "\u4e8c\u6708", "\u4e09\u6708", "\u56db\u6708", "\u4e94\u6708", "\u516d\u6708", "\u4e03\u6708", "\u516b\u6708", "\u4e5d\u6708", "\u5341\u6708", 
            "\u5341\u4e00\u6708", "\u5341\u4e8c\u6708"
        };
        wheelViewMonth.setViewAdapter(new UserInfoStringWheelAdapter(this, this, months, month));
        wheelViewMonth.setCurrentItem(month);
        wheelViewMonth.addChangeListener(changedListener);
        int year = calendar.get(1);
        // Year items run from 1900 to this year, so item index plus 1900 is the year, matching the
        // arithmetic in updateBirthDate.
        wheelViewYear.setViewAdapter(new UserInfoNumberWheelAdapter(this, this, 1900, year, 0));
        wheelViewYear.setCurrentItem(year - 1900);
        wheelViewYear.addChangeListener(changedListener);
        // The day wheel has no adapter yet at this point; updateBirthDate, called once the
        // listener is attached, gives it one sized to the current month.
        wheelViewDay.setCurrentItem(calendar.get(5) - 1);
        wheelViewDay.addChangeListener(changedListener);
        updateBirthDate(wheelViewYear, wheelViewMonth, wheelViewDay);
        Button button = (Button) wheelLayout.findViewById(R.id.t2l_btn_entertime);
        Button cancelButton = (Button) wheelLayout.findViewById(R.id.t2l_btn_quxiaotime);
        button.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // -1 by -1 is MATCH_PARENT for both sides, and gravity 80 is Gravity.BOTTOM; the empty
        // background drawable is what lets setOutsideTouchable dismiss the popup on an outside
        // tap.
        popupWindow = new PopupWindow(wheelLayout, -1, -1);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(getCurrentFocus(), 80, 0, 0);
    }

    @Override
    protected void onActivityResult(int i, int j, Intent intent1) {
        super.onActivityResult(i, j, intent1);
        ContentResolver contentresolver = getContentResolver();
        // -1 is RESULT_OK. The picked image is saved to a temporary PNG, then handed to the crop
        // screen with a 1:1 aspect and 120 by 120 output, and its result returns under request
        // code 96.
        if (i == 1 && j == -1) {
            Uri uri = intent1.getData();
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(contentresolver, uri);
                File imagefile = com.pellevel.honeycomb.utils.crop.ImageFileUtils.saveBitmap(bitmap, "TEMPIMG.png");
                Intent intent = new Intent(this, CropImage.class);
                Bundle bundle = new Bundle();
                bundle.putString("circleCrop", "true");
                intent.putExtra("aspectX", 1);
                intent.putExtra("aspectY", 1);
                intent.putExtra("outputX", 120);
                intent.putExtra("outputY", 120);
                intent.setDataAndType(Uri.fromFile(imagefile), "image/*");
                intent.putExtras(bundle);
                startActivityForResult(intent, 96);
            }
            catch (FileNotFoundException filenotfoundexception) {
                filenotfoundexception.printStackTrace();
            }
            catch (IOException ioexception) {
                ioexception.printStackTrace();
            }
        }
        // The first decode reads only the bounds. The sample size is the height divided by 200 and
        // truncated, so a 1000-pixel-tall photo gives 5 and decodes about 200 pixels tall;
        // anything under 200 gives 1. The result is then scaled to fit 120 by 120.
        if (i == 2 && j == -1) {
            android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile("/sdcard/camera.jpg", options);
            options.inJustDecodeBounds = false;
            float h = options.outHeight;
            int be = (int)(h / 200F);
            if (be <= 0)
                be = 1;
            options.inSampleSize = be;
            Bitmap bitmap1 = BitmapFactory.decodeFile("/sdcard/camera.jpg", options);
            avatar = com.pellevel.honeycomb.utils.BitmapUtils.scaleBitmapToFit(getApplicationContext(), 120, 120, bitmap1);
            ImageView imageview = (ImageView) findViewById(R.id.uie_iv_head);
            imageview.setImageBitmap(avatar);
            modified = 1;
        }
        // A result without cityid is ignored. Otherwise the chosen name also goes into the static
        // AppConfig.cityName, which is visible outside this screen.
        if (i == 3 && j == -1) {
            int id = intent1.getIntExtra("cityid", -1);
            if (id != -1) {
                TextView textview = (TextView) findViewById(R.id.uie_tv_city);
                textview.setText(intent1.getStringExtra("cityname"));
                AppConfig.cityName = intent1.getStringExtra("cityname");
                cityId = intent1.getIntExtra("cityid", -1);
            }
        }
        // The cropped bitmap arrives as the data extra and replaces both the avatar and the head
        // image.
        if (i == 96 && j == -1) {
            avatar = (Bitmap) intent1.getParcelableExtra("data");
            ImageView imageview = (ImageView) findViewById(R.id.uie_iv_head);
            imageview.setImageBitmap(avatar);
            modified = 1;
        }
        // Unlike the other branches, this one runs whatever the result code is.
        if (i == 98) {
            cameraHelper.cropTempImage();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.actionbar_right_firstbtn:
                // Nothing is queued when validation fails; the failing check has already shown its
                // own message.
                if (!readAndValidate(true))
                    return;
                com.pellevel.honeycomb.utils.TaskQueue.getInstance().enqueue(Boolean.valueOf(false), new UserInfoSubmitTask(this), null);
                break;
            case R.id.uie_iv_head_overlay:
                showAvatarChoice();
                break;
            case R.id.uie_ll_city:
                Intent intent = new Intent(this, CityChoiceFirstActivity.class);
                startActivityForResult(intent, 3);
                break;
            case R.id.uie_ll_birthday:
            	InputMethodManager inputMethodManager = (InputMethodManager)this.getSystemService("input_method");
            	// getCurrentFocus can return null when no view has focus, and both this line and
            	// the popup's showAtLocation use it.
            	inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
            	showBirthdayPicker();
                break;
            case R.id.t2l_btn_entertime:
                // The split expects formatDate to write year, month and day in that order
                // separated by hyphens. The picked month is compared with Calendar.MONTH plus one
                // because Calendar months start at zero.
                String birthDateNew = com.pellevel.honeycomb.utils.DateUtils.formatDate(birthCalendar.getTime());
                String dateParts[] = Pattern.compile("[-]").split(birthDateNew);
                Calendar cal = Calendar.getInstance();
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH) + 1;
                int day = cal.get(Calendar.DATE);
                int weqYear = Integer.parseInt(dateParts[0]);
                int weqMonth = Integer.parseInt(dateParts[1]);
                int weqDay = Integer.parseInt(dateParts[2]);
                // The three checks together reject any date after today, comparing year first,
                // then month, then day.
                if (weqYear > year) {
                    Toast.makeText(this, "\u751f\u65e5\u5e74\u4efd\u4e0d\u80fd\u5927\u4e8e\u5f53\u524d\u5e74\u4efd", Toast.LENGTH_SHORT).show();
                } else if (weqYear == year && weqMonth > month) {
                    Toast.makeText(this, "\u751f\u65e5\u6708\u4efd\u4e0d\u80fd\u5927\u4e8e\u5f53\u524d\u6708\u4efd", Toast.LENGTH_SHORT).show();
                } else if (weqYear == year && weqMonth == month && weqDay > day) {
                    Toast.makeText(this, "\u751f\u65e5\u65e5\u671f\u4e0d\u80fd\u5927\u4e8e\u5f53\u524d\u65e5\u671f", Toast.LENGTH_SHORT).show();
                } else {
                    TextView textview2 = (TextView) findViewById(R.id.uie_tv_birthday);
                    // The label and the confirmed date are updated here. readAndValidate later
                    // takes the date from confirmedBirthCalendar.
                    textview2.setText(com.pellevel.honeycomb.utils.DateUtils.formatDate(birthCalendar.getTime()));
                    confirmedBirthCalendar = birthCalendar;
                    popupWindow.dismiss();
                }
                break;
            case R.id.t2l_btn_quxiaotime:
                popupWindow.dismiss();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            System.out.print("\u6a2a\u5c4f");
        else
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
            System.out.print("\u7ad6\u5c4f");
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitleBarImage(R.string.uie_title_str, -1);
        setSpinnerColor(R.string.uie_rightbtn_str, 1);
        setRightButtonListener(this, 1);
        ((ImageView) findViewById(R.id.uie_iv_head_overlay)).setOnClickListener(this);
        ((RelativeLayout) findViewById(R.id.uie_ll_city)).setOnClickListener(this);
        ((RelativeLayout) findViewById(R.id.uie_ll_birthday)).setOnClickListener(this);
        genderGroup = (RadioGroup) findViewById(R.id.rs_tg_sex);
        cameraHelper = new com.pellevel.honeycomb.camera.CameraHelper(this);
        loadEditInfo();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent) {
        // A repeat count of 0 skips auto-repeat. Other keys go to the default
        // handling.
        if (i != KeyEvent.KEYCODE_BACK)
            return super.onKeyDown(i, keyevent);
        // Back is always reported as handled, including repeats that do nothing. When
        // hasUnsavedChanges returns false, a confirm dialog is shown; when it returns true, the
        // screen finishes at once.
        if (i == KeyEvent.KEYCODE_BACK && keyevent.getRepeatCount() == 0)
            if (!hasUnsavedChanges()) {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
                builder.setMessage("\u662f\u5426\u653e\u5f03\u4fee\u6539\uff1f");
                builder.setNegativeButton("\u53d6\u6d88", new UserInfoEditDismissListener(this));
                builder.setPositiveButton("\u786e\u5b9a", new UserInfoEditExitListener(this));
                builder.show();
            } else {
                finish();
            }
        return true;
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        modified = 1;
    }
}

/*
 * Second registration step, where the user fills in a profile: name, nickname, gender,
 * introduction, company, school, email, city, birthday and avatar. The action-bar right button
 * runs validateInput for length limits and maps the checked gender button to an
 * AppConfig.GENDER_OPTIONS entry. It then passes the field texts and avatarBytes to submitProfile,
 * which either queues a RegisterSecondSubmitTask on TaskQueue or shows a dialog through DialogHost
 * on the UI thread. The avatar comes from a gallery pick cropped by CropImage or from a camera
 * photo, and both paths end as JPEG bytes in avatarBytes. The birthday popup keeps three wheels in
 * step through updateBirthdayWheels, which stores the pick in birthday for the OK button to
 * display, and the back key skips ahead to FriendInviteActivity.
 */
package com.pellevel.honeycomb.activity;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.logging.DefaultLogger;
import com.pellevel.honeycomb.AppConfig;
import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.activity.friend.FriendInviteActivity;
import com.pellevel.honeycomb.camera.CameraHelper;
import com.pellevel.honeycomb.serializable.bean.Customer;
import com.pellevel.honeycomb.utils.BitmapUtils;
import com.pellevel.honeycomb.utils.DateUtils;
import com.pellevel.honeycomb.utils.DialogUtils;
import com.pellevel.honeycomb.utils.TaskQueue;
import com.pellevel.honeycomb.utils.TextFormatUtils;
import com.pellevel.honeycomb.utils.crop.CropImage;
import com.pellevel.honeycomb.utils.crop.ImageFileUtils;
import com.pellevel.honeycomb.widget.picker.WheelView;
import com.pellevel.honeycomb.widget.picker.WheelChangeListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

public class RegisterSecondActivity extends BaseActionBarActivity{
	/**
	 * onCreate binds nameEdit to R.id.editNick and nicknameEdit to R.id.editAvatar, so field names
	 * and layout ids do not match one to one.
	 */
	private EditText nicknameEdit, nameEdit, companyEdit,  introEdit, emailEdit,
			schoolEdit;
	private RadioGroup genderGroup;
	private TextView cityView;
	private Intent intent;
	private final String imageMimeType = "image/*";
	private Bitmap avatarBitmap = null;
	/**
	 * Stays null until a camera photo or a crop result arrives; in that case submitProfile is
	 * given null for the avatar.
	 */
	byte[] avatarBytes = null;
	int cityId;
	
	/**
	 * Request codes for startActivityForResult; onActivityResult also handles 96 (crop) and 98
	 * (CameraHelper) as literals next to these.
	 */
	private final int requestGallery = 3, requestCamera = 2, requestCity = 1;

	private CameraHelper cameraHelper;
	private String pendingNickname = null;
	private String name = null;
	private String pendingCompany = null;
	private String intro = null;
	private String pendingSchool = null;
	private String phone;
	private int gender = 0;
	private String company = null;
	private String school = null;
	/**
	 * Set only by updateBirthdayWheels, which runs each time the picker opens, so it is non-null
	 * by the time btnOK is clicked.
	 */
	Calendar birthday;
	private Date birthDate = null;
	Customer customer;
	/**
	 * Index 0 is the album and index 1 the camera; PhotoPickClickListener receives the tapped
	 * index in this order.
	 */
	private String[] sourceOptions = new String[] { "从相册", "从相机" };
	
	private Bitmap previewBitmap = null;

	
	/**
	 * 判断用户是否输入正确信息
	 */
	public boolean validateInput(){
		// Stores trimmed copies in the name, intro, company and school fields. It then checks
		// intro against 120 and company and school against 60, in TextFormatUtils display-length
		// units, and stops at the first failure with a toast; the messages quote half of each
		// limit. Returns true only if all three pass; name, email and nickname are not checked
		// here.
		boolean bool = false ;
		name = nameEdit.getText().toString().trim(); 
		intro = introEdit.getText().toString().trim();
		company = companyEdit.getText().toString().trim();
		school = schoolEdit.getText().toString().trim();
		if(TextFormatUtils.getDisplayLength(intro) > 120){//个人介绍字数
			DialogUtils.showToastMessage("介绍应为60字以内，请重新输入");
		}else{
			if(TextFormatUtils.getDisplayLength(company) > 60){
				DialogUtils.showToastMessage("工作单位应为30字以内，请重新输入");
			}else{
				if(TextFormatUtils.getDisplayLength(school) > 60){
					DialogUtils.showToastMessage("毕业院校应为30字以内，请重新输入");
				}else{
					bool = true ;	
				}
			}
		}
		return bool ;
	}
	
	/**
	 * @param name			用户姓名
	 * @param gender		性别
	 * @param intro			个人介绍
	 * @param avatarBytes	用户头像图片的字节流
	 * @param company		工作单位
	 * @param school		毕业院校
	 * @param email			电子邮箱
	 * @param nickname		昵称
	 */
	public void submitProfile(String name, String gender, String intro, byte[] avatarBytes, 
			String company, String school, String email, String nickname){
		// Repeats the intro limit from validateInput with a centered long toast, so a direct
		// caller still gets the check.
		if(TextFormatUtils.getDisplayLength(intro) > 120){
			//字符个数大于60个中文字符
			Toast toast = Toast.makeText(this, "自我介绍字数不能超过60字", Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			return;
		}

		// An empty name, or one for which TextFormatUtils.containsAt is true, goes straight to the
		// background submit task; any other name leads to a confirm dialog instead, and name is
		// passed on as null.
		if(TextFormatUtils.containsAt(name) || TextUtils.isEmpty(name)){
			TaskQueue.getInstance().enqueue(true, new RegisterSecondSubmitTask(this, email, nickname, name, gender, intro, avatarBytes, company, school),null);
		}else{
			submitProfileOnUiThread(null, gender, intro, avatarBytes, company, school, email, nickname, 
					"不符合邮箱格式规范，是否返回重新编辑？", "提示", "返回编辑", "放弃");
		}
	}
	
	public void submitProfileOnUiThread(String name, String gender, String intro, byte[] avatarBytes, 
			String company, String school, String email, String nickname, String msg, String title, String leftBtnText, String rightBtnText){
		// DialogHost takes rightBtnText before leftBtnText, the reverse of this method's parameter
		// order.
		runOnUiThread(new DialogHost(this, msg, title, rightBtnText, leftBtnText, email, nickname, name, gender, intro, avatarBytes, company, school));
	}
	
	/**
	 *  选择头像来源
	 */
	public void showAvatarDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("选择头像");
		// Each tap on an item reaches PhotoPickClickListener with the item index, which follows
		// sourceOptions order.
		builder.setItems(sourceOptions, new PhotoPickClickListener(this));
		builder.show();
	}
	
	public void goToFriendInvite(){
		Intent i = new Intent(this, FriendInviteActivity.class);
		i.putExtra("isfromregister", true);	//from register page
		startActivity(i);
		// Finishing removes this screen, so back from FriendInviteActivity does not return here.
		finish();
	}

	public void toggleBirthdayPicker() {
		// popupWindow works as a toggle: a tap while it is showing closes it instead of building a
		// new one.
		if(popupWindow != null && popupWindow.isShowing()){
			popupWindow.dismiss();
		}else{
			LayoutInflater inflater = getLayoutInflater();
			View dropDownView = inflater.inflate(R.layout.choice_date, null);
			Calendar calendar = Calendar.getInstance();
			WheelView month = (WheelView) dropDownView.findViewById(R.id.month);
			WheelView year = (WheelView) dropDownView.findViewById(R.id.year);
			WheelView day = (WheelView) dropDownView.findViewById(R.id.day);

			WheelChangeListener listener = new BirthdayWheelChangeListener(this, year, month, day);

			// Month items are 0-based like Calendar.MONTH, so curMonth indexes months directly.
			int curMonth = calendar.get(Calendar.MONTH);
			String months[] = new String[] { "一月", "二月", "三月", "四月", "五月", "六月", "七月", "八月",
					"九月", "十月", "十一月", "十二月" };
			month.setViewAdapter(new SelectedTextArrayAdapter(this, this, months, curMonth));
			month.setCurrentItem(curMonth);
			month.addChangeListener(listener);

			int curYear = calendar.get(Calendar.YEAR);
			// The year wheel runs from 1900 to the current year, and item i means year 1900 + i,
			// e.g. 2000 is item 100.
			year.setViewAdapter(new SelectedTextNumericAdapter(this, this, 1900, curYear, 0));
			year.setCurrentItem(curYear - 1900);
			year.addChangeListener(listener);

			// The day wheel gets its adapter only in updateBirthdayWheels below; this sets today's
			// 0-based index so that call can read it.
			day.setCurrentItem(calendar.get(Calendar.DATE) - 1);
			day.addChangeListener(listener);

			// Builds the day adapter for the starting month and fills birthday before the popup
			// shows.
			updateBirthdayWheels(year, month, day);

			Button okBtn = (Button) dropDownView.findViewById(R.id.btnOK);
			Button cancelBtn = (Button) dropDownView.findViewById(R.id.btnCancel);
			// Both buttons report to this activity's onClick, where btnOK writes birthday to
			// tv_birthday and both dismiss the popup.
			okBtn.setOnClickListener(this);
			cancelBtn.setOnClickListener(this);
			popupWindow = new PopupWindow(dropDownView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			// A PopupWindow needs a background drawable for setOutsideTouchable to dismiss it on
			// outside touches.
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);
			// getCurrentFocus supplies the parent view whose window the popup attaches to, at the
			// bottom of the screen.
			popupWindow.showAtLocation(getCurrentFocus(), Gravity.BOTTOM, 0, 0);
		}
	}

	void updateBirthdayWheels(WheelView wheel, WheelView month, WheelView day) {
		Calendar calendar = Calendar.getInstance();
		// While the wheels show the current month of the current year, days run only from 1 to
		// today's day of month and the wheel jumps to today. Other months allow the month's full
		// length and keep the previous pick, clamped, e.g. 31 becomes 30.
		boolean curr = (month.getCurrentItem() == calendar.get(Calendar.MONTH)
				&& wheel.getCurrentItem() + 1900 == calendar.get(Calendar.YEAR)) ? true : false;
		calendar.set(Calendar.YEAR, 1900 + wheel.getCurrentItem());
		calendar.set(Calendar.MONTH, month.getCurrentItem());
		// Actual length of the chosen month, e.g. 29 for February 2000 and 28 for February 1900.
		int maxDay = calendar.getActualMaximum(Calendar.DATE);
		// E.g. day item 30 (the 31st) in February 1999 gives min(28, 31) = 28, which becomes item
		// 27.
		int chooseDay = Math.min(maxDay, day.getCurrentItem() + 1);
		if (curr) {
			day.setViewAdapter(new SelectedTextNumericAdapter(this, this, 1, calendar
					.get(Calendar.DATE), calendar.get(Calendar.DATE) - 1));
			day.setCurrentItem(calendar.get(Calendar.DATE) - 1, true);
		} else {
			day.setViewAdapter(new SelectedTextNumericAdapter(this, this, 1, maxDay, calendar
					.get(Calendar.DATE) - 1));
			day.setCurrentItem(chooseDay - 1, true);
		}
		// birthday aliases this same Calendar; the DATE set here from the 0-based item is
		// overwritten below with item + 1, so the stored date matches the wheel.
		calendar.set(Calendar.DATE, day.getCurrentItem());
		birthday = calendar;
		// YEAR already holds 1900 + item from above, so setting it again leaves the value
		// unchanged.
		birthday.set(Calendar.YEAR, wheel.getCurrentItem() + 1900);
		birthday.set(Calendar.DATE, day.getCurrentItem() + 1);
	}
	
	@Override
	protected void addContentLayout(int layoutId) {
		// The views looked up here must exist in the layout handled by super. The city row and the
		// city label both open the city picker, and the birthday row opens the wheel popup, all
		// through onClick.
		super.addContentLayout(layoutId);
		
		cityView = (TextView) findViewById(R.id.tv_city_id);
		cityView.setOnClickListener(this);
		
		((RelativeLayout) findViewById(R.id.rl_city)).setOnClickListener(this);
		((RelativeLayout) findViewById(R.id.rl_birthday_choice)).setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		ContentResolver cr = this.getContentResolver();
		// Gallery pick: the image is saved to a temp PNG and handed to CropImage for a 1:1, 120 x
		// 120 crop whose result returns under request code 96.
		if (requestCode == requestGallery && resultCode == RESULT_OK) {
			Uri uri = data.getData();
			try {
				Bitmap originImg = MediaStore.Images.Media.getBitmap(cr, uri);
				File f = ImageFileUtils.saveBitmap(originImg, "TEMPIMG.png");
				Intent intent = new Intent(this, CropImage.class);
				Bundle extras = new Bundle();
				extras.putString("circleCrop", "true");
				intent.putExtra("aspectX", 1);
				intent.putExtra("aspectY", 1);
				intent.putExtra("outputX", 120);
				intent.putExtra("outputY", 120);
				intent.setDataAndType(Uri.fromFile(f), imageMimeType);
				intent.putExtras(extras);
				startActivityForResult(intent, 96);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				DialogUtils.showToastMessage("图片读取失败，请重新选择");
			} catch (IOException e) {
				e.printStackTrace();
				DialogUtils.showToastMessage("图片读取失败，请重新选择");
			}
		}

		// Camera: the photo is read from a fixed path in two passes, bounds first. The sample size
		// is the height over 200, e.g. a 2448-pixel-high photo gives 12 and about 204 pixels;
		// heights under 200 give 0, which is raised to 1.
		if (requestCode == requestCamera && resultCode == RESULT_OK) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile("/sdcard/camera.jpg", options);
			options.inJustDecodeBounds = false;
			int sampleSize = (int) (options.outHeight / (float) 200);
			if (sampleSize <= 0)
				sampleSize = 1;
			options.inSampleSize = sampleSize;
			Bitmap aBitmap = BitmapFactory.decodeFile("/sdcard/camera.jpg", options);
			// Scaled to 120 x 120, the same size as the crop output in the gallery path.
			avatarBitmap = BitmapUtils.scaleBitmapToFit(getApplicationContext(), 120, 120, aBitmap);
			((ImageView) findViewById(R.id.iv_avatar)).setImageBitmap(avatarBitmap);

			// This camera path and the crop result at 96 both fill avatarBytes, which
			// submitProfile sends.
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// Compress image to lower quality scale 1 - 100
			avatarBitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
			avatarBytes = baos.toByteArray();			
		}

		if (requestCode == 96 && resultCode == RESULT_OK) {
			// The crop activity returns the bitmap itself in the "data" extra, which is shown and
			// compressed the same way as the camera photo.
			avatarBitmap = (Bitmap) data.getParcelableExtra("data");
			((ImageView) findViewById(R.id.iv_avatar)).setImageBitmap(avatarBitmap);
			ByteArrayOutputStream cropOut = new ByteArrayOutputStream();
			avatarBitmap.compress(Bitmap.CompressFormat.JPEG, 80, cropOut);
			avatarBytes = cropOut.toByteArray();
		}

		// Handled for any resultCode; CameraHelper then crops its temp image.
		if (requestCode == 98) {
			cameraHelper.cropTempImage();
		}
		
		if (requestCode == requestCity) {
			// Only a successful result with a real city id changes anything. The city goes into
			// the static AppConfig fields, visible to the rest of the app, and into this screen's
			// cityId and label.
			if (resultCode == RESULT_OK && data.getIntExtra("cityid", -1) != -1) {
				AppConfig.cityName = data.getStringExtra("cityname");
				AppConfig.cityCode=data.getIntExtra("cityid", -1);
				cityId = data.getIntExtra("cityid", -1);
				cityView.setText(data.getStringExtra("cityname"));
			}
		}
	}

	@Override
	public void onClick(View v) {
		// super handles its own clicks first; ids not matched below do nothing more here.
		super.onClick(v);
		InputMethodManager imm = null;
		switch (v.getId()) {
		case R.id.actionbar_right_firstbtn:
			// Texts are passed as typed and untrimmed, while validateInput checked trimmed copies.
			if(validateInput()){
				int sex = genderGroup.getCheckedRadioButtonId();
				DefaultLogger.createLogger(getClass()).log("sex={0}", sex);
				// When no button is checked the id is -1, which falls to default and sends a null
				// gender.
				switch(sex){
				case R.id.f1:
					submitProfile(nameEdit.getText().toString(), AppConfig.GENDER_OPTIONS[0], introEdit.getText().toString(), avatarBytes, 
							companyEdit.getText().toString(), schoolEdit.getText().toString(), emailEdit.getText().toString(), nicknameEdit.getText().toString());
					break;
				case R.id.f2:
					submitProfile(nameEdit.getText().toString(), AppConfig.GENDER_OPTIONS[1], introEdit.getText().toString(), avatarBytes, 
							companyEdit.getText().toString(), schoolEdit.getText().toString(), emailEdit.getText().toString(), nicknameEdit.getText().toString());
					break;
				default:
					submitProfile(nameEdit.getText().toString(), null, introEdit.getText().toString(), avatarBytes, 
							companyEdit.getText().toString(), schoolEdit.getText().toString(), emailEdit.getText().toString(), nicknameEdit.getText().toString());
					break;
				}
			}
			break;
		case R.id.rl_city:
		// Row and label share one handler; the picked city returns under requestCity.
		case R.id.tv_city_id:
			Intent i = new Intent(this,CityChoiceFirstActivity.class);
			startActivityForResult(i, requestCity);			
			break;

		case R.id.btnCancel:
			popupWindow.dismiss();
			break;
		case R.id.btnOK:
			((TextView) findViewById(R.id.tv_birthday)).setText(DateUtils.formatDate(birthday.getTime()));
			popupWindow.dismiss();
			break;

		case R.id.rl_avatar:
			showAvatarDialog();
			break;

		case R.id.rl_birthday_choice:
			// Hides the soft keyboard for the focused view before the popup is toggled;
			// getCurrentFocus must be non-null here.
			imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			
			 imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
			 InputMethodManager.HIDE_NOT_ALWAYS);
			 
			toggleBirthdayPicker();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		com.e.a.a_2.a(this, "进入页面_完善资料页");
		
		setTitleBarImage(R.string.rs_title_str, -1);
		setSpinnerColor(R.string.rs_rightbtn_str, 1);
		
		
		setRightButtonListener(this, 1);
		intent = getIntent();
		// phone comes from the previous step's intent and stays null if the extra is absent.
		phone = intent.getStringExtra("phone");
		// cameraHelper must exist before any request-98 result reaches onActivityResult.
		cameraHelper = new CameraHelper(this);

		companyEdit = (EditText) findViewById(R.id.editCompany);
		nameEdit = (EditText) findViewById(R.id.editNick);
		genderGroup = (RadioGroup) findViewById(R.id.genderGroup);
		introEdit = (EditText) findViewById(R.id.editIntro);
		schoolEdit = (EditText) findViewById(R.id.editSchool);
		emailEdit = (EditText) findViewById(R.id.editEmail);
		nicknameEdit = (EditText) findViewById(R.id.editAvatar);

		((RelativeLayout) findViewById(R.id.rl_avatar)).setOnClickListener(this);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 按下的如果是BACK
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back skips the profile: goToFriendInvite finishes this screen and true consumes the
			// key; other keys return false without reaching the base class.
			goToFriendInvite();
			return true;
		} 
		return false;
	}

}

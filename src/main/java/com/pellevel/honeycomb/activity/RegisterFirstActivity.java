/*
 * Collects the SMS verification code, name and password for phone registration, checks them
 * locally and hands a valid form to RegisterSubmitTask on the shared TaskQueue. onCreate reads the
 * phone number and avatar source from the launching intent, turns the avatar into bytes and starts
 * the resend countdown runnable. The right action-bar button runs the Chinese-character and
 * agreement-checkbox checks and then checkInputAndRegister. onRegisterSuccess stores the new
 * customer in UserDataManager and AppConfig and shows the done dialog on the UI thread. The intent
 * field is shared: checkInputAndRegister replaces it, and onRegisterSuccess and onKeyDown reuse
 * it.
 */
package com.pellevel.honeycomb.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.pellevel.honeycomb.AppConfig;
import com.pellevel.honeycomb.MyApplication;
import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.activity.friend.FriendInviteActivity;
import com.pellevel.honeycomb.serializable.bean.Customer;
import com.pellevel.honeycomb.statistics.MobclickAgent;
import com.pellevel.honeycomb.utils.BitmapIoUtils;
import com.pellevel.honeycomb.utils.ImageCache;
import com.pellevel.honeycomb.utils.RegionRepository;
import com.pellevel.honeycomb.utils.ScreenUtils;
import com.pellevel.honeycomb.utils.TaskQueue;

import app.text.ChineseTextChecker;

import java.util.regex.Pattern;

public class RegisterFirstActivity extends BaseActionBarActivity
{
    private EditText codeInput;
    /**
     * Compressed avatar image. onCreate fills it only when the launch intent has no picaddress
     * extra; otherwise it stays null.
     */
    private byte[] avatarBytes;
    private String fileAddress;
    private EditText nameInput;
    private EditText passwordInput;
    private final int defaultStep = 2;
    /**
     * Holds the launch intent after onCreate. checkInputAndRegister replaces it with an intent for
     * RegisterSecondActivity.
     */
    Intent intent;
    Customer customer;
    String phone;
    /**
     * Package-private like the fields below it, so other classes in this package, such as the
     * countdown runnable, can read and change them.
     */
    int countdownSeconds = 60;
    boolean resendEnabled = false;
    Handler handler;
    AlertDialog.Builder dialogBuilder = null;
    Button resendButton;
    Runnable countdownTask;
    private String picAddress;

    public static boolean isSingleByteChar(char sc)
    {
    	// char is unsigned, so sc/128 is zero only for values 0 to 127, the ASCII range: 'a' (97)
    	// gives true and any CJK character gives false.
    	if(sc/128 == 0)
    		return true;
    	else 
    		return false;
    }
	// Characters outside the single-byte range count as two.
	public static int getDisplayLength(String input) {
		int displayLen = 0;
		
		if(input == null || input.length() == 0)
			return displayLen;
		
		char[] ch_ar = input.toCharArray();
		
		// For "ab" followed by one CJK character the sum is 1 + 1 + 2 = 4.
		for(int i = 0; i < ch_ar.length; i++) {
			displayLen ++;
			if(!isSingleByteChar(ch_ar[i]))
				displayLen ++;
		}
		return displayLen;
	}
    public void submitRegistration(String phoneNumber, String name, String userNickname, String password, int code)
    {
    	
        // The RegisterSubmitTask constructor takes name before phoneNumber, so its argument order
        // differs from this method's parameter order.
        TaskQueue.getInstance().enqueue(Boolean.valueOf(true), new RegisterSubmitTask(this, name, phoneNumber, password, userNickname, code), null);
    }

    public void checkInputAndRegister()
    {
    // The new intent replaces the launch intent before any check runs, so it stays replaced even
    // when validation fails. onRegisterSuccess and onKeyDown later use this one.
    intent=new Intent(this,RegisterSecondActivity.class);
    // The checks run in a fixed order and stop at the first failure with a centered long toast:
    // code empty, code over 10 display units, name empty, password empty, name outside 4 to 18
    // units, password pattern, code not an int.
    if (getDisplayLength(codeInput.getText().toString().trim())==0)
    {
    	Toast toast2=Toast.makeText(this, "验证码不能为空,请重新输入", Toast.LENGTH_LONG);
    	toast2.setGravity(Gravity.CENTER_HORIZONTAL |Gravity.CENTER_VERTICAL, 0, 0);
    	toast2.show();
    }
    else if (getDisplayLength(codeInput.getText().toString().trim())>10)
    {
    	Toast toast2=Toast.makeText(this, "验证码长度错误,请重新输入", Toast.LENGTH_LONG);
    	toast2.setGravity(Gravity.CENTER_HORIZONTAL |Gravity.CENTER_VERTICAL, 0, 0);
    	toast2.show();
    }
    else
    {
    	if (getDisplayLength(nameInput.getText().toString().trim())==0)
    	{
    		Toast toast2=Toast.makeText(this, "姓名不能为空,请重新输入", Toast.LENGTH_LONG);
    		toast2.setGravity(Gravity.CENTER_HORIZONTAL |Gravity.CENTER_VERTICAL, 0, 0);
    		toast2.show();
    	}
    	else
    	{
    		if (getDisplayLength(passwordInput.getText().toString().trim())==0)
        	{
    			Toast toast2=Toast.makeText(this, "密码不能为空,请重新输入", Toast.LENGTH_LONG);
    			toast2.setGravity(Gravity.CENTER_HORIZONTAL |Gravity.CENTER_VERTICAL, 0, 0);
    			toast2.show();
    		}
    		else
    		{
    			// Name bounds use display length: two CJK characters count 4 and pass, while three
    			// ASCII letters count 3 and fail.
    			if ((getDisplayLength(nameInput.getText().toString().trim())>18)||(getDisplayLength(nameInput.getText().toString().trim())<4))
    			{
    				Toast toast2=Toast.makeText(this, "姓名错误,请重新输入", Toast.LENGTH_LONG);
    				toast2.setGravity(Gravity.CENTER_HORIZONTAL |Gravity.CENTER_VERTICAL, 0, 0);
    				toast2.show();
    			}
    			else
    			{
        boolean flag;
        // matches() needs the whole untrimmed password to be 6 to 18 letters, digits or
        // underscores. "abc_12" passes, but "abc-12" or a leading space fails, even though the
        // empty check above used trimmed text.
        flag = Pattern.compile("\\w{6,18}").matcher(passwordInput.getText().toString()).matches();
        if(flag)
        {
        	int code;
        	try
        	{
        		// The 10-unit limit still lets "9999999999" through, which is beyond int range.
        		// parseInt then throws and the catch reports a format error.
        		code = Integer.parseInt(codeInput.getText().toString().trim());
        	}
        	catch(NumberFormatException e)
        	{
        		Toast toast2=Toast.makeText(this, "验证码格式错误,请重新输入", Toast.LENGTH_LONG);
        		toast2.setGravity(Gravity.CENTER_HORIZONTAL |Gravity.CENTER_VERTICAL, 0, 0);
        		toast2.show();
        		return;
        	}
        	intent.putExtra("isphone",true);
            // The name goes as null and the nameInput text goes as the nickname. The phone comes
            // from the launch intent.
            submitRegistration(phone, null, nameInput.getText().toString(), passwordInput.getText().toString(), code);
        }else{
        	Toast toast2=Toast.makeText(this, "密码格式错误,请重新输入", Toast.LENGTH_LONG);
    		toast2.setGravity(Gravity.CENTER_HORIZONTAL |Gravity.CENTER_VERTICAL, 0, 0);
    		toast2.show();
        	                        }
    }
    }
    }
    }
    }

    /**
     * Needs customer to be non-null. clearUser runs first so the values set after it are kept. The
     * shop-editor city is copied from the city stored just before it.
     */
    public void onRegisterSuccess()
    {
        RegionRepository regionrepository = new RegionRepository();
        UserDataManager.getInstance().clearUser();
        UserDataManager.getInstance().setUserId(customer.getCustomerId());
        UserDataManager.getInstance().setUserNickname(customer.getName());
        UserDataManager.getInstance().setCityId(regionrepository.getRegionCode("\u5317\u4EAC"));
        UserDataManager.getInstance().setCityName("\u5317\u4EAC");
        UserDataManager.getInstance().setShopEditorCityId(UserDataManager.getInstance().getCityId());
        UserDataManager.getInstance().setShopEditorCityName(UserDataManager.getInstance().getCityName());
        AppConfig.userId = customer.getCustomerId();
        AppConfig.currentDistrict = customer.getLoginName();
        intent.putExtra("phone", customer.getPhone());
        MobclickAgent.onEventWithValue(this, "Register", 1, "Success");
        // Going through runOnUiThread lets this method be called from a worker thread while the
        // dialog still shows on the UI thread.
        runOnUiThread(new RegisterDoneDialogRunnable(this));
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Request code 2 is the one onClick uses for RegisterQuickActivity, whose action-bar
        // button returns RESULT_OK. This screen then finishes with islogin set; -1 is the value of
        // RESULT_OK.
        if(requestCode == 2 && resultCode== Activity.RESULT_OK)
        {
            Intent intent1 = new Intent();
            intent1.putExtra("islogin", true);
            setResult(-1, intent1);
            finish();
        }
    }

    public void onClick(View view)
    {
        super.onClick(view);
        switch(view.getId())
        {
        case R.id.rf_btn_norecive: 
            // Carries the typed name and password to RegisterQuickActivity and waits for its
            // result under request code 2.
            Intent intent2 = new Intent();
            intent2.setClass(this, RegisterQuickActivity.class);
            intent2.putExtra("name", nameInput.getText().toString());
            intent2.putExtra("password", passwordInput.getText().toString());
            startActivityForResult(intent2, 2);
            break;
        case R.id.actionbar_right_firstbtn: 
        case R.id.rightButton: 
        	// A password containing Chinese is rejected here, before the agreement checkbox and
        	// before checkInputAndRegister.
        	boolean flag1 = ChineseTextChecker.containsChinese(passwordInput.getText().toString());
        	if(flag1)
        	{
        		Toast toast1 = Toast.makeText(this, "密码格式错误", Toast.LENGTH_LONG);
        		toast1.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL, 0, 0);
        		toast1.show();
        		return;
        	} 
            CheckBox ck = (CheckBox)findViewById(R.id.register_retrieve_checkbox);
        		if(!ck.isChecked()){
        			Toast toast2 = Toast.makeText(this, "请阅读并同意相关协议", Toast.LENGTH_LONG);
        			toast2.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL, 0, 0);
        			toast2.show();
        			return;
        		} 
        	checkInputAndRegister();
            break;
        case R.id.rf_btn_resentcode: 
            // Asks for the code again through RegisterFirstSubmitTask on the same TaskQueue.
            TaskQueue.getInstance().enqueue(Boolean.valueOf(true), new RegisterFirstSubmitTask(this), null);
            break;
        case R.id.rf_tv_xiyi: 
            Intent intent = new Intent();
            intent.setClass(this, RegisterXieyiActivity.class);
            startActivity(intent);
            
            break;
        default:
            break;
        }
    }

    protected void onCreate(Bundle bundle)
    {
       
        super.onCreate(bundle);
        com.e.a.a_2.a(this,"进入页面_注册填写验证码页");
        setSpinnerColor(R.string.rf_rightbtn_str, 1);
        setTitleBarImage(R.string.rf_title_str, -1);
        setRightButtonListener(this, 1);
        ScreenUtils.initMetrics(getApplicationContext());
        codeInput = (EditText)findViewById(R.id.rf_etxt_code);
        nameInput = (EditText)findViewById(R.id.rf_etxt_nickname);
        passwordInput = (EditText)findViewById(R.id.rf_etxt_pwd);
        resendButton = (Button)findViewById(R.id.rf_btn_resentcode);
        // The resend button starts disabled because resendEnabled is false. Its label shows the
        // starting count of 60.
        resendButton.setClickable(resendEnabled);
        resendButton.setEnabled(resendEnabled);
        resendButton.setOnClickListener(this);
        resendButton.setText("\u91CD\u53D1(60)");
        View noReceiveButton = findViewById(R.id.rf_btn_norecive);
        noReceiveButton.setOnClickListener(this);
        intent = getIntent();
        phone = intent.getStringExtra("phone");
        picAddress = intent.getStringExtra("picaddress");
        // Without picaddress, the avatar comes from fileaddress (decoded, then compressed with 50)
        // or else from the cached "cover" drawable. With picaddress present, avatarBytes stays
        // null.
        if(picAddress == null)
        {
            fileAddress = intent.getStringExtra("fileaddress");
            if(!TextUtils.isEmpty(fileAddress))
            {
                Bitmap bitmap = BitmapIoUtils.decodeBitmapFile(fileAddress);
                avatarBytes = BitmapIoUtils.compressAndRecycle(bitmap, 50);
            } else
            {
                BitmapDrawable bitmapdrawable = (BitmapDrawable)ImageCache.getInstance().getCached("cover");
                avatarBytes = BitmapIoUtils.drawableToBytes(bitmapdrawable);
            }
        }
        handler = new Handler();
        countdownTask = new ResendCodeCountdownRunnable(this);
        // The countdown runnable is first posted one second after creation.
        handler.postDelayed(countdownTask, 1000L);
        View tv7 = findViewById(R.id.rf_tv_xiyi);
        tv7.setOnClickListener(this);

    }

    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        boolean flag = true;
        // Only KEYCODE_BACK is consumed. With no dialogBuilder the screen finishes.
        // Otherwise the reused intent goes to FriendInviteActivity and this activity stays open.
        if(i != KeyEvent.KEYCODE_BACK)
            flag = false;
        else
        if(dialogBuilder == null)
            finish();
        else
        {
            MobclickAgent.onEventWithValue(this, "Register", 2, "Skip");
            MobclickAgent.onEventEnd(MyApplication.getInstance(), "Register");
            intent.putExtra("isfromregister", true);
            intent.setClass(this, FriendInviteActivity.class);
            startActivity(intent);
        }
        return flag;
    }



}

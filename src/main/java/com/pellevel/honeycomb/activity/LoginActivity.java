/*
 * Login screen: it checks a phone-number username and a password, then passes both to
 * LoginTaskCallback through the shared TaskQueue. onCreate wires the login and forgot-password
 * buttons and an action-bar register button to onClick. It also posts LoginTouchAreaRunnable on
 * the input container and shows the app's version name. Registration replaces this screen, while
 * password recovery opens on top of it. Pressing back leaves for UserGuideActivity.
 */
package com.pellevel.honeycomb.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.logging.DefaultLogger;
import app.text.ChineseTextChecker;
import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.serializable.bean.Customer;
import com.pellevel.honeycomb.utils.DialogUtils;
import com.pellevel.honeycomb.utils.TaskQueue;
import com.pellevel.honeycomb.utils.TextFormatUtils;

public class LoginActivity extends BaseActionBarActivity {
	
	EditText usernameInput,passwordInput;
	
	private int loginMode = 0;
	
	private String pendingMessage = null;
    private com.baidu.location.c locationHelper = null;
    private com.baidu.location.e locationClient = null;
    
    Customer customer;
    
    private Button loginButton;
	
	
	@Override
	protected void addContentLayout(int res) {		
		super.addContentLayout(res);
	}


	/**
	 * Checks run in a fixed order and only the first failure is reported: empty username, empty
	 * password, a password containing Chinese characters, then a username that is not a phone
	 * number. The last case gets a dialog instead of a toast. Only input that passes all four
	 * checks is enqueued, so an empty username with an empty password shows just the username
	 * toast. Both arguments must be non-null, since length() is called on them.
	 */
	public void login(String username, String password){
		if (username.length() <= 0) {
            DialogUtils.showToast(this, "请输入用户名");
        } else if (password.length() <= 0) {
            DialogUtils.showToast(this, "密码不能为空");
        } else if (ChineseTextChecker.containsChinese(password)) {
            DialogUtils.showToast(this, "密码格式错误");
        } else if (!TextFormatUtils.isPhoneNumber(username)){
        	DialogUtils.showSingleButtonDialog(this,
        			"提示",
        			"手机号码格式错误，请重新输入",
        			new LoginDismissListener(this));
        }
        else {        	
        	TaskQueue.getInstance().enqueue(false, new LoginTaskCallback(this, username, password), null);
        }
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch(v.getId()){
			case R.id.buttonLogin:
				// loginMode is reset to 0 before every login started from this button.
				loginMode = 0;
				login(
						usernameInput.getText().toString(),
						passwordInput.getText().toString()
						);
			break;
			case R.id.actionbar_right_firstbtn:
				// 注册
				Intent itRegister = new Intent(this,RegisterStartActivity.class);
				// Registration starts with the extra loginactivity=1 and this screen finishes, so
				// it is not left on the back stack.
				itRegister.putExtra("loginactivity", 1);
				startActivity(itRegister);
				finish();
			break;
			case R.id.btnForgetPasswrod:
				// Password recovery opens without finish(), so going back from it returns to this
				// login screen.
				Intent it = new Intent();
		        it.setClass(this, SearchPasswordFirstActivity.class);
		        this.startActivity(it);
     			break;
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);

        
		setActionBarTitles("登录", null);
        setRightButtonText("注册", 1);
        setRightButtonListener(this, 1);
        
        
		// px and dip only feed the log line below; nothing else in this class reads them.
		float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				90, getResources().getDisplayMetrics());
		float dip = TypedValue.complexToDimension(135,
				getResources().getDisplayMetrics());
		
		String remark = "px={0},dip={1}";
        DefaultLogger.createLogger(this.getClass()).log(remark, px, dip);
		
        
		loginButton = (Button) findViewById(R.id.buttonLogin);
		usernameInput = (EditText) findViewById(R.id.EditText_username);
		passwordInput = (EditText) findViewById(R.id.EditText_password);
		// The runnable gets the username field's parent, and posting it defers its work to a later
		// UI-thread message instead of running it inside onCreate.
		View box = (View) usernameInput.getParent();
		box.post(new LoginTouchAreaRunnable(this, box));
		loginButton.setOnClickListener(this);
		findViewById(R.id.btnForgetPasswrod).setOnClickListener(this);

        
        TextView version = (TextView) findViewById(R.id.textViewVersion);
        try {
			// If the package lookup fails, the stack trace is printed and the version text keeps
			// whatever the layout gave it.
			version.setText(getPackageManager().getPackageInfo(
					getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	 @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
		 boolean result = false;
	     // Back is consumed: instead of the default behaviour, the guide screen opens and this one
	     // finishes. Any other key returns false, marking it unhandled here.
	     if (keyCode == KeyEvent.KEYCODE_BACK) {
	        result = true;
	        Intent i = new Intent();
	        i.setClass(LoginActivity.this, UserGuideActivity.class);
	        startActivity(i);
	        finish();
	     }
	     return result;
	 }

	@Override
	protected void onResume() {
		super.onResume();
	}
}

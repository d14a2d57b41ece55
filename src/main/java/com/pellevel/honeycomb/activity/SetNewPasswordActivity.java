/*
 * Sets a new password after an SMS verification code, then sends the user to login. onCreate reads
 * phone, email and the "result" extra, which picks the code-sent or failed hint, and starts a
 * once-per-second timer. The right action-bar button validates the code, the password and its
 * confirmation before submitNewPassword queues the resetPassword call. The resend button queues a
 * new code request, restarts countdownTimer with a CountdownTimerTask and disables itself.
 * countdownTimer is cancelled before each restart and in onDestroy.
 */
package com.pellevel.honeycomb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.utils.DialogUtils;
import com.pellevel.honeycomb.utils.ApiClient;
import com.pellevel.honeycomb.utils.ResponseCallback;
import com.pellevel.honeycomb.utils.ResultCallback;
import com.pellevel.honeycomb.utils.TaskQueue;
import com.pellevel.honeycomb.utils.TextFormatUtils;

import org.json.JSONObject;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 忘记密码的时候设置新密码的Activity,只能通过短信的方式
 */
public class SetNewPasswordActivity extends BaseActivity {
	
	/**
	 * Holds the view found by R.id.resendButton; it is disabled after each resend.
	 */
	Button submitButton;
	private EditText codeInput;
	private EditText passwordInput;
	private EditText confirmInput;
	private TextView hintView;
	String newPassword;
	String confirmPassword;
	String phoneNumber;
	private String emailAddress;
	Intent launchIntent;
	private Timer countdownTimer;
	
	/** 请求短信验证码 */
	private void requestVerifyCode(final String phone, final String inviteCode) {
		// Nothing is requested when TextFormatUtils rejects the phone format.
		if (TextFormatUtils.isPhoneNumber(phone)) {
			TaskQueue.getInstance().enqueue(false, new ResultCallback() {
				
				@Override
				public void onResult(Object param) {
					ApiClient.getInstance().requestVerifyCode(phone, inviteCode, new ResponseCallback() {
						@Override
						public boolean onResponseError(Object tag, String error, String message) {
							DialogUtils.showMessageDialogText(SetNewPasswordActivity.this, error, message);
							return true;
						}
						
						@Override
						public void onResponseObject(Object tag, JSONObject jsonObject) {
							// This timer fires every 1000 ms with no initial delay and posts an
							// empty runnable to the UI thread; it is a separate Timer from
							// countdownTimer.
							new Timer().schedule(new TimerTask() {
								@Override
								public void run() {
									SetNewPasswordActivity.this.runOnUiThread(new Runnable() {
										@Override
										public void run() {
										}
									});
									
								}
							}, 0, 1000);
						}
					});
				}
			}, null);
		}
	}

	/**再次请求验证码*/
	private void resendCode(final String phone, final String inviteCode) {
		TaskQueue.getInstance().enqueue(true, new ResultCallback() {
			
			@Override
			public void onResult(Object param) {
				ApiClient.getInstance().requestVerifyCode(phone, inviteCode, new ResponseCallback() {
					@Override
					public boolean onResponseError(Object tag, String error, String message) {
						// The hint here reflects the real outcome of this request and replaces the
						// one onClick set right after queueing it.
						hintView.setText("验证码发送失败");
						DialogUtils.showMessageDialogText(SetNewPasswordActivity.this, error, message);
						return true;
					}
					
					@Override
					public void onResponseObject(Object tag, JSONObject jsonObject) {
						hintView.setText("验证码已经发送到你手机中");
						
					}
				});
			}
		});
	}

	/** 用新密码登录 */
	void login(String username, String password) {
		// LoginTask receives this activity and the credentials; the queue entry gets no extra
		// parameter.
		TaskQueue.getInstance().enqueue(true, new LoginTask(this, username, password), null);
	}

	/** 把设置好的新密码发送到服务器进行准备 */
	public void submitNewPassword() {
		//获取手机号
		phoneNumber = getIntent().getStringExtra("phone").trim();
		//获取手机验证码
		newPassword = codeInput.getText().toString().trim();
		//获取新密码
		confirmPassword = passwordInput.getText().toString().trim();
		
		// Above, newPassword was filled from the code input and confirmPassword from the password
		// input, so resetPassword receives phone, code and password in that order. The phone comes
		// from the "phone" extra, trimmed, and a missing extra throws.
		TaskQueue.getInstance().enqueue(true, new ResultCallback() {
			@Override
			public void onResult(Object param) {
				ApiClient.getInstance().resetPassword(phoneNumber, newPassword, confirmPassword,
				        new ResponseCallback() {
					        @Override
					        public boolean onResponseError(Object tag, String error, String message) {
						        DialogUtils.showMessageDialogText(SetNewPasswordActivity.this, error, message);
						        return true;
					        }
					        
					        @Override
					        public void onResponseObject(Object tag, JSONObject jsonObject) {
						        // The user is sent to LoginActivity once the server accepts the
						        // reset; this activity is not finished.
						        DialogUtils.showToast(SetNewPasswordActivity.this, "新密码设置成功");
						        Intent i = new Intent();
						        i.setClass(SetNewPasswordActivity.this, LoginActivity.class);
						        startActivity(i);
					        }
				        });
			}
		});
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// 设置新密码
			case R.id.actionbar_right_firstbtn:
				String password = passwordInput.getText().toString();
				String confirm = confirmInput.getText().toString();
				// The checks run in order, and each failure returns early, which also skips the
				// super.onClick call below.
				if(TextUtils.isEmpty(codeInput.getText().toString())){
					DialogUtils.showMessageDialogText(SetNewPasswordActivity.this, "", "请输入验证码！");
					return;
				}

				// The password must be 6 to 18 characters and pass TextFormatUtils.isAlphanumeric;
				// "abc12" fails on length 5, while "abc123" meets the length rule. On failure both
				// password fields are cleared, so the user retypes both.
				if (password == null || password.length() < 6 || password.length() > 18 || !TextFormatUtils.isAlphanumeric(password)) {
					DialogUtils.showMessageDialogText(SetNewPasswordActivity.this, "提示", "格式不正确，密码为6到18位数字或字母组成");
					passwordInput.setText("");
					confirmInput.setText("");
					return;
				}
				// The confirmation is compared exactly, without trimming, while submitNewPassword
				// trims the password it sends.
				if (confirm == null || !password.equals(confirm)) {
					DialogUtils.showMessageDialogText(SetNewPasswordActivity.this, "提示", "两次密码输入不一致");
					passwordInput.setText("");
					confirmInput.setText("");
					return;
				}
				
				submitNewPassword();
				break;
			// 再次发送验证码
			case R.id.resendButton:
				resendCode(phoneNumber, null);
				// resendCode only queues the request, so this hint is set at once from the launch
				// extra and later overwritten by the request's own callbacks.
				if (launchIntent.getBooleanExtra("result", false)) {
					hintView.setText("验证码已经发送到你手机中");
				} else {
					hintView.setText("验证码发送失败");
				}
				// 设置倒计时
				if (countdownTimer != null) {
					countdownTimer.cancel();
				}
				countdownTimer = new Timer();
				countdownTimer.schedule(new CountdownTimerTask(this), 0, 1000);
				submitButton.setEnabled(false);
				break;
			default:
				break;
		}
		// Runs for every click not rejected above, including the two handled cases.
		super.onClick(v);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRightButtonText("完成", 1);
		setActionBarTitles("设置新密码", null);
		setRightButtonListener(this, 1);
		submitButton = (Button) findViewById(R.id.resendButton);
		codeInput = ((EditText) findViewById(R.id.codeInput));
		passwordInput = ((EditText) findViewById(R.id.passwordInput));
		confirmInput = ((EditText) findViewById(R.id.confirmPasswordInput));
		hintView = ((TextView) findViewById(R.id.codeHint));
		launchIntent = this.getIntent();
		phoneNumber = launchIntent.getStringExtra("phone");
		emailAddress = launchIntent.getStringExtra("email");
		if (getIntent().getBooleanExtra("result", false)) {
			hintView.setText("验证码已经发送到你手机中");
		} else {
			hintView.setText("验证码发送失败");
		}
		submitButton.setOnClickListener(this);
		countdownTimer = new Timer();
		countdownTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				SetNewPasswordActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
					}
				});
			}
		}, 0, 1000);
	}

	@Override
	protected void onDestroy() {
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
		super.onDestroy();
	}
}

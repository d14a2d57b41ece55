/*
 * Lets a user whose account has a bound email choose to reset the password either by SMS or by
 * email. The phone and email arrive as intent extras, and onCreate shows the email masked. Each
 * button queues a callback on TaskQueue that calls ApiClient. A server error is shown as a dialog,
 * while success opens SetNewPasswordActivity for the SMS path or SearchPasswordMailActivity for
 * the email path, passing phone and email along.
 */
package com.pellevel.honeycomb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.utils.DialogUtils;
import com.pellevel.honeycomb.utils.ApiClient;
import com.pellevel.honeycomb.utils.ResponseCallback;
import com.pellevel.honeycomb.utils.ResultCallback;
import com.pellevel.honeycomb.utils.TaskQueue;

import org.json.JSONObject;

public class SearchPasswordActivity extends BaseActivity
{

	private String phoneNumber;
	private String emailAddress;
	Intent launchIntent;
	private TextView emailHintView;
	private Button phoneButton;
	private Button emailButton;

	/** 通过手机号找回密码 */
	private void resetByPhone(final String phone, final String email)
	{
		TaskQueue.getInstance().enqueue(true, new ResultCallback()
		{

			@Override
			public void onResult(Object param)
			{
				ApiClient.getInstance().requestPasswordReset(phone, email, new ResponseCallback() {
					@Override
					public boolean onResponseError(Object tag, String error, String message)
					{
						DialogUtils.showMessageDialogText(SearchPasswordActivity.this, error, message);
						return true;
					}

					@Override
					public void onResponseObject(Object tag, JSONObject jsonObject)
					{
						DialogUtils.showToast(SearchPasswordActivity.this, "密码重置短信已发送至你的手机，通过短信重新设置密码");
						Intent i = new Intent(SearchPasswordActivity.this, SetNewPasswordActivity.class);
						i.putExtra("phone", phone);
						i.putExtra("email", email);
						// SetNewPasswordActivity reads "result" to choose between its code-sent
						// and send-failed hints; this path always passes true.
						i.putExtra("result", true);
						startActivity(i);

					}
				});
			}
		});

	}

	/** 通过邮箱找回密码 */
	private void resetByEmail(final String phone, final String email)
	{
		TaskQueue.getInstance().enqueue(true, new ResultCallback()
		{
			@Override
			public void onResult(Object param)
			{
				ApiClient.getInstance().sendResetMail(phone, email, new ResponseCallback() {
					@Override
					public boolean onResponseError(Object tag, String error, String message)
					{
						DialogUtils.showMessageDialogText(SearchPasswordActivity.this, error, message);
						return true;
					}

					@Override
					public void onResponseObject(Object tag, JSONObject jsonObject)
					{
						Intent i = new Intent(SearchPasswordActivity.this, SearchPasswordMailActivity.class);
						// SearchPasswordMailActivity shows its mail-sent text only when
						// "btn2Result" is true.
						i.putExtra("btn2Result", true);
						i.putExtra("email", email);
						i.putExtra("phone", phone);
						startActivity(i);
					}
				});
			}
		});

	}

	/** 对电子邮箱地址从第5位到@之前的字符进行掩饰 */
	public String maskEmail(String email)
	{
		int endIndex = email.lastIndexOf('@');
		char[] destination = email.toCharArray();
		for (int i = 4; i < endIndex; i++) {
			destination[i] = '*';
		}
		return new String(destination);
	}

	@Override
	public void onClick(View v)
	{
		Intent i = null;
		switch (v.getId()) {
			case R.id.left_icon_layout:
				i = new Intent();
				i.setClass(SearchPasswordActivity.this, SearchPasswordFirstActivity.class);
				startActivity(i);
				break;
			case R.id.btn_1:
				// The phone path passes a null email to the reset request.
				resetByPhone(phoneNumber, null);
				break;
			case R.id.btn_2:
				resetByEmail(phoneNumber, emailAddress);
				break;
			default:
				super.onClick(v);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		emailHintView = ((TextView) findViewById(R.id.forgetPasswordHint));
		phoneButton = (Button) findViewById(R.id.btn_1);
		emailButton = (Button) findViewById(R.id.btn_2);
		launchIntent = this.getIntent();
		phoneNumber = this.getIntent().getStringExtra("phone");
		emailAddress = this.getIntent().getStringExtra("email");
		// The "email" extra must be present, because maskEmail dereferences it.
		String hintString = "你已经绑定了邮箱：\n" + maskEmail(emailAddress) + "\n你可以选择使用手机号或邮箱找回密码";
		emailHintView.setText(hintString);
		setActionBarTitles("找回密码方式", null);
		setRightButtonText("返回", 0);
		setLeftButtonListener(this);
		phoneButton.setOnClickListener(this);
		emailButton.setOnClickListener(this);
	}
}

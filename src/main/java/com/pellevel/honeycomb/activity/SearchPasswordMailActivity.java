/*
 * Confirms that a password-reset email was sent and lets the user send it again. onCreate shows
 * the sent or failed text depending on the "btn2Result" extra. The resend button reads phone and
 * email from the launching intent and queues a sendResetMail call, showing a toast on success and
 * a dialog on error. The right action-bar button opens LoginActivity.
 */
package com.pellevel.honeycomb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.utils.DialogUtils;
import com.pellevel.honeycomb.utils.ApiClient;
import com.pellevel.honeycomb.utils.ResponseCallback;
import com.pellevel.honeycomb.utils.ResultCallback;
import com.pellevel.honeycomb.utils.TaskQueue;

import org.json.JSONObject;

public class SearchPasswordMailActivity extends BaseActivity
{

	TextView resultTextView;
	private Intent launchIntent;
	Boolean sentFlag = false;

	/** 向服务器发送重置密码的邮件请求 */
	private void sendResetMail(final String phone, final String email)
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
						DialogUtils.showMessageDialogText(SearchPasswordMailActivity.this, error, message);
						return true;
					}

					@Override
					public void onResponseObject(Object tag, JSONObject jsonObject)
					{
						DialogUtils.showToast(SearchPasswordMailActivity.this, "邮件发送成功");
					}
				});
			}
		});
	}

	@Override
	public void onClick(View v)

	{
		Intent i = null;
		switch (v.getId()) {
			case R.id.resendBtn:

				// Values come straight from the launching intent, as SearchPasswordActivity sets
				// them.
				String phone = getIntent().getStringExtra("phone");
				String email = getIntent().getStringExtra("email");
				sendResetMail(phone, email);
				break;
			case R.id.actionbar_right_firstbtn:
				i = new Intent();
				// LoginActivity is started without finishing this activity, so this screen stays
				// on the back stack.
				i.setClass(SearchPasswordMailActivity.this, LoginActivity.class);
				startActivity(i);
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
		setActionBarTitles("邮箱找回", null);
		setRightButtonText("完成", 1);
		setRightButtonListener(this, 1);
		launchIntent = this.getIntent();
		resultTextView = ((TextView) findViewById(R.id.settingNewPasswordHint));
		findViewById(R.id.resendBtn).setOnClickListener(this);
		if (launchIntent.getBooleanExtra("btn2Result", false)) {
			resultTextView.setText("我们已经向您的邮箱发送了密码验证邮件,请通过邮件重新设置密码");
		}
		else {
			resultTextView.setText("邮件发送失败");
		}
	}
}

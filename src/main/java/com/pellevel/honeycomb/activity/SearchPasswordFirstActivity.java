/*
 * Starts password recovery from a phone number typed by the user. Pressing the right action-bar
 * button checks the length, asks the server whether the number exists, and on "success" sends a
 * reset request. Each server call is queued on TaskQueue, and errors are shown in a dialog. The
 * reset reply's "message" selects the next screen: "noEmail" opens SetNewPasswordActivity for the
 * SMS path, and any other value is taken as the bound email and opens SearchPasswordActivity. This
 * activity finishes itself after either navigation.
 */
package com.pellevel.honeycomb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.utils.DialogUtils;
import com.pellevel.honeycomb.utils.ApiClient;
import com.pellevel.honeycomb.utils.ResponseCallback;
import com.pellevel.honeycomb.utils.ResultCallback;
import com.pellevel.honeycomb.utils.TaskQueue;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchPasswordFirstActivity extends BaseActivity
{
	Intent intent;
	EditText phoneInput;

	/** 向服务器发起密码重置请求, 如果有邮箱验证则会返回绑定的邮箱号,没有邮箱的话再发送一次密码重置请求 */
	void requestReset(final String phone, final String email)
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
						DialogUtils.showMessageDialogText(SearchPasswordFirstActivity.this, error, message);
						return true;
					}

					@Override
					public void onResponseObject(Object tag, JSONObject jsonObject)
					{
						String errorMessage = null;
						try {
							// JSONObject.get throws JSONException when "message" is absent; the
							// exception is only printed, errorMessage stays null, and the equals
							// call below then throws a NullPointerException.
							errorMessage = jsonObject.get("message").toString();
						}
						catch (JSONException e) {
							e.printStackTrace();
						}
						if (errorMessage.equals("noEmail")) {// 没有邮箱,则再发一次
							DialogUtils.showToast(SearchPasswordFirstActivity.this, "密码重置短信已发送至你的手机，通过短信重新设置密码");

							Intent i = null;
							i = new Intent(SearchPasswordFirstActivity.this, SetNewPasswordActivity.class);
							i.putExtra("phone", phoneInput.getText().toString());
							i.putExtra("result", true);
							startActivity(i);
							SearchPasswordFirstActivity.this.finish();

						}
						else {// 有邮箱的，弹出选择方式的对弹框
							Intent i = new Intent(SearchPasswordFirstActivity.this, SearchPasswordActivity.class);
							i.putExtra("phone", phone);
							// The reply's message text is passed on as the email address that
							// SearchPasswordActivity masks and displays.
							i.putExtra("email", errorMessage);
							startActivity(i);
							SearchPasswordFirstActivity.this.finish();
						}
					}
				});
			}
		});
	}

	/** 验证手机号是否存在 */
	public void checkPhoneExists(String phone)
	{
		final String phoneStr = phone;
		TaskQueue.getInstance().enqueue(true, new ResultCallback()
		{
			@Override
			public void onResult(Object param)
			{
				ApiClient.getInstance().checkPhone(phoneStr, new ResponseCallback() {
					@Override
					public boolean onResponseError(Object tag, String error, String message)
					{

						DialogUtils.showMessageDialogText(SearchPasswordFirstActivity.this, error, message);
						return true;
					}

					@Override
					public void onResponseObject(Object tag, JSONObject jsonObject)
					{
						String errorMessage = null;
						try {
							// Same "message" lookup as in requestReset; a missing key leaves
							// errorMessage null before the equals call.
							errorMessage = jsonObject.get("message").toString();
						}
						catch (JSONException e) {
							e.printStackTrace();
						}
						if (errorMessage.equals("success")) {
							// The phone is read again from the input field rather than from
							// phoneStr, so the field's current text is what gets sent.
							requestReset(phoneInput.getText().toString(), null);
						}
						else {
							DialogUtils.showMessageDialogText(SearchPasswordFirstActivity.this, "",
							        "用户不存在");
						}
					}
				});
			}
		});
	}

	/** 检查手机号码是否合法 */
	public boolean isPhoneValid()
	{
		// Only the character count is checked. Empty input prompts for a number, any count other
		// than 11 reports a bad format, and exactly 11 passes. So "1380013800", with 10
		// characters, fails, while any 11 characters pass.
		int length = phoneInput.getText().length();
		boolean result = false;
		if (length == 0) {
			DialogUtils.showMessageDialogText(SearchPasswordFirstActivity.this, "",
			        "                请输入手机号码");
		}
		else {
			if (length != 11) {
				DialogUtils.showMessageDialogText(SearchPasswordFirstActivity.this, "",
				        "    手机号码格式不正确!请检查");
			}
			else {
				result = true;
			}
		}
		return result;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setActionBarTitles("找回密码", null);
		setRightButtonText("下一步", 1);
		setRightButtonListener(this, 1);
		intent = new Intent();
		phoneInput = (EditText) findViewById(R.id.inputPhone);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId()) {
			case R.id.actionbar_right_firstbtn:
				// The existence check runs only after the length check passes; its callbacks drive
				// the rest of the flow.
				if (isPhoneValid()) {
					checkPhoneExists(phoneInput.getText().toString());
				}
				break;
			default:
				super.onClick(v);
				break;
		}
	}
}

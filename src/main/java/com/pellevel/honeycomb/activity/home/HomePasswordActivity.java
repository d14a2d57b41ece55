/*
 * Change-password form. addContentLayout sets the title and a right action-bar button and finds
 * the old, new and confirm fields. Tapping that button runs submitPassword, which checks the
 * input. Only when every check passes does it queue a PasswordChangeTask on the TaskQueue.
 */
package com.pellevel.honeycomb.activity.home;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.activity.BaseActionBarActivity;
import com.pellevel.honeycomb.utils.TaskQueue;

import app.text.ChineseTextChecker;

/**
 * @category 修改密码
 * 
 */
public class HomePasswordActivity extends BaseActionBarActivity {
	EditText oldPassword = null;
	EditText newPassword = null;
	private EditText confirmPassword = null;

	@Override
	protected void addContentLayout(int layoutResID) {
		super.addContentLayout(layoutResID);
		setTitleBarImage(R.string.hp_title_str, -1);
		setSpinnerColor(R.string.hp_right_btn_str, 1);
		setRightButtonListener(this, 1);
		oldPassword = (EditText) findViewById(R.id.old_password);
		newPassword = (EditText) findViewById(R.id.new_password);
		confirmPassword = (EditText) findViewById(R.id.confirm_password);
	}

	public void submitPassword() {		
		// Checks run in order, and only the first failure is shown: Chinese characters in old or
		// new, empty old, new differing from confirm, empty new, then new length outside 6 to 18.
		// For example, new "" with confirm "x" reports the mismatch, while new "abc" with confirm
		// "abc" reports the length. Confirm is not checked for Chinese because it has to equal
		// new.
		if (ChineseTextChecker.containsChinese(oldPassword
				.getText().toString())
				|| ChineseTextChecker.containsChinese(newPassword
						.getText().toString())) {
			Toast toast = Toast.makeText(this, "密码格式错误",
					Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} else if (oldPassword.getText().toString().length() == 0) {
			Toast.makeText(this, "旧密码不能为空，请重新输入",
					Toast.LENGTH_LONG).show();
		} else if (!newPassword.getText().toString()
				.equals(confirmPassword.getText().toString())) {
			Toast.makeText(this, "密码两次输入不同，请重新输入",
					Toast.LENGTH_LONG).show();
		
		} else if (newPassword.getText().toString().length() == 0) {
			Toast.makeText(this, "新密码不能为空，请重新输入",
					Toast.LENGTH_LONG).show();
			
		} else if (newPassword.getText().toString()
				.length() < 6
				|| newPassword.getText().toString()
						.length() > 18) {
			Toast.makeText(this,
					"新密码格式需为6-18字母或数字，请重新输入",
					Toast.LENGTH_LONG).show();
			
		} else {
			TaskQueue.getInstance().enqueue(Boolean.valueOf(true),
					new PasswordChangeTask(this), null);
		}

	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.actionbar_right_firstbtn:
			submitPassword();//设置密码验证
			break;
		
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);			
	}
}

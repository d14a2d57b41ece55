/*
 * Each public method runs its HoneycombClient calls synchronously on the caller's thread, then
 * passes one answer to respond or fail. Those post it to the main thread, tagged with the method's
 * name. ApiException and IOException become errors. fetchConfig catches every Exception; in the
 * other methods any other exception is thrown to the caller and no callback happens.
 */
package com.pellevel.honeycomb.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.pellevel.honeycomb.MyApplication;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.serializable.bean.Customer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.List;

/**
 * 回调式接口: 在调用它的后台线程上执行HoneycombClient请求, 结果在主线程交给ResponseCallback,
 * JSON中的"message"为"success"或请求的结果.
 */
public class ApiClient {

	/**
	 * volatile lets a thread that skips the lock in getInstance see a fully built instance.
	 */
	private static volatile ApiClient instance;

	/**
	 * Bound to the main looper, so every callback runs on the main thread, whichever thread made
	 * the call.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	public static ApiClient getInstance() {
		if (instance == null) {
			synchronized (ApiClient.class) {
				// Checked again under the lock, so two threads that both saw null create only one
				// instance.
				if (instance == null)
					instance = new ApiClient();
			}
		}
		return instance;
	}

	/** 向服务器登记推送token */
	public void registerDevice(String regId, ResponseCallback callback) {
		try {
			HoneycombClient.getInstance().insertPushToken(regId);
			respond(callback, "registerDevice", "success");
		} catch (ApiException e) {
			fail(callback, "registerDevice", e);
		} catch (IOException e) {
			fail(callback, "registerDevice", e);
		}
	}

	/** 取回当前用户资料并存入本地 */
	public void syncUserData(ResponseCallback callback) {
		try {
			UserDataManager manager = UserDataManager.getInstance();
			List customers = HoneycombClient.getInstance().getCustomer(manager.getUserId()).getCustomers();
			// Only the first customer is stored. With none, local data is left untouched, yet the
			// answer is still success.
			if (customers.size() > 0) {
				Customer customer = (Customer) customers.get(0);
				manager.setUserNickname(customer.getName());
				manager.setUserPicUrl(customer.getPictureUrl());
				manager.setPicAddress(customer.getArgs().get("cover_picture_url"));
			}
			respond(callback, "syncUserData", "success");
		} catch (ApiException e) {
			fail(callback, "syncUserData", e);
		} catch (IOException e) {
			fail(callback, "syncUserData", e);
		}
	}

	/** 取服务器端的版本配置 */
	public void fetchConfig(ResponseCallback callback) {
		try {
			MyApplication app = MyApplication.getInstance();
			// A NameNotFoundException from getPackageInfo also reaches fail, since this method
			// catches Exception.
			String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
			HoneycombClient.getInstance().checkAppVersion("ANDROID", version);
			respond(callback, "fetchConfig", "success");
		} catch (Exception e) {
			fail(callback, "fetchConfig", e);
		}
	}

	/** 手机号是否已注册: "success" 或 "notExist" */
	public void checkPhone(String phone, ResponseCallback callback) {
		try {
			List customers = HoneycombClient.getInstance().getCustomerByLoginName(phone);
			// For example, two matches give success and an empty list gives notExist.
			respond(callback, "checkPhone", customers.size() > 0 ? "success" : "notExist");
		} catch (ApiException e) {
			fail(callback, "checkPhone", e);
		} catch (IOException e) {
			fail(callback, "checkPhone", e);
		}
	}

	/** 发送重置密码的短信验证码, 回答绑定的邮箱, 没有邮箱时为 "noEmail" */
	public void requestPasswordReset(String phone, String email, ResponseCallback callback) {
		try {
			HoneycombClient client = HoneycombClient.getInstance();
			List customers = client.getCustomerByLoginName(phone);
			// The code request is sent even when no customer matches the phone.
			client.requestResetPasswordCaptcha(phone, email);
			String bound = customers.size() > 0 ? ((Customer) customers.get(0)).getEmail() : null;
			// A found customer's email is the answer. No customer, or a null or empty email,
			// answers noEmail.
			respond(callback, "requestPasswordReset", TextUtils.isEmpty(bound) ? "noEmail" : bound);
		} catch (ApiException e) {
			fail(callback, "requestPasswordReset", e);
		} catch (IOException e) {
			fail(callback, "requestPasswordReset", e);
		}
	}

	/** 向绑定的邮箱发送重置密码邮件 */
	public void sendResetMail(String phone, String email, ResponseCallback callback) {
		try {
			// Only the email is given; the phone goes as null.
			HoneycombClient.getInstance().requestResetPasswordCaptcha(null, email);
			respond(callback, "sendResetMail", "success");
		} catch (ApiException e) {
			fail(callback, "sendResetMail", e);
		} catch (IOException e) {
			fail(callback, "sendResetMail", e);
		}
	}

	/** 再次发送短信验证码 */
	public void requestVerifyCode(String phone, String inviteCode, ResponseCallback callback) {
		try {
			HoneycombClient.getInstance().requestResetPasswordCaptcha(phone, inviteCode);
			respond(callback, "requestVerifyCode", "success");
		} catch (ApiException e) {
			fail(callback, "requestVerifyCode", e);
		} catch (IOException e) {
			fail(callback, "requestVerifyCode", e);
		}
	}

	/** 用短信验证码设置新密码 */
	public void resetPassword(String phone, String captcha, String newPassword, ResponseCallback callback) {
		try {
			HoneycombClient.getInstance().resetPasswordByCaptcha(phone, captcha, newPassword);
			respond(callback, "resetPassword", "success");
		} catch (ApiException e) {
			fail(callback, "resetPassword", e);
		} catch (IOException e) {
			fail(callback, "resetPassword", e);
		}
	}

	/** 提交意见反馈 */
	public void submitFeedback(String content, ResponseCallback callback) {
		try {
			// The stored nickname is sent with the content, under a fixed title and source.
			HoneycombClient.getInstance().createFeedback(UserDataManager.getInstance().getUserNickname(), "反馈建议", content, "android");
			respond(callback, "submitFeedback", "success");
		} catch (ApiException e) {
			fail(callback, "submitFeedback", e);
		} catch (IOException e) {
			fail(callback, "submitFeedback", e);
		}
	}

	private void respond(final ResponseCallback callback, final Object tag, String message) {
		// The answer is always a one-key object, {"message": message}.
		final JSONObject json = new JSONObject();
		try {
			json.put("message", message);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Posting means the callback runs after this method returns, on the main thread. The tag
		// lets one callback tell the calls apart.
		handler.post(new Runnable() {
			@Override
			public void run() {
				callback.onResponseObject(tag, json);
			}
		});
	}

	private void fail(final ResponseCallback callback, final Object tag, final Exception e) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				// The title is fixed and the text is the exception's message, which may be null.
				// If the callback returns false, a warning such as "checkPhone: message" is also
				// logged.
				if (!callback.onResponseError(tag, "提示", e.getMessage())) {
					Log.w("ApiClient", tag + ": " + e.getMessage());
				}
			}
		});
	}
}

/*
 * Parses a mail list response into a typed list of Mail objects from the "mails" array, plus an
 * int total from "mail_total_count", exposed by getMails and getMailTotalCount.
 */
package com.pellevel.honeycomb.serializable.response;

import com.pellevel.honeycomb.serializable.JsonHelper;
import com.pellevel.honeycomb.serializable.bean.Mail;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MailListResponse extends BaseResponse {
	
	private List<Mail> mails = new ArrayList<Mail>();
	private int mailTotalCount = 0;

	public List<Mail> getMails() {
		return mails;
	}

	@Override
	protected void parseBody(JSONObject jsonObject) throws JSONException {
		// An absent "mails" key returns early, so getMails gives an empty list and
		// getMailTotalCount gives 0.
		JSONArray ja = JsonHelper.optJSONArray(jsonObject, "mails", (JSONArray) null);
		if (ja == null) {
			return;
		}

		for (int i = 0, len = ja.length(); i < len; i++) {
			JSONObject obj = ja.getJSONObject(i);
			Mail mail = obj == null ? null : new Mail(obj);
			mails.add(mail);
		}
		// The count key is the singular "mail_total_count", while the array key is plural. getInt
		// throws JSONException if it is missing.
		mailTotalCount = jsonObject.getInt("mail_total_count");
	}
	
	public int getMailTotalCount() {
		return mailTotalCount;
	}
}

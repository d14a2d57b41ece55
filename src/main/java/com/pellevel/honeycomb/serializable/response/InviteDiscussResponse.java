/*
 * Parses a response whose "inviteDiscuss" array becomes a list of InviteDiscuss objects, returned
 * by getInviteDiscuss, and reads "inviteDiscuss_total_count" into an int field.
 */
package com.pellevel.honeycomb.serializable.response;

import com.pellevel.honeycomb.serializable.JsonHelper;
import com.pellevel.honeycomb.serializable.bean.InviteDiscuss;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InviteDiscussResponse extends BaseResponse {
	
	private List inviteDiscuss = new ArrayList();
	private int inviteDiscussTotalCount = 0;
	
	public List getInviteDiscuss() {
		return inviteDiscuss;
	}
	
	@Override
	protected void parseBody(JSONObject jsonObject) throws JSONException {
		JSONArray ja = JsonHelper.optJSONArray(jsonObject, "inviteDiscuss", (JSONArray) null);
		if (ja == null) {
			return;
		}
		
		for (int i = 0, len = ja.length(); i < len; i++) {
			JSONObject obj = ja.getJSONObject(i);
			// Null elements become null entries, keeping list positions aligned with the array.
			InviteDiscuss so = obj == null ? null : new InviteDiscuss(obj);
			inviteDiscuss.add(so);
		}
		// Only reached when the array exists. getInt throws JSONException if the key is missing,
		// after the list has already been filled.
		inviteDiscussTotalCount = jsonObject.getInt("inviteDiscuss_total_count");
	}
}

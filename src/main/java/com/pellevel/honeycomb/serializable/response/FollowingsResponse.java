/*
 * Parses a followings response: each object in the "users" array becomes a SinaFollowings in the
 * users list, and "users_total_count" is read as a long for getUsersTotalCount.
 */
package com.pellevel.honeycomb.serializable.response;

import com.pellevel.honeycomb.serializable.JsonHelper;
import com.pellevel.honeycomb.serializable.bean.SinaFollowings;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FollowingsResponse extends BaseResponse {
	
	private List users = new ArrayList();
	private long usersTotalCount = 0;
	
	public List getUsers() {
		return users;
	}
	
	public long getUsersTotalCount() {
		return usersTotalCount;
	}
	
	@Override
	protected void parseBody(JSONObject jsonObject) throws JSONException {
		JSONArray ja = JsonHelper.optJSONArray(jsonObject, "users", (JSONArray) null);
		if (ja == null) {
			return;
		}
		
		for (int i = 0, len = ja.length(); i < len; i++) {
			JSONObject obj = ja.getJSONObject(i);
			SinaFollowings so = obj == null ? null : new SinaFollowings(obj);
			users.add(so);
		}
		// Read only after the array was found. When "users" is absent the count stays 0. When the
		// array is present but this key is missing, getLong throws JSONException out of parseBody.
		usersTotalCount = jsonObject.getLong("users_total_count");
	}
}

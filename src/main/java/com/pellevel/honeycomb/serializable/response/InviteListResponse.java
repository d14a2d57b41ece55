/*
 * Parses an invite list response: objects in "invites" become Invite entries in order, and
 * "invites_total_count" supplies the value that getTotalCount returns.
 */
package com.pellevel.honeycomb.serializable.response;

import com.pellevel.honeycomb.serializable.JsonHelper;
import com.pellevel.honeycomb.serializable.bean.Invite;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InviteListResponse extends BaseResponse {

	private List invites = new ArrayList();
	private int invitesTotalCount = 0;

	public List getInvites() {
		return invites;
	}

	@Override
	protected void parseBody(JSONObject jsonObject) throws JSONException {
		JSONArray ja = JsonHelper.optJSONArray(jsonObject, "invites", (JSONArray) null);
		// Without an "invites" array, the list and the total both stay at their defaults, empty
		// and 0.
		if (ja == null) {
			return;
		}

		for (int i = 0, len = ja.length(); i < len; i++) {
			JSONObject obj = ja.getJSONObject(i);
			Invite so = obj == null ? null : new Invite(obj);
			invites.add(so);
		}
		// Required once the array is present: a missing key makes getInt throw JSONException.
		invitesTotalCount = jsonObject.getInt("invites_total_count");
	}

	public int getTotalCount() {
		return invitesTotalCount;
	}
}

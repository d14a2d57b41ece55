/*
 * Parses a push status response: each object in the "pushStatus" array becomes a PushStatus in the
 * list from getPushStatuses, and "push_status_total_count" is read into a long field.
 */
package com.pellevel.honeycomb.serializable.response;

import com.pellevel.honeycomb.serializable.JsonHelper;
import com.pellevel.honeycomb.serializable.bean.PushStatus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushStatusListResponse extends BaseResponse {
	
	private List pushStatuses = new ArrayList();
	private long pushStatusTotalCount = 0;

	public List getPushStatuses() {
		return pushStatuses;
	}
	
	@Override
	protected void parseBody(JSONObject jsonObject) throws JSONException {
		JSONArray ja = JsonHelper.optJSONArray(jsonObject, "pushStatus", (JSONArray) null);
		if (ja == null) {
			return;
		}
		
		for (int i = 0, len = ja.length(); i < len; i++) {
			JSONObject obj = ja.getJSONObject(i);
			PushStatus pushStatus = obj == null ? null : new PushStatus(obj);
			pushStatuses.add(pushStatus);
		}
		// The array key is camel case but the count key uses underscores. The int from getInt
		// widens to long, and a missing key throws JSONException.
		pushStatusTotalCount = jsonObject.getInt("push_status_total_count");
	}
}

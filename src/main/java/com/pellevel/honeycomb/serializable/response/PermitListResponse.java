/*
 * Parses a permit list response, building a Permit for each object in the "permits" array and
 * reading "permits_total_count"; both results stay in private fields.
 */
package com.pellevel.honeycomb.serializable.response;

import com.pellevel.honeycomb.serializable.JsonHelper;
import com.pellevel.honeycomb.serializable.bean.Permit;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PermitListResponse extends BaseResponse {
	
	private List permits = new ArrayList();
	private long permitsTotalCount;

	@Override
	protected void parseBody(JSONObject jsonObject) throws JSONException {
		JSONArray ja = JsonHelper.optJSONArray(jsonObject, "permits", (JSONArray) null);
		if (ja == null) {
			return;
		}
		
		for (int i = 0, len = ja.length(); i < len; i++) {
			JSONObject obj = ja.getJSONObject(i);
			Permit p = obj == null ? null : new Permit(obj);
			permits.add(p);
		}
		// getInt reads the count as an int, which then widens into the long field. A missing key
		// throws JSONException.
		permitsTotalCount = jsonObject.getInt("permits_total_count");
	}
}

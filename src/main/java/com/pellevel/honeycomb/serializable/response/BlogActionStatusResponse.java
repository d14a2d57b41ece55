/*
 * Turns the body's blogActionStatus array into BlogActionStatus beans, one per element in array
 * order. The getter returns this same list.
 */
package com.pellevel.honeycomb.serializable.response;

import com.pellevel.honeycomb.serializable.JsonHelper;
import com.pellevel.honeycomb.serializable.bean.BlogActionStatus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BlogActionStatusResponse extends BaseResponse {
	
	private List blogActionStatuses = new ArrayList();
	
	public List getBlogActionStatuses() {
		return blogActionStatuses;
	}
	
	@Override
	protected void parseBody(JSONObject jsonObject) throws JSONException {
		// When the helper yields the null default, the list stays empty.
		JSONArray ja = JsonHelper.optJSONArray(jsonObject, "blogActionStatus", (JSONArray) null);
		if (ja == null) {
			return;
		}
		
		for (int i = 0, len = ja.length(); i < len; i++) {
			// A non-object element throws JSONException out of parseBody.
			JSONObject obj = ja.getJSONObject(i);
			blogActionStatuses.add(obj == null ? null : new BlogActionStatus(obj));
		}
	}
}

/*
 * Turns the body's blogStatisticses array into BlogStatistics beans, one per element in array
 * order. The getter returns this same list.
 */
package com.pellevel.honeycomb.serializable.response;

import com.pellevel.honeycomb.serializable.JsonHelper;
import com.pellevel.honeycomb.serializable.bean.BlogStatistics;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BlogStatisticsResponse extends BaseResponse {
	
	private List blogStatisticses = new ArrayList();
	
	public List getBlogStatisticses() {
		return blogStatisticses;
	}
	
	@Override
	protected void parseBody(JSONObject jsonObject) throws JSONException {
		// When the helper yields the null default, the list stays empty.
		JSONArray ja = JsonHelper.optJSONArray(jsonObject, "blogStatisticses", (JSONArray) null);
		if (ja == null) {
			return;
		}
		
		for (int i = 0, len = ja.length(); i < len; i++) {
			// A non-object element throws JSONException out of parseBody.
			JSONObject obj = ja.getJSONObject(i);
			blogStatisticses.add(obj == null ? null : new BlogStatistics(obj));
		}
	}
}

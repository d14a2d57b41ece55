/*
 * Parses a region list response: each object in "regions" becomes a Region in the list from
 * getRegions, and "regions_total_count" is read as an int.
 */
package com.pellevel.honeycomb.serializable.response;

import com.pellevel.honeycomb.serializable.JsonHelper;
import com.pellevel.honeycomb.serializable.bean.Region;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegionListResponse extends BaseResponse {
	
	private List regions = new ArrayList();
	private int regionsTotalCount = 0;

	public List getRegions() {
		return regions;
	}

	@Override
	protected void parseBody(JSONObject jsonObject) throws JSONException {
		JSONArray ja = JsonHelper.optJSONArray(jsonObject, "regions", (JSONArray) null);
		// With no "regions" array, the list stays empty and the count stays 0.
		if (ja == null) {
			return;
		}

		for (int i = 0, len = ja.length(); i < len; i++) {
			JSONObject obj = ja.getJSONObject(i);
			Region region = obj == null ? null : new Region(obj);
			regions.add(region);
		}
		// Required once the array is present; getInt throws JSONException if it is missing.
		regionsTotalCount = jsonObject.getInt("regions_total_count");
	}
}

/*
 * Parses a response body whose "cities" array holds one object per city, turning each into a
 * CityByLatlng and appending it, in array order, to the list that getCities returns.
 */
package com.pellevel.honeycomb.serializable.response;

import com.pellevel.honeycomb.serializable.JsonHelper;
import com.pellevel.honeycomb.serializable.bean.CityByLatlng;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityListResponse2 extends BaseResponse {

	private List cities = new ArrayList();

	public List getCities() {
		return cities;
	}

	@Override
	protected void parseBody(JSONObject jsonObject) throws JSONException {
		JSONArray ja = JsonHelper.optJSONArray(jsonObject, "cities", (JSONArray) null);
		// A missing "cities" key leaves the list empty rather than failing.
		if (ja == null) {
			return;
		}

		for (int i = 0, len = ja.length(); i < len; i++) {
			JSONObject obj = ja.getJSONObject(i);
			// A null element becomes a null list entry, so the list length matches the array
			// length.
			CityByLatlng so = obj == null ? null : new CityByLatlng(obj);
			cities.add(so);
		}
	}
}

/*
 * Turns the body's shopTypes array into ShopType beans, one per element in array order. The getter
 * returns this same list.
 */
package com.pellevel.honeycomb.serializable.response;

import com.pellevel.honeycomb.serializable.JsonHelper;
import com.pellevel.honeycomb.serializable.bean.ShopType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopTypesListResponse extends BaseResponse {
	
	private List shopTypes = new ArrayList();
	
	public List getShopTypes() {
		return shopTypes;
	}
	
	@Override
	protected void parseBody(JSONObject jsonObject) throws JSONException {
		// When the helper yields the null default, the list stays empty.
		JSONArray ja = JsonHelper.optJSONArray(jsonObject, "shopTypes", (JSONArray) null);
		if (ja == null) {
			return;
		}
		
		for (int i = 0, len = ja.length(); i < len; i++) {
			// A non-object element throws JSONException out of parseBody.
			JSONObject obj = ja.getJSONObject(i);
			shopTypes.add(obj == null ? null : new ShopType(obj));
		}
	}
}

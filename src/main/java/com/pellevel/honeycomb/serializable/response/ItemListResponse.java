/*
 * Parses an item list response: each object in "items" becomes an Item in the list returned by
 * getItems, and "items_total_count" is stored as a long.
 */
package com.pellevel.honeycomb.serializable.response;

import com.pellevel.honeycomb.serializable.JsonHelper;
import com.pellevel.honeycomb.serializable.bean.Item;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemListResponse extends BaseResponse {
	
	private List items = new ArrayList();
	private long itemsTotalCount = 0;
	
	public List getItems() {
		return items;
	}

	@Override
	protected void parseBody(JSONObject jsonObject) throws JSONException {
		JSONArray ja = JsonHelper.optJSONArray(jsonObject, "items", (JSONArray) null);
		if (ja == null) {
			return;
		}
		
		for (int i = 0, len = ja.length(); i < len; i++) {
			JSONObject obj = ja.getJSONObject(i);
			Item item = obj == null ? null : new Item(obj);
			items.add(item);
		}
		// Set only when the array was found. The key must then exist, since getLong throws
		// JSONException when it is missing, leaving the items already added.
		itemsTotalCount = jsonObject.getLong("items_total_count");
	}
}

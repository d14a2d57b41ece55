/*
 * Parses an order list response: objects in "orders" become Order entries in the list from
 * getOrders, and "orders_total_count" is stored as a long.
 */
package com.pellevel.honeycomb.serializable.response;

import com.pellevel.honeycomb.serializable.JsonHelper;
import com.pellevel.honeycomb.serializable.bean.Order;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderListResponse extends BaseResponse {

	private List orders = new ArrayList();
	private long ordersTotalCount = 0;

	public List getOrders() {
		return orders;
	}
	
	@Override
	protected void parseBody(JSONObject jsonObject) throws JSONException {
		JSONArray ja = JsonHelper.optJSONArray(jsonObject, "orders", (JSONArray) null);
		if (ja == null) {
			return;
		}
		
		for (int i = 0, len = ja.length(); i < len; i++) {
			JSONObject obj = ja.getJSONObject(i);
			Order order = obj == null ? null : new Order(obj);
			orders.add(order);
		}
		// Only read when the array exists. getLong throws JSONException if the key is absent, with
		// the orders already appended.
		ordersTotalCount = jsonObject.getLong("orders_total_count");
	}
}

/*
 * Holds two counters for a shop, attention_count and fan_count, mapped one-to-one to a JSON
 * object.
 */
package com.pellevel.honeycomb.serializable.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopStatistics implements JSONSerializable {
	private static final long serialVersionUID = 1L;

	public int getAttentionCount() {
		return attentionCount;
	}

	public int getFanCount() {
		return fanCount;
	}

	public ShopStatistics(JSONObject jobj) throws JSONException {
		deserialize(jobj);
	}

	/**
	 * Both keys are required, because getInt throws JSONException if either is missing or not
	 * numeric. The only constructor runs this method, so no instance is built without both counts.
	 */
	@Override
	public void deserialize(JSONObject jobj) throws JSONException {
		this.attentionCount = jobj.getInt("attention_count");
		this.fanCount = jobj.getInt("fan_count");
	}

	public void setAttentionCount(int attentionCount) {
		this.attentionCount = attentionCount;
	}

	public void setFanCount(int fanCount) {
		this.fanCount = fanCount;
	}

	@Override
	public JSONObject serialize() throws JSONException {
		JSONObject ret = new JSONObject();
		ret.put("attention_count", this.attentionCount);
		ret.put("fan_count", this.fanCount);
		return ret;
	}

	private int attentionCount;

	private int fanCount;
}

/*
 * Reads one followed account's display name, nickname, uid, customer id, picture URL and attention
 * value from a JSON object.
 */
package com.pellevel.honeycomb.serializable.bean;

import com.pellevel.honeycomb.serializable.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class SinaFollowings implements JSONSerializable {

	public String getDisplayName() {
		return displayName;
	}

	public int getAttention() {
		return attention;
	}

	public String getNickName() {
		return nickName;
	}

	public String getuId() {
		return uId;
	}

	public String getPictureUrl() {
		return pictureUrl;
	}

	public String getCustomerId() {
		return customerId;
	}

	/**
	 * There are no setters, so the fields get values only from deserialize. Every key is read
	 * through JsonHelper with a fallback value.
	 */
	public SinaFollowings(JSONObject jobj) throws JSONException {
		deserialize(jobj);
	}

	@Override
	public void deserialize(JSONObject jobj) throws JSONException {
		this.displayName = JsonHelper.optString(jobj, "display_name", null);
		this.nickName = JsonHelper.optString(jobj, "nickname", null);
		this.uId = JsonHelper.optString(jobj, "u_id", null);
		this.customerId = JsonHelper.optString(jobj, "customer_id", null);
		this.pictureUrl = JsonHelper.optString(jobj, "picture_url", null);
		// attention falls back to -1 so that a missing key differs from an explicit 0. Every other
		// field here falls back to null.
		this.attention = JsonHelper.optInt(jobj, "attention", -1);
	}

	@Override
	public JSONObject serialize() {
		return null;
	}

	private int attention;

	private String displayName;

	private String nickName;

	private String uId;

	private String customerId;

	private String pictureUrl;
}

/*
 * Holds whether one customer has praised and favorited one post. The constructor reads it from
 * JSON through deserialize, and serialize writes it back under the same four keys.
 */
package com.pellevel.honeycomb.serializable.bean;

import com.pellevel.honeycomb.serializable.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class BlogActionStatus implements JSONSerializable {

	private static final long serialVersionUID = 1L;
	private String customerId;
	private long blogId;
	/**
	 * hasPraised and hasFavorited stay ints as sent, and nothing here limits them to 0 or 1.
	 */
	private int hasPraised;
	private int hasFavorited;

	public BlogActionStatus(JSONObject jsonObject) throws JSONException {
		this.deserialize(jsonObject);
	}

	@Override
	public void deserialize(JSONObject jsonObject) throws JSONException {
		// Only customer_id is optional, with a null fallback. blog_id, has_favorited and
		// has_praised are required, and getLong or getInt throws JSONException when any of them is
		// missing.
		this.customerId = JsonHelper.optString(jsonObject, "customer_id", null);
		this.blogId = jsonObject.getLong("blog_id");
		this.hasFavorited = jsonObject.getInt("has_favorited");
		this.hasPraised = jsonObject.getInt("has_praised");
	}

	public long getBlogId() {
		return blogId;
	}

	public String getCustomerId() {
		return customerId;
	}

	public int getHasFavorited() {
		return hasFavorited;
	}

	public int getHasPraised() {
		return hasPraised;
	}

	@Override
	public JSONObject serialize() throws JSONException {
		// JSONObject.put leaves a null customerId out of the output.
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("customer_id", customerId);
		jsonObject.put("blog_id", blogId);
		jsonObject.put("has_praised", hasPraised);
		jsonObject.put("has_favorited", hasFavorited);
		return jsonObject;
	}

	public void setBlogId(long blogId) {
		this.blogId = blogId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public void setHasFavorited(int hasFavorited) {
		this.hasFavorited = hasFavorited;
	}

	public void setHasPraised(int hasPraised) {
		this.hasPraised = hasPraised;
	}

}

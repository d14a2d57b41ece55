/*
 * Maps a theme's id, title and picture URL to and from a JSON object, with theme_id required and
 * the other two optional.
 */
package com.pellevel.honeycomb.serializable.bean;

import com.pellevel.honeycomb.serializable.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class Theme implements JSONSerializable {

	public String getPictureUrl() {
		return pictureUrl;
	}

	public long getThemeId() {
		return themeId;
	}

	public String getTitle() {
		return title;
	}

	private static final long serialVersionUID = 1L;

	public Theme(JSONObject jobj) throws JSONException {
		deserialize(jobj);
	}

	/**
	 * getLong throws JSONException when theme_id is missing, so no Theme is built without an id.
	 * title and picture_url fall back to null.
	 */
	@Override
	public void deserialize(JSONObject jobj) throws JSONException {
		this.themeId = jobj.getLong("theme_id");
		this.title = JsonHelper.optString(jobj, "title", null);
		this.pictureUrl = JsonHelper.optString(jobj, "picture_url", null);
	}

	public void setPictureUrl(String pictureUrl) {
		this.pictureUrl = pictureUrl;
	}

	public void setThemeId(long themeId) {
		this.themeId = themeId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * A null title or pictureUrl is dropped by put, and deserialize reads the absent key back as
	 * null, so the round trip keeps the null.
	 */
	@Override
	public JSONObject serialize() throws JSONException {
		JSONObject jobj = new JSONObject();
		jobj.put("theme_id", this.themeId);
		jobj.put("title", this.title);
		jobj.put("picture_url", this.pictureUrl);
		return jobj;
	}

	private long themeId;

	private String title;

	private String pictureUrl;

}

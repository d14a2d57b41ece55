/*
 * Maps a shop area, made of an id and a name, to and from a JSON object with the keys area_id and
 * name.
 */
package com.pellevel.honeycomb.serializable.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopArea implements JSONSerializable {

	private static final long serialVersionUID = 1L;

	public long getAreaId() {
		return areaId;
	}

	public String getName() {
		return name;
	}

	public ShopArea() {
	}

	public ShopArea(JSONObject jobj) throws JSONException {
		deserialize(jobj);
	}

	/**
	 * Both keys are required: getLong and getString throw JSONException when a key is missing. If
	 * only name is absent, areaId has already been overwritten when the exception is thrown.
	 */
	@Override
	public void deserialize(JSONObject jobj) throws JSONException {
		this.areaId = jobj.getLong("area_id");
		this.name = jobj.getString("name");
	}

	public void setAreaId(long areaId) {
		this.areaId = areaId;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public JSONObject serialize() throws JSONException {
		JSONObject jobj = new JSONObject();
		jobj.put("area_id", this.areaId);
		jobj.put("name", this.name);
		return jobj;
	}

	private long areaId;

	private String name;

}

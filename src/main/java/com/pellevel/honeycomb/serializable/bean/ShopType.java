/*
 * Maps a shop type's id and name to and from a JSON object.
 */
package com.pellevel.honeycomb.serializable.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopType implements JSONSerializable {

	public int getTypeId() {
		return typeId;
	}

	public String getTypeName() {
		return typeName;
	}

	public ShopType() {
	}

	public ShopType(JSONObject jobj) throws JSONException {
		deserialize(jobj);
	}

	/**
	 * The JSON key for typeName is name, not type_name, both here and in serialize. Both keys are
	 * required, and a missing one throws JSONException.
	 */
	@Override
	public void deserialize(JSONObject jobj) throws JSONException {
		this.typeId = jobj.getInt("type_id");
		this.typeName = jobj.getString("name");
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	@Override
	public JSONObject serialize() throws JSONException {
		JSONObject ret = new JSONObject();
		ret.put("type_id", this.typeId);
		ret.put("name", this.typeName);
		return ret;
	}

	private int typeId;

	private String typeName;

}

/*
 * Geocode holds no state: deserialize ignores its argument, and serialize produces no JSON object.
 */
package com.pellevel.honeycomb.serializable.bean;

import org.json.JSONObject;

/**
 * The Class Geocode.
 */
public class Geocode implements JSONSerializable{

	/* (non-Javadoc)
	 * @see com.pellevel.honeycomb.serializable.bean.JSONSerializable#deserialize(org.json.JSONObject)
	 */
	@Override
	public void deserialize(JSONObject object){
		
	}

	/* (non-Javadoc)
	 * @see com.pellevel.honeycomb.serializable.bean.JSONSerializable#serialize()
	 */
	@Override
	public JSONObject serialize() {
		// Callers get null instead of an empty JSONObject, so they must check for null before
		// using the result.
		return null;
	}
}

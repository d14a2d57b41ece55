/*
 * Holds a city id, name and centre coordinates and converts them to and from JSON. The coordinates
 * are kept as strings exactly as received.
 */
package com.pellevel.honeycomb.serializable.bean;

import com.pellevel.honeycomb.serializable.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class City implements JSONSerializable {

	private static final long serialVersionUID = 1L;
	private String lat;
	private String lon;
	private String name;
	private int cityId;

	/**
	 * Leaves the name and coordinates null and cityId 0 until the setters are called.
	 */
	public City() {

	}

	public City(JSONObject object) throws JSONException {
		deserialize(object);
	}

	@Override
	public void deserialize(JSONObject object) throws JSONException {
		setCityId(object.getInt("city_id"));
		setName(object.getString("name"));
		// cen_lat and cen_lon are optional and become null when absent; city_id and name are
		// required and throw JSONException when missing.
		setLat(JsonHelper.optString(object, "cen_lat", (String) null));
		setLon(JsonHelper.optString(object, "cen_lon", (String) null));
	}

	public int getCityId() {
		return cityId;
	}

	public String getLat() {
		return lat;
	}

	public String getLon() {
		return lon;
	}

	public String getName() {
		return name;
	}

	@Override
	public JSONObject serialize() throws JSONException {
		// Writes the same four keys that deserialize reads.
		JSONObject object = new JSONObject();
		object.put("city_id", getCityId());
		object.put("name", getName());
		object.put("cen_lat", getLat());
		object.put("cen_lon", getLon());
		return object;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public void setLat(String latitude) {
		this.lat = latitude;
	}

	public void setLon(String longitude) {
		this.lon = longitude;
	}

	public void setName(String name) {
		this.name = name;
	}

}

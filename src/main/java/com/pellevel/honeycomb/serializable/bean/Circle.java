/*
 * Holds a business circle's numeric id and name and converts them to and from JSON under circle_id
 * and name. cityId is not part of the JSON in either direction: it is 0 after construction and
 * changes only through setCityId.
 */
package com.pellevel.honeycomb.serializable.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class Circle implements JSONSerializable
{

	private static final long serialVersionUID = 1L;
	private int businessCircleId;
	private int cityId;
	private String name;

	public Circle(JSONObject object) throws JSONException
	{
		deserialize(object);
	}

	@Override
	public void deserialize(JSONObject object) throws JSONException
	{
		// circle_id is read as an int here, while BusinessCircles reads the same key as a string.
		setBusinessCircleId(object.getInt("circle_id"));
		setName(object.getString("name"));
	}

	public int getBusinessCircleId()
	{
		return businessCircleId;
	}

	public int getCityId()
	{
		return cityId;
	}

	public String getName()
	{
		return name;
	}

	@Override
	public JSONObject serialize() throws JSONException
	{
		JSONObject object = new JSONObject();
		object.put("circle_id", getBusinessCircleId());
		object.put("name", getName());
		return object;
	}

	public void setBusinessCircleId(int businessCircleId)
	{
		this.businessCircleId = businessCircleId;
	}

	public void setCityId(int cityId)
	{
		this.cityId = cityId;
	}

	public void setName(String name)
	{
		this.name = name;
	}

}

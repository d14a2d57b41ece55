/*
 * Holds a circle's id and name as strings, read from JSON and written back under circle_id and
 * name.
 */
package com.pellevel.honeycomb.serializable.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class BusinessCircles implements JSONSerializable
{
	private String circleId;
	private String name;

	/**
	 * Leaves circleId and name null until the setters are called.
	 */
	public BusinessCircles()
	{}

	public BusinessCircles(JSONObject object) throws JSONException
	{
		deserialize(object);
	}

	@Override
	public void deserialize(JSONObject object) throws JSONException
	{
		// Either key is accepted. If reading circle_id throws, id is read instead, and if that
		// also fails its exception propagates. serialize always writes circle_id, so its output
		// takes the first branch.
		try
		{
			setCircleId(object.getString("circle_id"));
		}
		catch (JSONException e)
		{
			setCircleId(object.getString("id"));
		}
		setName(object.getString("name"));
	}

	public String getCircleId()
	{
		return circleId;
	}

	public String getName()
	{
		return name;
	}

	@Override
	public JSONObject serialize() throws JSONException
	{
		JSONObject object = new JSONObject();
		object.put("circle_id", getCircleId());
		object.put("name", getName());
		return object;
	}

	public void setCircleId(String circleId)
	{
		this.circleId = circleId;
	}

	public void setName(String name)
	{
		this.name = name;
	}
}

/*
 * Holds one discounted offer: original and current price, name, address, picture URL, text
 * content, a start and end time, a details text and a phone. The JSON constructor reads it through
 * deserialize, and serialize writes the same ten keys back. The times are kept as the raw strings
 * from JSON and are never parsed here.
 */
package com.pellevel.honeycomb.serializable.bean;

import com.pellevel.honeycomb.serializable.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class Cheaper implements JSONSerializable
{
	/**
	 * Both prices are doubles read with getDouble, so a JSON number or numeric value is accepted.
	 */
	private double currentPrice;
	private double originalPrice;
	private String name;
	private String address;
	private String pictureUrl;
	private String content;
	/**
	 * Start and end times stay as the server's text, in whatever format it sends.
	 */
	private String startTime;
	private String endTime;
	private String detailsContent;
	private String phone;

	/**
	 * Leaves every string null and both prices 0.0 until the setters are called.
	 */
	public Cheaper()
	{}

	public Cheaper(JSONObject object) throws JSONException
	{
		deserialize(object);
	}

	@Override
	public void deserialize(JSONObject object) throws JSONException
	{
		// Every key except pic_url is required, and a missing one throws JSONException; pic_url
		// falls back to null. The prices are read last, so a failure on a text key leaves them at
		// 0.0.
		setName(object.getString("name"));
		setAddress(object.getString("address"));
		setPictureUrl(JsonHelper.optString(object, "pic_url", (String) null));
		setContent(object.getString("content"));
		setStartTime(object.getString("start_time"));
		setEndTime(object.getString("end_time"));
		setDetailsContent(object.getString("details_content"));
		setPhone(object.getString("phone"));
		setOriginalPrice(object.getDouble("original_price"));
		setCurrentPrice(object.getDouble("current_price"));
	}

	public String getAddress()
	{
		return address;
	}

	public String getContent()
	{
		return content;
	}

	public double getCurrentPrice()
	{
		return currentPrice;
	}

	public String getDetailsContent()
	{
		return detailsContent;
	}

	public String getEndTime()
	{
		return endTime;
	}

	public String getName()
	{
		return name;
	}

	public double getOriginalPrice()
	{
		return originalPrice;
	}

	public String getPhone()
	{
		return phone;
	}

	public String getPictureUrl()
	{
		return pictureUrl;
	}

	public String getStartTime()
	{
		return startTime;
	}

	@Override
	public JSONObject serialize() throws JSONException
	{
		// Uses the same key names that deserialize reads, with the two prices written as doubles.
		JSONObject object = new JSONObject();
		object.put("name", getName());
		object.put("address", getAddress());
		object.put("pic_url", getPictureUrl());
		object.put("content", getContent());
		object.put("start_time", getStartTime());
		object.put("end_time", getEndTime());
		object.put("details_content", getDetailsContent());
		object.put("phone", getPhone());
		object.put("original_price", getOriginalPrice());
		object.put("current_price", getCurrentPrice());
		return object;
	}

	public void setAddress(String address)
	{
		this.address = address;
	}

	public void setContent(String content)
	{
		this.content = content;
	}

	public void setCurrentPrice(double currentPrice)
	{
		this.currentPrice = currentPrice;
	}

	public void setDetailsContent(String detailsContent)
	{
		this.detailsContent = detailsContent;
	}

	public void setEndTime(String endTime)
	{
		this.endTime = endTime;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setOriginalPrice(double originalPrice)
	{
		this.originalPrice = originalPrice;
	}

	public void setPhone(String phone)
	{
		this.phone = phone;
	}

	public void setPictureUrl(String pictureUrl)
	{
		this.pictureUrl = pictureUrl;
	}

	public void setStartTime(String startTime)
	{
		this.startTime = startTime;
	}

}

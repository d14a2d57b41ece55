/*
 * Carries one customer's id and eight activity counters, mapped key for key to a flat JSON object
 * in both directions.
 */
package com.pellevel.honeycomb.serializable.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class StatisticsOfCustomer implements JSONSerializable {

	private static final long serialVersionUID = 1L;

	public int getAttentionCount() {
		return attentionCount;
	}

	public int getAttentionShopCount() {
		return attentionShopCount;
	}

	public int getBlogCount() {
		return blogCount;
	}

	public int getBuddyCount() {
		return buddyCount;
	}

	public String getCustomerId() {
		return customerId;
	}

	public int getFanCount() {
		return fanCount;
	}

	public int getFavoriteCount() {
		return favoriteCount;
	}

	public int getReceivedMailCount() {
		return receivedMailCount;
	}

	public int getSentMailCount() {
		return sentMailCount;
	}

	/**
	 * There is no no-arg constructor, so instances come only from JSON that holds all nine keys.
	 */
	public StatisticsOfCustomer(JSONObject jObj) throws JSONException {
		deserialize(jObj);
	}

	/**
	 * Every key is required: customer_id is read with getString and the eight counters with
	 * getInt, and each throws JSONException when its key is missing. Fields are assigned in order,
	 * so a failure on blog_count, for example, leaves the earlier counts already set from the new
	 * object.
	 */
	@Override
	public void deserialize(JSONObject jObj) throws JSONException {
		this.customerId = jObj.getString("customer_id");
		this.attentionCount = jObj.getInt("attention_count");
		this.attentionShopCount = jObj.getInt("attention_shop_count");
		this.fanCount = jObj.getInt("fan_count");
		this.buddyCount = jObj.getInt("buddy_count");
		this.blogCount = jObj.getInt("blog_count");
		this.receivedMailCount = jObj.getInt("received_mail_count");
		this.sentMailCount = jObj.getInt("sent_mail_count");
		this.favoriteCount = jObj.getInt("favorite_count");
	}

	public void setAttentionCount(int attentionCount) {
		this.attentionCount = attentionCount;
	}

	public void setAttentionShopCount(int attentionShopCount) {
		this.attentionShopCount = attentionShopCount;
	}

	public void setBlogCount(int blogCount) {
		this.blogCount = blogCount;
	}

	public void setBuddyCount(int buddyCount) {
		this.buddyCount = buddyCount;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public void setFanCount(int fanCount) {
		this.fanCount = fanCount;
	}

	public void setFavoriteCount(int favoriteCount) {
		this.favoriteCount = favoriteCount;
	}

	public void setReceivedMailCount(int receivedMailCount) {
		this.receivedMailCount = receivedMailCount;
	}

	public void setSentMailCount(int sentMailCount) {
		this.sentMailCount = sentMailCount;
	}

	@Override
	public JSONObject serialize() throws JSONException {
		// Writes the same nine keys that deserialize reads, so the result can be passed back to
		// the constructor. A null customerId is dropped by put, and reading that output back would
		// then throw on customer_id.
		JSONObject jObj = new JSONObject();
		jObj.put("customer_id", customerId);
		jObj.put("attention_count", attentionCount);
		jObj.put("attention_shop_count", attentionShopCount);
		jObj.put("fan_count", fanCount);
		jObj.put("buddy_count", buddyCount);
		jObj.put("blog_count", blogCount);
		jObj.put("received_mail_count", receivedMailCount);
		jObj.put("sent_mail_count", sentMailCount);
		jObj.put("favorite_count", favoriteCount);
		return jObj;
	}

	private String customerId;

	private int attentionCount;

	private int attentionShopCount;

	private int fanCount;

	private int buddyCount;

	private int blogCount;

	private int receivedMailCount;

	private int sentMailCount;

	private int favoriteCount;

}

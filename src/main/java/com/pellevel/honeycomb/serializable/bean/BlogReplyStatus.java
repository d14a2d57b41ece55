/*
 * Holds one customer's reply state for a blog and converts it to and from a JSON object with fixed
 * snake_case keys. The JSON constructor fills every field through deserialize, and serialize
 * writes the same seven keys back, so its output can be read again. replyStatus packs two values
 * into one int: the low four bits hold an advise and the next four bits hold a status.
 * getAdvise/setAdvise and getStatus/setStatus read and write each part without touching the other.
 */
package com.pellevel.honeycomb.serializable.bean;

import com.pellevel.honeycomb.serializable.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class BlogReplyStatus implements JSONSerializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Advise values sit in the low four bits (mask 0x0F); ADVISE_UNSPECIFIED is zero, meaning no
	 * advise bit is set.
	 */
	public static final int ADVISE_APPROVED = 0x01;
	public static final int ADVISE_DISAPPROVED = 0x02;
	public static final int ADVISE_UNSPECIFIED = 0x00;
	
	/**
	 * Status values sit in bits 4 to 7 (mask 0xF0), so they combine with an advise by OR without
	 * overlap: STATUS_CURRENT | ADVISE_APPROVED is 0x21.
	 */
	public static final int STATUS_ALREADY = 0x40;
	public static final int STATUS_CURRENT = 0x20;
	public static final int STATUS_UNSELECTED = 0x00;
	public static final int STATUS_WISHTO = 0x10;
	
	private long statusId;
	private int customerType;
	private String customerId;
	private String customerNickName;
	private String customerPictureUrl;
	private long blogId;
	/**
	 * Packed status and advise; setReplyStatus replaces both at once.
	 */
	private int replyStatus;

	public BlogReplyStatus(JSONObject object) throws JSONException {
		deserialize(object);
	}

	@Override
	public void deserialize(JSONObject object) throws JSONException {
		// status_id, customer_type, customer_nickname, blog_id and reply_status are required, and
		// a missing one throws JSONException; customer_id and customer_picture_url fall back to
		// null.
		setStatusId(object.getLong("status_id"));
		setCustomerType(object.getInt("customer_type"));
		setCustomerId(JsonHelper.optString(object, "customer_id", (String)null));
		setCustomerNickName(object.getString("customer_nickname"));
		setCustomerPictureUrl(JsonHelper.optString(object, "customer_picture_url", (String)null));
		setBlogId(object.getLong("blog_id"));
		setReplyStatus(object.getInt("reply_status"));
	}

	public int getAdvise() {
		// Drops the status bits: a replyStatus of 0x21 gives 0x01, ADVISE_APPROVED.
		return replyStatus & 0x0F;
	}

	public long getBlogId() {
		return blogId;
	}

	public String getCustomerId() {
		return customerId;
	}

	public String getCustomerNickName() {
		return customerNickName;
	}

	public String getCustomerPictureUrl() {
		return customerPictureUrl;
	}

	public int getCustomerType() {
		return customerType;
	}

	public int getReplyStatus() {
		return replyStatus;
	}

	public int getStatus() {
		// Drops the advise bits and any bits above 0xFF: 0x21 gives 0x20, STATUS_CURRENT.
		return replyStatus & 0xF0;
	}

	public long getStatusId() {
		return statusId;
	}

	@Override
	public JSONObject serialize() throws JSONException {
		// Writes reply_status as the whole packed int, so both parts travel together.
		JSONObject object = new JSONObject();
		object.put("status_id", getStatusId());
		object.put("customer_type", getCustomerType());
		object.put("customer_id", getCustomerId());
		object.put("customer_nickname", getCustomerNickName());
		object.put("customer_picture_url", getCustomerPictureUrl());
		object.put("blog_id", getBlogId());
		object.put("reply_status", getReplyStatus());
		return object;
	}

	public void setAdvise(int advise) {
		// The old advise bits are replaced, and the mask keeps status bits untouched. Setting
		// ADVISE_UNSPECIFIED clears the advise.
		replyStatus = (replyStatus & ~0x0F) | (advise & 0x0F);
	}

	public void setBlogId(long blogId) {
		this.blogId = blogId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public void setCustomerNickName(String customerNickName) {
		this.customerNickName = customerNickName;
	}

	public void setCustomerPictureUrl(String customerPictureUrl) {
		this.customerPictureUrl = customerPictureUrl;
	}

	public void setCustomerType(int customerType) {
		this.customerType = customerType;
	}

	public void setReplyStatus(int replyStatus) {
		this.replyStatus = replyStatus;
	}

	public void setStatus(int status) {
		// The mask keeps advise bits untouched. As with setAdvise, the old status bits are replaced.
		replyStatus = (replyStatus & ~0xF0) | (status & 0xF0);
	}

	public void setStatusId(long statusId) {
		this.statusId = statusId;
	}

}

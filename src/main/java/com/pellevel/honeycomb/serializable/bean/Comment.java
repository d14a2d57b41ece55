/*
 * Holds one comment on a blog: its id, the blog id, text, creation time, the author and, for a
 * reply, the customer and comment it answers. deserialize builds nested Customer objects from the
 * customer and relay_customer sub-objects, and serialize turns them back into sub-objects through
 * Customer.serialize.
 */
package com.pellevel.honeycomb.serializable.bean;

import app.logging.DataConverter;

import com.pellevel.honeycomb.serializable.JsonHelper;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class Comment implements JSONSerializable {

	private static final long serialVersionUID = 1L;
	private long commentId;
	private long blogId;
	private String content;
	private Date createTime;
	private Customer customer;
	private Customer relayCustomer;
	/**
	 * 0 when the JSON has no relay_comment_id.
	 */
	private long relayCommentId;

	public Comment(JSONObject object) throws JSONException {
		deserialize(object);
	}

	@Override
	public void deserialize(JSONObject object) throws JSONException {
		// comment_id and blog_id are required; content and create_time are optional and become
		// null.
		setCommentId(object.getLong("comment_id"));
		setBlogId(object.getLong("blog_id"));
		setContent(JsonHelper.optString(object, "content", (String) null));
		setCreateTime(JsonHelper.optDate(object, "create_time", (Date) null));
		// customer is required: getJSONObject throws JSONException when the key is missing.
		JSONObject customerObject = object.getJSONObject("customer");
		setCustomer(customerObject == null ? null : new Customer(customerObject));
		// relay_customer is optional, so a comment without it gets a null relayCustomer.
		JSONObject relay_customerObject = JsonHelper.optJSONObject(object, "relay_customer", (JSONObject)null);
		setRelayCustomer(relay_customerObject == null ? null : new Customer(relay_customerObject));
		setRelayCommentId(JsonHelper.optLong(object, "relay_comment_id", 0L));
	}

	public long getBlogId() {
		return blogId;
	}

	public long getCommentId() {
		return commentId;
	}

	public String getContent() {
		return content;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public Customer getCustomer() {
		return customer;
	}

	public long getRelayCommentId() {
		return relayCommentId;
	}

	public Customer getRelayCustomer() {
		return relayCustomer;
	}

	@Override
	public JSONObject serialize() throws JSONException {
		JSONObject object = new JSONObject();
		object.put("comment_id", getCommentId());
		object.put("blog_id", getBlogId());
		object.put("content", getContent());
		// The date goes through DataConverter.formatDate, so it is written as text rather than as
		// a Date object.
		object.put("create_time", DataConverter.formatDate(getCreateTime()));
		// Each nested customer is written as its own JSON object through Customer.serialize, or
		// null when none is set.
		object.put("customer", getCustomer() == null ? null :getCustomer().serialize());
		object.put("relay_customer", getRelayCustomer() == null ? null : getRelayCustomer().serialize());
		object.put("relay_comment_id", getRelayCommentId());
		return object;
	}

	public void setBlogId(long blogId) {
		this.blogId = blogId;
	}

	public void setCommentId(long commentId) {
		this.commentId = commentId;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public void setCustomer(Customer customer) {
		this.customer = customer;
	}

	public void setRelayCommentId(long relayCommentId) {
		this.relayCommentId = relayCommentId;
	}

	public void setRelayCustomer(Customer relayCustomer) {
		this.relayCustomer = relayCustomer;
	}

}

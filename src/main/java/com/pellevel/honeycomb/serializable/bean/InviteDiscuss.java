package com.pellevel.honeycomb.serializable.bean;

import app.logging.DataConverter;

import com.pellevel.honeycomb.serializable.JsonHelper;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Class InviteDiscuss.
 */
public class InviteDiscuss implements JSONSerializable{
	


	private static final long serialVersionUID = 1L;
	

	
	/** The discuss id. */
	private long discussId;

	/** The invite id. */
	private long inviteId;

	/** The content. */
	private String content;

	/** The create time. */
	private Date createTime;
 
	/** The customer. */
	private Customer customer;
	
	/** The to customer. May be null. */
	private Customer toCustomer;
	

	/**
	 * Instantiates a new invite discuss.
	 *
	 * @param jsonObject the json object
	 * @throws JSONException the jSON exception
	 */
	public InviteDiscuss(JSONObject jsonObject) throws JSONException{
		// Only a JSON constructor exists; every field is set by deserialize.
		this.deserialize(jsonObject);
	}
	
	
	/**
	 * Gets the content.
	 *
	 * @return the content
	 */
	public String getContent() {
		return content;
	}
	
	
	/**
	 * Gets the creates the time.
	 *
	 * @return the creates the time
	 */
	public Date getCreateTime() {
		return createTime;
	}
	
	
	/**
	 * Gets the customer.
	 *
	 * @return the customer
	 */
	public Customer getCustomer() {
		return customer;
	}
	
	/**
	 * Gets the discuss id.
	 *
	 * @return the discuss id
	 */
	public long getDiscussId() {
		return discussId;
	}
	
	/**
	 * Gets the invite id.
	 *
	 * @return the invite id
	 */
	public long getInviteId() {
		return inviteId;
	}

	/**
	 * Gets the to customer.
	 *
	 * @return the to customer
	 */
	public Customer getToCustomer() {
		return toCustomer;
	}
	
	/* (non-Javadoc)
	 * @see com.pellevel.honeycomb.serializable.bean.JSONSerializable#deserialize(org.json.JSONObject)
	 */
	@Override
	public void deserialize(JSONObject jsonObject) throws JSONException {
		// discuss_id, invite_id, content, create_time and customer are required. Any one missing
		// throws JSONException.
		this.discussId = jsonObject.getLong("discuss_id");
		this.inviteId = jsonObject.getLong("invite_id");
		this.content = jsonObject.getString("content");
		this.createTime = DataConverter.parseDate(jsonObject.getString("create_time"));
		// The nested Customer is built by its own deserialize, so its required type and status
		// keys are also required for this discuss to load.
		this.customer = new Customer(jsonObject.getJSONObject("customer"));
		// to_customer is optional; when it is absent, toCustomer is null.
		JSONObject jsonCustomer = JsonHelper.optJSONObject(jsonObject,"to_customer",(JSONObject) null);
		this.toCustomer = (jsonCustomer != null) ? new Customer(jsonCustomer) : null;
		
	}

	/* (non-Javadoc)
	 * @see com.pellevel.honeycomb.serializable.bean.JSONSerializable#serialize()
	 */
	@Override
	public JSONObject serialize() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("discuss_id", this.discussId);
		json.put("invite_id", this.inviteId);
		json.put("content", this.content);
		json.put("create_time", DataConverter.formatDate(this.createTime));
		// customer must be non-null here or serialize throws NullPointerException. A null
		// toCustomer makes org.json's put remove the key, so "to_customer" is left out rather than
		// written as null.
		json.put("customer", this.customer.serialize());
		json.put("to_customer", toCustomer == null? null :toCustomer.serialize());
	
		return json;
	}
	
	
	/**
	 * Sets the content.
	 *
	 * @param content the new content
	 */
	public void setContent(String content) {
		this.content = content;
	}
	
	/**
	 * Sets the creates the time.
	 *
	 * @param createTime the new creates the time
	 */
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	
	/**
	 * Sets the customer.
	 *
	 * @param customer the new customer
	 */
	public void setCustomer(Customer customer) {
		this.customer = customer;
	}

	/**
	 * Sets the discuss id.
	 *
	 * @param discussId the new discuss id
	 */
	public void setDiscussId(long discussId) {
		this.discussId = discussId;
	}


	/**
	 * Sets the invite id.
	 *
	 * @param inviteId the new invite id
	 */
	public void setInviteId(long inviteId) {
		this.inviteId = inviteId;
	}
	
	
	/**
	 * Sets the to customer.
	 *
	 * @param toCustomer the new to customer
	 */
	public void setToCustomer(Customer toCustomer) {
		this.toCustomer = toCustomer;
	}
	
}

package com.pellevel.honeycomb.serializable.bean;

import app.logging.DataConverter;

import com.pellevel.honeycomb.serializable.JsonHelper;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Class Invite.
 */
public class Invite implements JSONSerializable {
	

	private static final long serialVersionUID = 1L;


	/** The invite id. */
	private long inviteId;
	
	/** The content. */
	private String content;
	
	/** The customer id. */
	private String customerId;
	
	/** The nickname. */
	private String nickname;
	
	/** The create time. */
	private Date createTime;
	
	/** The starting time. */
	private Date startingTime;
	
	/** The canceled. */
	private int canceled;
	
	/** The is out date. */
	private boolean isOutDate;
	
	/** The total count. */
	private int totalCount;
	
	/** The accept count. */
	private int acceptCount;

	/** The response status. */
	private int responseStatus;

	/** The picture url. */
	private String pictureUrl;

	/** The shop id. */
	private long shopId;
	
	/** The shop name. */
	private String shopName;
	
	/** The push switch. */
	private int pushSwitch;
	
	/**
	 * Instantiates a new invite.
	 *
	 * @param jsonObject the json object
	 * @throws JSONException the jSON exception
	 */
	public Invite(JSONObject jsonObject) throws JSONException{
		// There is no no-argument constructor, so an Invite can only be built from JSON.
		this.deserialize(jsonObject);
	}
	
		
	
	
	/**
	 * Gets the accept count.
	 *
	 * @return the accept count
	 */
	public int getAcceptCount() {
		return acceptCount;
	}
	
	/**
	 * Gets the canceled.
	 *
	 * @return the canceled
	 */
	public int getCanceled() {
		return canceled;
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
	 * Gets the customer id.
	 *
	 * @return the customer id
	 */
	public String getCustomerId() {
		return customerId;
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
	 * Gets the nickname.
	 *
	 * @return the nickname
	 */
	public String getNickname() {
		return nickname;
	}
	
	/**
	 * Gets the picture url.
	 *
	 * @return the picture url
	 */
	public String getPictureUrl() {
		return pictureUrl;
	}
	
	/**
	 * Gets the push switch.
	 *
	 * @return the pushSwitch
	 */
	public int getPushSwitch() {
		return pushSwitch;
	}
	
	/**
	 * Gets the response status.
	 *
	 * @return the response status
	 */
	public int getResponseStatus() {
		return responseStatus;
	}
	
	/**
	 * Gets the shop id.
	 *
	 * @return the shopId
	 */
	public long getShopId() {
		return shopId;
	}
	
	/**
	 * Gets the shop name.
	 *
	 * @return the shopName
	 */
	public String getShopName() {
		return shopName;
	}
	
	/**
	 * Gets the starting time.
	 *
	 * @return the starting time
	 */
	public Date getStartingTime() {
		return startingTime;
	}
	
	/**
	 * Gets the total count.
	 *
	 * @return the total count
	 */
	public int getTotalCount() {
		return totalCount;
	}
	
	/**
	 * Checks if is out date.
	 *
	 * @return true, if is out date
	 */
	public boolean isOutDate() {
		return isOutDate;
	}

	/* (non-Javadoc)
	 * @see com.pellevel.honeycomb.serializable.bean.JSONSerializable#deserialize(org.json.JSONObject)
	 */
	@Override
	public void deserialize(JSONObject jsonObject) throws JSONException {
		// Every value except picture_url, shop_id and shop_name uses an org.json getter with no
		// fallback. A missing or mistyped key throws JSONException, and the fields assigned before
		// it keep their values.
		this.inviteId = jsonObject.getLong("invite_id");                
		this.content = jsonObject.getString("content");
		this.customerId = jsonObject.getString("customer_id");
		// The nickname comes from the "name" key, and serialize writes it back under "name".
		this.nickname = jsonObject.getString("name");
		// Both times are parsed with DataConverter's default format, matching formatDate in
		// serialize.
		this.createTime = DataConverter.parseDate(jsonObject.getString("create_time"));
		this.startingTime = DataConverter.parseDate(jsonObject.getString("starting_time"));
		this.canceled = jsonObject.getInt("canceled");
		// org.json's getBoolean accepts a JSON boolean or the strings "true" or "false"; anything
		// else throws.
		this.isOutDate = jsonObject.getBoolean("is_out_date");
		this.totalCount = jsonObject.getInt("total_count"); 
		this.acceptCount = jsonObject.getInt("accept_count");
		this.responseStatus = jsonObject.getInt("response_status");
		// Optional: an absent value gives null, or 0 for shop_id.
		this.pictureUrl =JsonHelper.optString(jsonObject, "picture_url", (String)null);
		this.shopId = JsonHelper.optLong(jsonObject, "shop_id", 0l);
		this.shopName = JsonHelper.optString(jsonObject, "shop_name", (String)null);
		this.pushSwitch = jsonObject.getInt("push_switch");
	}
	
	
	/* (non-Javadoc)
	 * @see com.pellevel.honeycomb.serializable.bean.JSONSerializable#serialize()
	 */
	@Override
	public JSONObject serialize() throws JSONException {
		// Dates are written with DataConverter.formatDate so that parseDate can read them back.
		JSONObject json = new JSONObject();
		json.put("invite_id", this.inviteId);
		json.put("content", this.content);
		json.put("customer_id", this.customerId);
		json.put("name", this.nickname);
		json.put("create_time", DataConverter.formatDate(this.createTime));
		json.put("starting_time", DataConverter.formatDate(this.startingTime));
		json.put("canceled", this.canceled);
		json.put("is_out_date", this.isOutDate);
		json.put("total_count", this.totalCount);
		json.put("accept_count", this.acceptCount);
		json.put("response_status", this.responseStatus);
		json.put("picture_url", this.pictureUrl);
		json.put("shop_id", this.shopId);
		json.put("shop_name", this.shopName);
		json.put("push_switch", this.pushSwitch);
		return json;
	}
	
	/**
	 * Sets the accept count.
	 *
	 * @param acceptCount the new accept count
	 */
	public void setAcceptCount(int acceptCount) {
		this.acceptCount = acceptCount;
	}
	
	/**
	 * Sets the canceled.
	 *
	 * @param canceled the new canceled
	 */
	public void setCanceled(int canceled) {
		this.canceled = canceled;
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
	 * Sets the customer id.
	 *
	 * @param customerId the new customer id
	 */
	public void setCustomerId(String customerId) {
		this.customerId = customerId;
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
	 * Sets the nickname.
	 *
	 * @param nickname the new nickname
	 */
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	
	
	/**
	 * Sets the out date.
	 *
	 * @param isOutDate the new out date
	 */
	public void setOutDate(boolean isOutDate) {
		this.isOutDate = isOutDate;
	}


	/**
	 * Sets the picture url.
	 *
	 * @param pictureUrl the new picture url
	 */
	public void setPictureUrl(String pictureUrl) {
		this.pictureUrl = pictureUrl;
	}


	/**
	 * Sets the push switch.
	 *
	 * @param pushSwitch the pushSwitch to set
	 */
	public void setPushSwitch(int pushSwitch) {
		this.pushSwitch = pushSwitch;
	}
	
	/**
	 * Sets the response status.
	 *
	 * @param responseStatus the new response status
	 */
	public void setResponseStatus(int responseStatus) {
		this.responseStatus = responseStatus;
	}

	/**
	 * Sets the shop id.
	 *
	 * @param shopId the shopId to set
	 */
	public void setShopId(long shopId) {
		this.shopId = shopId;
	}
	
	/**
	 * Sets the shop name.
	 *
	 * @param shopName the shopName to set
	 */
	public void setShopName(String shopName) {
		this.shopName = shopName;
	}
	
	/**
	 * Sets the starting time.
	 *
	 * @param startingTime the new starting time
	 */
	public void setStartingTime(Date startingTime) {
		this.startingTime = startingTime;
	}


	/**
	 * Sets the total count.
	 *
	 * @param totalCount the new total count
	 */
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
}

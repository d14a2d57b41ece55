package com.pellevel.honeycomb.serializable.bean;

import app.logging.DataConverter;

import com.j256.ormlite.field.DatabaseField;
import com.pellevel.honeycomb.serializable.JsonHelper;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Class DraftCarton.
 */
public class DraftCarton implements JSONSerializable{


	/** The date. */
	@DatabaseField(id=true)
	private Date date;
	
	/** The shop id. */
	@DatabaseField
	private long shopId;
	
	/** The shop name. */
	@DatabaseField
	private String shopName;
	
	/** The state. */
	@DatabaseField
	private int state;
	
	/** The draft state. */
	@DatabaseField
	private String draftState;
	
	/** The time. */
	@DatabaseField
	private String time;
	
	/** The blog. */
	@DatabaseField
	private String blog;
	
	/** The picture. */
	@DatabaseField
	private String picture;
	
	/** The address. */
	@DatabaseField
	private String address;
	
	/** The picture url. */
	@DatabaseField
	private String pictureUrl;
	
	/**
	 * ORMLite needs a no-argument constructor to build objects from database rows.
	 */
	public DraftCarton(){
		
	}
	
	/**
	 * Instantiates a new draft carton.
	 *
	 * @param date the date
	 * @param shopId the shop id
	 * @param shopName the shop name
	 * @param state the state
	 * @param draftState the draft state
	 * @param time the time
	 * @param blog the blog
	 * @param picture the picture
	 * @param address the address
	 * @param pictureUrl the picture url
	 */
	public DraftCarton(Date date, long shopId, String shopName, int state,
			String draftState, String time, String blog, String picture,
			String address, String pictureUrl) {
		// date is the ORMLite id column (id=true), so two drafts saved with the same Date share
		// one row, and the later save replaces the earlier one.
		this.date = date;
		this.shopId = shopId;
		this.shopName = shopName;
		this.state = state;
		this.draftState = draftState;
		this.time = time;
		this.blog = blog;
		this.picture = picture;
		this.address = address;
		this.pictureUrl = pictureUrl;
	}

	
	/**
	 * Instantiates a new draft carton.
	 *
	 * @param jsonObject the json object
	 * @throws JSONException the jSON exception
	 */
	public DraftCarton(JSONObject jsonObject) throws JSONException{
		// Field values come only from the JSON; the fields have no initializers to fall back on.
		this.deserialize(jsonObject);
	}
	
	/* (non-Javadoc)
	 * @see com.pellevel.honeycomb.serializable.bean.JSONSerializable#deserialize(org.json.JSONObject)
	 */
	@Override
	public void deserialize(JSONObject jsonObject) throws JSONException {
		// date is parsed with DataConverter's default format. shop_id is the one value read with a
		// plain org.json getter, so a missing or non-numeric shop_id throws JSONException. Other
		// absent keys give null, or 0 for state.
		this.date = DataConverter.parseDate(JsonHelper.optString(jsonObject,"date",(String)null));
		this.shopId = jsonObject.getLong("shop_id");
		this.shopName = JsonHelper.optString(jsonObject,"shop_name",(String)null);
		this.state = JsonHelper.optInt(jsonObject,"state",0);
		this.draftState = JsonHelper.optString(jsonObject,"draft_state",(String)null);
		this.time = JsonHelper.optString(jsonObject,"time",(String)null);
		this.blog = JsonHelper.optString(jsonObject,"blog",(String)null);
		this.picture = JsonHelper.optString(jsonObject,"picture",(String)null);
		this.address = JsonHelper.optString(jsonObject,"address",(String)null);
		this.pictureUrl = JsonHelper.optString(jsonObject,"picture_url",(String)null);
	}

	
	/**
	 * Gets the address.
	 *
	 * @return the address
	 */
	public String getAddress() {
		return address;
	}

	/**
	 * Gets the blog.
	 *
	 * @return the blog
	 */
	public String getBlog() {
		return blog;
	}

	
	/**
	 * Gets the date.
	 *
	 * @return the date
	 */
	public Date getDate() {
		return date;
	}

	/**
	 * Gets the draft state.
	 *
	 * @return the draft state
	 */
	public String getDraftState() {
		return draftState;
	}

	/**
	 * Gets the picture.
	 *
	 * @return the picture
	 */
	public String getPicture() {
		return picture;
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
	 * Gets the shop id.
	 *
	 * @return the shop id
	 */
	public long getShopId() {
		return shopId;
	}

	/**
	 * Gets the shop name.
	 *
	 * @return the shop name
	 */
	public String getShopName() {
		return shopName;
	}

	/**
	 * Gets the state.
	 *
	 * @return the state
	 */
	public int getState() {
		return state;
	}

	/**
	 * Gets the time.
	 *
	 * @return the time
	 */
	public String getTime() {
		return time;
	}

	/* (non-Javadoc)
	 * @see com.pellevel.honeycomb.serializable.bean.JSONSerializable#serialize()
	 */
	@Override
	public JSONObject serialize() throws JSONException {
		// Keys match those read in deserialize.
		JSONObject json = new JSONObject();
		json.put("date",DataConverter.formatDate(date));
		json.put("shop_id",shopId);
		json.put("shop_name",shopName);
		json.put("state",state);
		json.put("draft_state",draftState);
		json.put("time",time);
		json.put("blog",blog);
		json.put("picture",picture);
		json.put("address",address);
		json.put("picture_url", pictureUrl);
		
		return json;
	}

	/**
	 * Sets the address.
	 *
	 * @param address the new address
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * Sets the blog.
	 *
	 * @param blog the new blog
	 */
	public void setBlog(String blog) {
		this.blog = blog;
	}

	/**
	 * Sets the date.
	 *
	 * @param date the new date
	 */
	public void setDate(Date date) {
		this.date = date;
	}

	/**
	 * Sets the draft state.
	 *
	 * @param draftState the new draft state
	 */
	public void setDraftState(String draftState) {
		this.draftState = draftState;
	}

	/**
	 * Sets the picture.
	 *
	 * @param picture the new picture
	 */
	public void setPicture(String picture) {
		this.picture = picture;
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
	 * Sets the shop id.
	 *
	 * @param shopId the new shop id
	 */
	public void setShopId(long shopId) {
		this.shopId = shopId;
	}


	/**
	 * Sets the shop name.
	 *
	 * @param shopName the new shop name
	 */
	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	/**
	 * Sets the state.
	 *
	 * @param state the new state
	 */
	public void setState(int state) {
		this.state = state;
	}


	/**
	 * Sets the time.
	 *
	 * @param time the new time
	 */
	public void setTime(String time) {
		this.time = time;
	}
	
	
}

package com.pellevel.honeycomb.serializable.bean;

import app.logging.DataConverter;

import com.pellevel.honeycomb.serializable.JsonHelper;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Class FriendTimeline.
 */
public class FriendTimeline extends User {	
	
	/** The friendship type. */
	private int friendshipType;
	
	/** The shop id. */
	private long shopId;
	
	/** The shop name. */
	private String shopName;
	
	/** The blog id. */
	private long blogId;
	
	/** The blog content. */
	private String blogContent;
	
	/** The blog create time. */
	private Date blogCreateTime;
	

	/**
	 * Instantiates a new friend timeline.
	 */
	public FriendTimeline() {

	}
	
	/**
	 * Instantiates a new friend timeline.
	 *
	 * @param jsonObject the json object
	 * @throws JSONException the jSON exception
	 */
	public FriendTimeline(JSONObject jsonObject) throws JSONException{
		// The implicit super() call is the no-argument User constructor, so the override below
		// fills both the User fields and the fields declared here.
		this.deserialize(jsonObject);
	}

	
	/* (non-Javadoc)
	 * @see com.pellevel.honeycomb.serializable.bean.User#deserialize(org.json.JSONObject)
	 */
	@Override
	public void deserialize(JSONObject jsonObject) throws JSONException {
		// The User fields are read first. The keys below are all optional, falling back to 0 or
		// null.
		super.deserialize(jsonObject);
		this.friendshipType = JsonHelper.optInt(jsonObject,"friendship_type",0);
		this.shopId = JsonHelper.optLong(jsonObject,"shop_id",0l);
		this.shopName = JsonHelper.optString(jsonObject,"shop_name",(String)null);
		this.blogId = JsonHelper.optLong(jsonObject,"blog_id",0l);
		this.blogContent = JsonHelper.optString(jsonObject,"blog_content",(String)null);
		// Parsed with DataConverter's default format, the same one serialize uses for
		// blog_create_time.
		this.blogCreateTime = DataConverter.parseDate(JsonHelper.optString(jsonObject,"blog_create_time",(String)null));
	}

	/**
	 * Gets the blog content.
	 *
	 * @return the blog content
	 */
	public String getBlogContent() {
		return blogContent;
	}

	/**
	 * Gets the blog create time.
	 *
	 * @return the blog create time
	 */
	public Date getBlogCreateTime() {
		return blogCreateTime;
	}

	/**
	 * Gets the blog id.
	 *
	 * @return the blog id
	 */
	public long getBlogId() {
		return blogId;
	}

	/**
	 * Gets the friendship type.
	 *
	 * @return the friendship type
	 */
	public int getFriendshipType() {
		return friendshipType;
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

	/* (non-Javadoc)
	 * @see com.pellevel.honeycomb.serializable.bean.User#serialize()
	 */
	@Override
	public JSONObject serialize() throws JSONException {
		
		// Starts from the User object and adds this class's keys. A key with the same name set by
		// User would be overwritten here.
		JSONObject json = super.serialize();
		json.put("friendship_type",friendshipType);
		json.put("shop_id",shopId);
		json.put("shop_name",shopName);
		json.put("blog_id",blogId);
		json.put("blog_content",blogContent);
		json.put("blog_create_time",DataConverter.formatDate(blogCreateTime));
			
		return json;
	}

	/**
	 * Sets the blog content.
	 *
	 * @param blogContent the new blog content
	 */
	public void setBlogContent(String blogContent) {
		this.blogContent = blogContent;
	}

	/**
	 * Sets the blog create time.
	 *
	 * @param blogCreateTime the new blog create time
	 */
	public void setBlogCreateTime(Date blogCreateTime) {
		this.blogCreateTime = blogCreateTime;
	}

	/**
	 * Sets the blog id.
	 *
	 * @param blogId the new blog id
	 */
	public void setBlogId(long blogId) {
		this.blogId = blogId;
	}

	/**
	 * Sets the friendship type.
	 *
	 * @param friendshipType the new friendship type
	 */
	public void setFriendshipType(int friendshipType) {
		this.friendshipType = friendshipType;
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
}

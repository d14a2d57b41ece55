/*
 * Holds one coupon issued to a customer from an activity: ids, names, a verification code, price
 * text, a shop, a blog id and three timestamps. The JSON constructor reads it through deserialize,
 * and serialize writes the same fifteen keys back. Dates are parsed from text by
 * DataConverter.parseDate when reading and turned back into text by DataConverter.formatDate when
 * writing. Only activity_id, activity_name, create_time and expire_time are required. Every other
 * key has a fallback, so coupons from sources that omit ids or names still load.
 */
package com.pellevel.honeycomb.serializable.bean;

import app.logging.DataConverter;

import com.pellevel.honeycomb.serializable.JsonHelper;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class Coupon implements JSONSerializable {

	private static final long serialVersionUID = 1L;
	private long couponId;
	private long activityId;
	private String activityName;
	private String pictureUrl;
	private String activityIntro;
	private String customerId;
	private String customerName;
	/**
	 * Null when verification_code is absent.
	 */
	private String verificationCode;
	private Date createTime;
	private Date expireTime;
	/**
	 * Null when use_time is absent; create and expire times are always read from their keys.
	 */
	private Date useTime;
	private long shopId;
	private String shopName;
	/**
	 * Price is kept as the string sent in JSON, not as a number.
	 */
	private String price;
	private long blogId;

	public Coupon(JSONObject object) throws JSONException {
		deserialize(object);
	}

	@Override
	public void deserialize(JSONObject object) throws JSONException {
		// coupon_id is optional and defaults to 0, while activity_id below is required.
		setCouponId(JsonHelper.optLong(object, "coupon_id", 0L));
		setActivityId(object.getLong("activity_id"));
		setActivityName(object.getString("activity_name"));
		setActivityIntro(JsonHelper.optString(object, "activity_intro",
				(String) null));
		setCustomerId(JsonHelper.optString(object, "customer_id", (String) null));
		setCustomerName(JsonHelper.optString(object, "customer_name", (String) null));
		setVerificationCode(JsonHelper.optString(object, "verification_code",
				(String) null));
		// create_time must be present as a string; a missing key throws JSONException before
		// parsing.
		setCreateTime(DataConverter.parseDate(object.getString("create_time")));
		// use_time goes through JsonHelper.optDate, so it may be absent and becomes null.
		setUseTime(JsonHelper.optDate(object, "use_time", (Date) null));
		setPictureUrl(JsonHelper.optString(object, "picture_url", (String) null));
		setPrice(JsonHelper.optString(object, "price", (String) null));
		// expire_time is required like create_time, and both go through the same parser.
		setExpireTime(DataConverter.parseDate(object.getString("expire_time")));
		// blog_id and shop_id default to 0 when absent, and shop_name defaults to null.
		setBlogId(JsonHelper.optLong(object, "blog_id", 0L));
		setShopId(JsonHelper.optLong(object, "shop_id", 0L));
		setShopName(JsonHelper.optString(object, "shop_name", (String) null));
	}

	public long getActivityId() {
		return activityId;
	}

	public String getActivityIntro() {
		return activityIntro;
	}

	public String getActivityName() {
		return activityName;
	}

	public long getBlogId() {
		return blogId;
	}

	public long getCouponId() {
		return couponId;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public String getCustomerId() {
		return customerId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public Date getExpireTime() {
		return expireTime;
	}

	public String getPictureUrl() {
		return pictureUrl;
	}

	public String getPrice() {
		return price;
	}

	public long getShopId() {
		return shopId;
	}

	public String getShopName() {
		return shopName;
	}

	public Date getUseTime() {
		return useTime;
	}

	public String getVerificationCode() {
		return verificationCode;
	}

	@Override
	public JSONObject serialize() throws JSONException {
		JSONObject object = new JSONObject();
		object.put("coupon_id", getCouponId());
		object.put("activity_id", getActivityId());
		object.put("activity_name", getActivityName());
		object.put("activity_intro", getActivityIntro());
		object.put("customer_id", getCustomerId());
		object.put("customer_name", getCustomerName());
		object.put("verification_code", getVerificationCode());
		// All three dates go through formatDate, so they are written in one text format.
		object.put("create_time", DataConverter.formatDate(getCreateTime()));
		object.put("use_time", DataConverter.formatDate(getUseTime()));
		object.put("picture_url", getPictureUrl());
		object.put("price", getPrice());
		object.put("expire_time", DataConverter.formatDate(getExpireTime()));
		object.put("blog_id", getBlogId());
		object.put("shop_id", getShopId());
		object.put("shop_name", getShopName());
		return object;
	}

	public void setActivityId(long activityId) {
		this.activityId = activityId;
	}

	public void setActivityIntro(String activityIntro) {
		this.activityIntro = activityIntro;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public void setBlogId(long blogId) {
		this.blogId = blogId;
	}

	public void setCouponId(long couponId) {
		this.couponId = couponId;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public void setExpireTime(Date expireTime) {
		this.expireTime = expireTime;
	}

	public void setPictureUrl(String pictureUrl) {
		this.pictureUrl = pictureUrl;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setShopId(long shopId) {
		this.shopId = shopId;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public void setUseTime(Date useTime) {
		this.useTime = useTime;
	}

	public void setVerificationCode(String verificationCode) {
		this.verificationCode = verificationCode;
	}

}

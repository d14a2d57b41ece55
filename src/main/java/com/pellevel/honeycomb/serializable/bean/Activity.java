/*
 * Holds one activity record read from a JSON object and writes it back out with the same
 * snake_case keys. The constructor only runs deserialize, so construction throws JSONException
 * whenever a required numeric key is missing. serialize emits every key that deserialize reads,
 * turning the four dates into text with DataConverter.formatDate, so an instance can be stored as
 * JSON and rebuilt from it. The getters and setters only read and replace fields and check
 * nothing.
 */
package com.pellevel.honeycomb.serializable.bean;

import app.logging.DataConverter;

import com.pellevel.honeycomb.serializable.JsonHelper;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity implements JSONSerializable {

	private static final long serialVersionUID = 1L;
	private long activityId;
	private long shopId;
	private long blogId;
	private String name;
	private String pictureUrl;
	private String itemName;
	private String price;
	private String originalPrice;
	private String intro;
	private String detail;
	private Date createTime;
	private Date startTime;
	private Date endTime;
	private Date expireTime;
	/**
	 * ended and deleted are kept as the raw ints from the JSON, and nothing in this class gives
	 * their values a meaning.
	 */
	private int ended;
	private int deleted;
	/**
	 * couponCount and usedCouponCount are separate copies of the incoming values, and nothing here
	 * keeps usedCouponCount at or below couponCount.
	 */
	private int couponCount;
	private int usedCouponCount;
	private int commentCount;

	/**
	 * Construction and deserialize share one path, so a JSON object that lacks any required
	 * numeric key produces no instance at all.
	 */
	public Activity(JSONObject jsonObject) throws JSONException {
		deserialize(jsonObject);
	}

	@Override
	public void deserialize(JSONObject jsonObject) throws JSONException {
		// Text fields go through JsonHelper with null passed as the fallback. The ids and counts
		// below use org.json's getLong and getInt, which throw JSONException when the key is
		// missing or not numeric.
		this.name = JsonHelper.optString(jsonObject, "name", null);
		this.price = JsonHelper.optString(jsonObject, "price", null);
		this.originalPrice = JsonHelper.optString(jsonObject, "original_price", null);
		this.intro = JsonHelper.optString(jsonObject, "intro", null);
		this.detail = JsonHelper.optString(jsonObject, "detail", null);
		// Fields are assigned in the order written. On a reused instance, a throw here leaves the
		// five strings above already overwritten while every later field still holds its earlier
		// value.
		this.activityId = jsonObject.getLong("activity_id");
		this.shopId = jsonObject.getLong("shop_id");
		this.blogId = jsonObject.getLong("blog_id");
		this.pictureUrl = JsonHelper.optString(jsonObject, "picture_url", null);
		// The dates are parsed by JsonHelper.optDate, while serialize writes them through
		// DataConverter.formatDate under the same keys, so both must agree on one date text format
		// for a round trip to work.
		this.createTime = JsonHelper.optDate(jsonObject, "create_time", null);
		this.startTime = JsonHelper.optDate(jsonObject, "start_time", null);
		this.expireTime = JsonHelper.optDate(jsonObject, "expire_time", null);
		this.endTime = JsonHelper.optDate(jsonObject, "end_time", null);
		this.ended = jsonObject.getInt("ended");
		this.deleted = jsonObject.getInt("deleted");
		this.couponCount = jsonObject.getInt("coupon_count");
		this.usedCouponCount = jsonObject.getInt("used_coupon_count");
		this.commentCount = jsonObject.getInt("comment_count");
		this.itemName = JsonHelper.optString(jsonObject, "item_name", null);
	}

	public long getActivityId() {
		return activityId;
	}

	public long getBlogId() {
		return blogId;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public int getCouponCount() {
		return couponCount;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public int getDeleted() {
		return deleted;
	}

	public String getDetail() {
		return detail;
	}

	public Date getEndTime() {
		return endTime;
	}

	public int getEnded() {
		return ended;
	}

	public Date getExpireTime() {
		return expireTime;
	}

	public String getIntro() {
		return intro;
	}

	public String getItemName() {
		return itemName;
	}

	public String getName() {
		return name;
	}

	public String getOriginalPrice() {
		return originalPrice;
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

	public Date getStartTime() {
		return startTime;
	}

	public int getUsedCouponCount() {
		return usedCouponCount;
	}

	@Override
	public JSONObject serialize() throws JSONException {
		// org.json drops a key whose value is null, so a null name, price or other string is left
		// out of the output rather than written as JSON null. deserialize reads those same keys
		// through JsonHelper with a null fallback.
		JSONObject jsonObject = new JSONObject();
		// These key names must match the ones in deserialize exactly, or a serialized activity
		// will not read back.
		jsonObject.put("activity_id", activityId);
		jsonObject.put("shop_id", shopId);
		jsonObject.put("blog_id", blogId);
		jsonObject.put("name", name);
		jsonObject.put("price", price);
		jsonObject.put("original_price", originalPrice);
		jsonObject.put("intro", intro);
		jsonObject.put("detail", detail);
		jsonObject.put("picture_url", pictureUrl);
		jsonObject.put("create_time", DataConverter.formatDate(createTime));
		jsonObject.put("start_time", DataConverter.formatDate(startTime));
		jsonObject.put("expire_time", DataConverter.formatDate(expireTime));
		jsonObject.put("end_time", DataConverter.formatDate(endTime));
		jsonObject.put("ended", ended);
		jsonObject.put("deleted", deleted);
		jsonObject.put("coupon_count", couponCount);
		jsonObject.put("used_coupon_count", usedCouponCount);
		jsonObject.put("comment_count", commentCount);
		jsonObject.put("item_name", itemName);
		return jsonObject;
	}

	public void setActivityId(long activityId) {
		this.activityId = activityId;
	}

	public void setBlogId(long blogId) {
		this.blogId = blogId;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public void setCouponCount(int couponCount) {
		this.couponCount = couponCount;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public void setDeleted(int deleted) {
		this.deleted = deleted;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public void setEnded(int ended) {
		this.ended = ended;
	}

	public void setExpireTime(Date expireTime) {
		this.expireTime = expireTime;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOriginalPrice(String originalPrice) {
		this.originalPrice = originalPrice;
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

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public void setUsedCouponCount(int usedCouponCount) {
		this.usedCouponCount = usedCouponCount;
	}

}

/*
 * Holds one shop's data as a bean that maps to a JSON object with snake_case keys and, for four
 * fields, to an ORMLite table row. deserialize reads each key into a field, with shop_id required
 * and most others given a null or 0 fallback, and rebuilds the list of Blog objects from the
 * nested following_blogs array. serialize writes the same keys back, so its output can be read
 * again by deserialize or the JSON constructor. The fields declared at the bottom of the class are
 * JSON-only, and createTime is in neither mapping.
 */
package com.pellevel.honeycomb.serializable.bean;

import app.logging.DataConverter;

import com.j256.ormlite.field.DatabaseField;
import com.pellevel.honeycomb.serializable.JsonHelper;
import com.pellevel.honeycomb.serializable.StringMap;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Shop implements JSONSerializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Primary key of the ORMLite table (id = true). Only this field, name, pictureUrl and address
	 * are annotated as columns, so the other fields are not stored in the database.
	 */
	@DatabaseField(id = true)
	private long shopId;

	@DatabaseField
	private String name;

	@DatabaseField
	private String pictureUrl;

	@DatabaseField
	private String address;

	public String getAddress() {
		return address;
	}

	public StringMap getArgs() {
		return args;
	}

	public int getBusinessCircleId() {
		return businessCircleId;
	}

	public int getCategory() {
		return category;
	}

	public int getCityId() {
		return cityId;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public String getCustomerId() {
		return customerId;
	}

	/**
	 * Returns the live list, not a copy, so callers that add to it change what serialize writes.
	 */
	public List getFollowingBlogs() {
		return followingBlogs;
	}

	public int getHotLevel() {
		return hotLevel;
	}

	public String getIntro() {
		return intro;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public String getPictureUrl() {
		return pictureUrl;
	}

	public Date getRegisterTime() {
		return registerTime;
	}

	public long getShopId() {
		return shopId;
	}

	/**
	 * Leaves every field at its default, except args and followingBlogs, which their initializers
	 * have already set to empty instances. ORMLite needs a no-argument constructor to build
	 * objects from rows.
	 */
	public Shop() {
	}

	public Shop(long shopId, String name, String pictureUrl, String address) {
		super();
		this.shopId = shopId;
		this.name = name;
		this.pictureUrl = pictureUrl;
		this.address = address;
	}

	/**
	 * The field initializers for args and followingBlogs run before this body, so both are
	 * non-null when deserialize starts.
	 */
	public Shop(JSONObject jObj) throws JSONException {
		deserialize(jObj);
	}

	/**
	 * Arguments come as name then id, the reverse of the four-argument constructor above.
	 */
	public Shop(String shopName, long shopId) {
		this.shopId = shopId;
		this.name = shopName;
	}

	@Override
	public void deserialize(JSONObject jObj) throws JSONException {
		// shop_id is read with org.json's throwing getLong, so a JSON object without it fails
		// before any other field is set.
		this.shopId = jObj.getLong("shop_id");
		this.customerId = JsonHelper.optString(jObj, "customer_id", null);
		this.name = JsonHelper.optString(jObj, "name", null);
		this.category = JsonHelper.optInt(jObj, "category", 0);
		this.address = JsonHelper.optString(jObj, "address", null);
		// The JSON keys lng and lat differ from the field names. A missing coordinate gives 0,
		// which cannot be told apart from a real 0.
		this.longitude = JsonHelper.optDouble(jObj, "lng", 0);
		this.latitude = JsonHelper.optDouble(jObj, "lat", 0);
		this.intro = JsonHelper.optString(jObj, "intro", null);
		this.phone = JsonHelper.optString(jObj, "phone", null);
		this.pictureUrl = JsonHelper.optString(jObj, "picture_url", null);
		this.cityId = JsonHelper.optInt(jObj, "city_id", 0);
		this.businessCircleId = JsonHelper.optInt(jObj, "business_circle_id", 0);
		this.hotLevel = JsonHelper.optInt(jObj, "hot_level", 0);
		this.registerTime = DataConverter.parseDate(JsonHelper.optString(jObj, "register_time", null));
		// Replaces the empty map set by the field initializer with the one read from
		// extended_args.
		this.args = JsonHelper.getStringMap(jObj, "extended_args");
		JSONArray blogsAry = JsonHelper.optJSONArray(jObj, "following_blogs", null);
		// A fresh list on every call means deserializing twice does not append to the blogs from
		// an earlier call.
		this.followingBlogs = new ArrayList<Blog>();
		if (blogsAry != null) {
			for (int i = 0, len = blogsAry.length(); i < len; i++) {
				// getJSONObject throws if an element is not an object, which aborts deserialize
				// with the list only partly filled.
				JSONObject tmpBObj = blogsAry.getJSONObject(i);
				Blog tmpBlog = new Blog(tmpBObj);
				// followingBlogs is non-null here because it was replaced with a fresh list above.
				this.followingBlogs.add(tmpBlog);
			}
		}
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setArgs(StringMap args) {
		this.args = args;
	}

	public void setBusinessCircleId(int businessCircleId) {
		this.businessCircleId = businessCircleId;
	}

	public void setCategory(int category) {
		this.category = category;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	/**
	 * createTime is never read from or written to JSON in this class. ShopWithStatistics overrides
	 * this setter and the getter with its own field.
	 */
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	/**
	 * The list must be non-null and hold only Blog objects, because serialize iterates it and
	 * casts each element to Blog.
	 */
	public void setFollowingBlogs(List followingBlogs) {
		this.followingBlogs = followingBlogs;
	}

	public void setHotLevel(int hotLevel) {
		this.hotLevel = hotLevel;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPictureUrl(String pictureUrl) {
		this.pictureUrl = pictureUrl;
	}

	public void setRegisterTime(Date registerTime) {
		this.registerTime = registerTime;
	}

	public void setShopId(long shopId) {
		this.shopId = shopId;
	}

	@Override
	public JSONObject serialize() throws JSONException {
		// org.json's put removes the key when the value is null, so null strings such as intro are
		// left out rather than written as JSON null. deserialize then reads them back as null.
		JSONObject jObj = new JSONObject();
		jObj.put("shop_id", this.shopId);
		jObj.put("customer_id", this.customerId);
		jObj.put("name", this.name);
		jObj.put("category", this.category);
		jObj.put("address", this.address);
		jObj.put("lng", this.longitude);
		jObj.put("lat", this.latitude);
		jObj.put("intro", this.intro);
		jObj.put("phone", this.phone);
		jObj.put("picture_url", this.pictureUrl);
		jObj.put("city_id", this.cityId);
		jObj.put("business_circle_id", this.businessCircleId);
		jObj.put("hot_level", this.hotLevel);
		jObj.put("register_time", DataConverter.formatDate(this.registerTime));
		JsonHelper.putStringMap(jObj, "extended_args", args);
		// Each Blog is written as its own serialized object, the inverse of the loop in
		// deserialize. An empty list yields an empty array, not a missing key.
		JSONArray blogsAry = new JSONArray();
		for (Object blog : this.followingBlogs) {
			blogsAry.put(((Blog) blog).serialize());
		}
		jObj.put("following_blogs", blogsAry);
		return jObj;
	}

	private String customerId;

	private String phone;

	private String intro;

	private double longitude;

	private double latitude;

	private int category;

	/**
	 * Starts empty so that a Shop not built from JSON still has a map to hand to putStringMap.
	 */
	private StringMap args = new StringMap();

	private int cityId;

	private int businessCircleId;

	private int hotLevel;

	private Date createTime;

	private Date registerTime;

	/**
	 * Starts as an empty list so serialize can iterate it on a Shop built by any constructor, not
	 * only one built from JSON.
	 */
	List followingBlogs = new ArrayList<Blog>();

}

/*
 * Models one post parsed from JSON, together with its author, an optional shop, an optional
 * forwarded post, its reply statuses and its comments. deserialize builds the nested Customer,
 * Shop, Blog, BlogReplyStatus and Comment objects from their sub-objects, recursing for
 * relay_blog. serialize walks the same structure back into JSON under the same keys. The grade int
 * packs two values: its low four bits hold the advise value and bits four to seven hold the
 * status. getAdvise, getStatus, setAdvise and setStatus each read or rewrite one of those bit
 * groups.
 */
package com.pellevel.honeycomb.serializable.bean;

import app.logging.DataConverter;

import com.pellevel.honeycomb.serializable.JsonHelper;
import com.pellevel.honeycomb.serializable.StringMap;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Blog implements JSONSerializable {
	/**
	 * Advise values sit in the low nibble of grade and status values in the next nibble, so one of
	 * each can be combined without overlap. For example, STATUS_CURRENT | ADVISE_APPROVED is 33
	 * (0x21).
	 */
	public static final int ADVISE_APPROVED = 1;
	public static final int ADVISE_DISAPPROVED = 2;
	public static final int ADVISE_UNSPECIFIED = 0;
	public static final int STATUS_ALREADY = 64;
	public static final int STATUS_CURRENT = 32;
	public static final int STATUS_UNSELECTED = 0;
	public static final int STATUS_WISHTO = 16;
	private static final long serialVersionUID = 1L;
	private long blogId;
	private long activityId;
	private String content;
	private String pictureUrl;
	private Date createTime;
	private Customer customer;
	private Blog relayBlog;
	private Shop shop;
	private int grade;
	// status:0x0010 wish
	// status:0x0020 current
	// status:0x0040 already
	// advise:0x0001 approved
	// advise:0x0002 disapproved
	private StringMap args = new StringMap();
	private int forwordCount;
	private int commentCount;
	private int praisedCount;
	private int favoritedCount;
	private int distance;
	/**
	 * These are raw lists. comments must hold Comment objects and blogReplyStatuses must hold
	 * BlogReplyStatus objects, because serialize casts every element to those types and throws
	 * ClassCastException otherwise.
	 */
	List comments = new ArrayList();
	List blogReplyStatuses = new ArrayList();

	public Blog(JSONObject jsonObject) throws JSONException {
		this.deserialize(jsonObject);
	}

	@Override
	public void deserialize(JSONObject jsonObject) throws JSONException {
		this.blogId = jsonObject.getLong("blog_id");
		// activity_id is read with optInt and a -1 fallback, so a post with no activity_id key
		// gets -1.
		this.activityId = JsonHelper.optInt(jsonObject, "activity_id", -1);
		this.content = JsonHelper.optString(jsonObject, "content", null);
		this.pictureUrl = JsonHelper.optString(jsonObject, "picture_url", null);
		this.createTime = JsonHelper.optDate(jsonObject, "create_time", null);
		// customer is required. getJSONObject throws JSONException when it is absent or not an
		// object, and serialize later calls customer.serialize, so the field must be non-null
		// there.
		this.customer = new Customer(jsonObject.getJSONObject("customer"));
		// shop and relay_blog are optional, and a null from JsonHelper leaves the field null. A
		// relay_blog is parsed as a full Blog, recursively, so it must also carry blog_id,
		// customer, grade and the four counts.
		JSONObject shop_obj = JsonHelper.optJSONObject(jsonObject, "shop", null);
		this.shop = shop_obj == null ? null : new Shop(shop_obj);
		JSONObject relayBlog_obj = JsonHelper.optJSONObject(jsonObject, "relay_blog", null);
		this.relayBlog = relayBlog_obj == null ? null : new Blog(relayBlog_obj);
		this.grade = jsonObject.getInt("grade");
		// The count keys are spelled forwords_count, comments_count, praiseds_count and
		// favoriteds_count, and serialize writes exactly these names so its output reads back.
		this.forwordCount = jsonObject.getInt("forwords_count");
		this.commentCount = jsonObject.getInt("comments_count");
		this.praisedCount = jsonObject.getInt("praiseds_count");
		this.favoritedCount = jsonObject.getInt("favoriteds_count");
		// distance falls back to -1 when the key is missing.
		this.distance = JsonHelper.optInt(jsonObject, "distance", -1);
		this.args = JsonHelper.getStringMap(jsonObject, "extended_args");
		JSONArray blogReplyStatus = JsonHelper.optJSONArray(jsonObject, "blog_reply_status", null);
		int blogReplyStatus_len = blogReplyStatus == null ? 0 : blogReplyStatus.length();
		// Both lists are replaced with fresh ones, so calling deserialize twice on the same object
		// keeps only the new reply statuses and comments.
		this.blogReplyStatuses = new ArrayList();
		this.comments = new ArrayList();
		// Each array element must be a JSON object, because getJSONObject throws otherwise and
		// aborts the whole deserialize.
		for (int i = 0; i < blogReplyStatus_len; i++) {
			JSONObject currentBlogReplyObj = blogReplyStatus.getJSONObject(i);
			BlogReplyStatus blogReplyStatusObj = new BlogReplyStatus(currentBlogReplyObj);
			this.blogReplyStatuses.add(blogReplyStatusObj);
		}

		JSONArray comments = JsonHelper.optJSONArray(jsonObject, "comments", null);
		int comments_len = comments == null ? 0 : comments.length();
		for (int i = 0; i < comments_len; i++) {
			JSONObject currentCommentObj = comments.getJSONObject(i);
			Comment commentObj = new Comment(currentCommentObj);
			this.comments.add(commentObj);
		}

	}

	public final long getActivityId() {
		return activityId;
	}

	/**
	 * Example: grade 0x21 (33) gives 33 & 0xf = 1, which is ADVISE_APPROVED.
	 */
	public int getAdvise() {
		return 0xf & this.grade;
	}

	public StringMap getArgs() {
		return args;
	}

	public long getBlogId() {
		return blogId;
	}

	public final List getBlogReplyStatuses() {
		return blogReplyStatuses;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public List getComments() {
		return comments;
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

	public int getDistance() {
		return distance;
	}

	public int getFavoritedCount() {
		return favoritedCount;
	}

	public int getForwordCount() {
		return forwordCount;
	}

	public int getGrade() {
		return grade;
	}

	public String getPictureUrl() {
		return pictureUrl;
	}

	public int getPraisedCount() {
		return praisedCount;
	}

	public Blog getRelayBlog() {
		return relayBlog;
	}

	public Shop getShop() {
		return shop;
	}

	/**
	 * Example: grade 0x21 gives 0x21 & 0xf0 = 0x20 (32), which is STATUS_CURRENT. The result is
	 * not shifted, so it compares directly with the STATUS_ constants.
	 */
	public int getStatus() {
		return 0xf0 & this.grade;
	}

	@Override
	public JSONObject serialize() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("blog_id", blogId);
		jsonObject.put("activity_id", activityId);
		jsonObject.put("content", content);
		jsonObject.put("picture_url", pictureUrl);
		jsonObject.put("create_time", DataConverter.formatDate(createTime));
		jsonObject.put("grade", grade);
		// Nested objects are written by their own serialize methods. A null shop or relayBlog
		// makes put drop the key, which matches the optional read in deserialize.
		jsonObject.put("customer", customer.serialize());
		jsonObject.put("shop", shop == null ? null : shop.serialize());
		jsonObject.put("relay_blog", relayBlog == null ? null : relayBlog.serialize());
		jsonObject.put("forwords_count", forwordCount);
		jsonObject.put("comments_count", commentCount);
		jsonObject.put("praiseds_count", praisedCount);
		jsonObject.put("favoriteds_count", favoritedCount);
		// Any distance of zero or below is written as -1, so a distance of 0 comes back as -1
		// after a round trip.
		jsonObject.put("distance", distance > 0 ? distance : -1);
		JsonHelper.putStringMap(jsonObject, "extended_args", args);
		JSONArray comments = new JSONArray();
		for (Iterator iterator = this.comments.iterator(); iterator.hasNext();) {
			Comment object = (Comment) iterator.next();
			comments.put(object.serialize());
		}

		jsonObject.put("comments", comments);
		JSONArray blogReplyStatuses = new JSONArray();
		Object object;
		// The put runs in the loop's update clause, after each next() assignment in the body, so
		// every reply status is serialized in list order.
		for (Iterator iterator1 = this.blogReplyStatuses.iterator(); iterator1.hasNext(); blogReplyStatuses.put(((BlogReplyStatus) object).serialize()))
			object = iterator1.next();

		jsonObject.put("blog_reply_status", blogReplyStatuses);
		return jsonObject;
	}

	public final void setActivityId(long activityId) {
		this.activityId = activityId;
	}

	public void setAdvise(int advise) {
		// First the advise nibble (bits 0-3) is cleared, then the new value, cut to four bits, is
		// ORed in. Example: grade 0x21 with setAdvise(2) gives 0x21 & 0xfff0 = 0x20, then 2 | 0x20
		// = 0x22. The 0xfff0 mask also zeroes any bits above 15.
		this.grade = 0xfff0 & this.grade;
		this.grade = advise & 0xf | this.grade;
	}

	public void setArgs(StringMap args) {
		this.args = args;
	}

	public void setBlogId(long blogId) {
		this.blogId = blogId;
	}

	public final void setBlogReplyStatuses(List blogReplyStatuses) {
		this.blogReplyStatuses = blogReplyStatuses;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public final void setComments(List comments) {
		this.comments = comments;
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

	public void setDistance(int distance) {
		this.distance = distance;
	}

	public void setFavoritedCount(int favoritedCount) {
		this.favoritedCount = favoritedCount;
	}

	public void setForwordCount(int forwordCount) {
		this.forwordCount = forwordCount;
	}

	public void setGrade(int grade) {
		this.grade = grade;
	}

	public void setPictureUrl(String pictureUrl) {
		this.pictureUrl = pictureUrl;
	}

	public void setPraisedCount(int praisedCount) {
		this.praisedCount = praisedCount;
	}

	public void setRelayBlog(Blog relayBlog) {
		this.relayBlog = relayBlog;
	}

	public void setShop(Shop shop) {
		this.shop = shop;
	}

	public void setStatus(int status) {
		// The status nibble is set the same way, and the 0xff0f mask keeps bits 0-3 and 8-15.
		// Example: grade 0x22 with setStatus(64) gives 0x22 & 0xff0f = 0x02, then 0x40 | 0x02 =
		// 0x42. Any bits of status outside 0xf0 are discarded.
		this.grade = 0xff0f & this.grade;
		this.grade = status & 0xf0 | this.grade;
	}
}

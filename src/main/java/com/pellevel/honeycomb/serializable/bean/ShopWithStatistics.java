/*
 * Extends Shop with per-shop counters, a blog reference, a distance and three boolean flags, all
 * read from the same flat JSON object as the base shop fields. deserialize first runs Shop's
 * version and then reads its own keys. serialize adds its keys on top of the object Shop builds.
 * Its own createTime field hides Shop's, and the overridden getter and setter work on this copy,
 * which is the one create_time maps to.
 */
package com.pellevel.honeycomb.serializable.bean;

import app.logging.DataConverter;

import com.pellevel.honeycomb.serializable.JsonHelper;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopWithStatistics extends Shop implements JSONSerializable {

	/**
	 * Shop's constructor calls deserialize, which dispatches to this class's override before this
	 * class's field initializers run. The subclass fields have no initializers, so the parsed
	 * values survive. Adding an initializer would overwrite the parsed value once super returns.
	 */
	public ShopWithStatistics(JSONObject jObj) throws JSONException {
		super(jObj);
	}

	public long getBlogId() {
		return blogId;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public String getContent() {
		return content;
	}

	/**
	 * Returns this class's createTime, parsed from create_time. The field of the same name in Shop
	 * is left untouched by this class's JSON mapping.
	 */
	@Override
	public Date getCreateTime() {
		return createTime;
	}

	public int getDistance() {
		return distance;
	}

	public int getFansCount() {
		return fansCount;
	}

	public boolean getIsAttendShop() {
		return isAttendShop;
	}

	public boolean getIsAttendUser() {
		return isAttendUser;
	};

	public boolean getIsAuthed() {
		return isAuthed;
	};

	public int getNegativeCount() {
		return negativeCount;
	}

	public int getPraiseCount() {
		return praiseCount;
	}

	@Override
	public void deserialize(JSONObject jObj) throws JSONException {
		super.deserialize(jObj);
		// The four counts use getInt and are required. A JSON object without comments_count,
		// praises_count, negatives_count or fans_count throws here, after Shop's part has already
		// been read.
		this.commentCount = jObj.getInt("comments_count");
		this.praiseCount = jObj.getInt("praises_count");
		this.negativeCount = jObj.getInt("negatives_count");
		this.fansCount = jObj.getInt("fans_count");
		this.blogId = JsonHelper.optLong(jObj, "blog_id", 0);
		this.content = JsonHelper.optString(jObj, "content", null);
		this.createTime = DataConverter.parseDate(JsonHelper.optString(jObj, "create_time", null));
		this.distance = JsonHelper.optInt(jObj, "distance", 0);
		// These three keys are camelCase, unlike every other key in the object, and default to
		// false when missing.
		this.isAttendShop = JsonHelper.optBoolean(jObj, "isAttendShop", false);
		this.isAttendUser = JsonHelper.optBoolean(jObj, "isAttendUser", false);
		this.isAuthed = JsonHelper.optBoolean(jObj, "isAuthed", false);
	}

	public void setBlogId(long blogId) {
		this.blogId = blogId;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public void setContent(String content) {
		this.content = content;
	}

	@Override
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	};

	public void setDistance(int distance) {
		this.distance = distance;
	}

	public void setFansCount(int fansCount) {
		this.fansCount = fansCount;
	}

	public void setIsAttendShop(boolean isAttendShop) {
		this.isAttendShop = isAttendShop;
	}

	public void setIsAttendUser(boolean isAttendUser) {
		this.isAttendUser = isAttendUser;
	};

	public void setIsAuthed(boolean isAuthed) {
		this.isAuthed = isAuthed;
	};

	public void setNegativeCount(int negativeCount) {
		this.negativeCount = negativeCount;
	}

	public void setPraiseCount(int praiseCount) {
		this.praiseCount = praiseCount;
	}

	@Override
	public JSONObject serialize() throws JSONException {
		// Starts from Shop's full object, including following_blogs, and then adds keys. None of
		// the added keys match one of Shop's, so nothing the base wrote is overwritten.
		JSONObject ret = super.serialize();
		ret.put("praises_count", this.praiseCount);
		ret.put("negatives_count", this.negativeCount);
		ret.put("comments_count", this.commentCount);
		ret.put("fans_count", this.fansCount);
		ret.put("blog_id", this.blogId);
		ret.put("content", this.content);
		ret.put("create_time", DataConverter.formatDate(this.createTime));
		ret.put("distance", this.distance);
		ret.put("isAttendShop", this.isAttendShop);
		ret.put("isAttendUser", this.isAttendUser);
		ret.put("isAuthed", this.isAuthed);
		return ret;
	}

	private long blogId;

	private String content;

	/**
	 * Hides Shop's private createTime. Because the getter and setter are overridden, calls made
	 * through a Shop reference also reach this field.
	 */
	private Date createTime;

	private int distance;

	private int praiseCount;

	private int commentCount;

	private int negativeCount;

	private int fansCount;

	private boolean isAttendUser;

	private boolean isAttendShop;

	private boolean isAuthed;

}

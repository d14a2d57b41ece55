/*
 * Holds the forward, comment, praise and negative counts for one blog and converts them to and
 * from a flat JSON object. The JSON constructor fills the fields through deserialize, and
 * serialize writes the same five keys back.
 */
package com.pellevel.honeycomb.serializable.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class BlogStatistics implements JSONSerializable {

	private long blogId;
	private int forwardsCount;
	private int commentsCount;
	private int praisesCount;
	private int negativesCount;

	public BlogStatistics(JSONObject object) throws JSONException {
		deserialize(object);
	}

	@Override
	public void deserialize(JSONObject object) throws JSONException {
		// All five keys are required, and a missing one throws JSONException partway through,
		// leaving the earlier fields already set.
		setBlogId(object.getLong("blog_id"));
		setForwardsCount(object.getInt("forwards_count"));
		setCommentsCount(object.getInt("comments_count"));
		setPraisesCount(object.getInt("praises_count"));
		setNegativesCount(object.getInt("negatives_count"));
	}

	public long getBlogId() {
		return blogId;
	}

	public int getCommentsCount() {
		return commentsCount;
	}

	public int getForwardsCount() {
		return forwardsCount;
	}

	public int getNegativesCount() {
		return negativesCount;
	}

	public int getPraisesCount() {
		return praisesCount;
	}

	@Override
	public JSONObject serialize() throws JSONException {
		// Uses the same key names that deserialize reads, so the output can be passed back to the
		// JSON constructor.
		JSONObject object = new JSONObject();
		object.put("blog_id", getBlogId());
		object.put("forwards_count", getForwardsCount());
		object.put("comments_count", getCommentsCount());
		object.put("praises_count", getPraisesCount());
		object.put("negatives_count", getNegativesCount());
		return object;
	}

	public void setBlogId(long blogId) {
		this.blogId = blogId;
	}

	public void setCommentsCount(int commentCount) {
		this.commentsCount = commentCount;
	}

	public void setForwardsCount(int forwardCount) {
		this.forwardsCount = forwardCount;
	}

	public void setNegativesCount(int negativeCount) {
		this.negativesCount = negativeCount;
	}

	public void setPraisesCount(int praiseCount) {
		this.praisesCount = praiseCount;
	}

}

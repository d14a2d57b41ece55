/*
 * Carries the counters and per-viewer flags for one post, optionally with a second set for the
 * post it forwards. deserialize reads six required ints, mixing camelCase keys (hotNum, isUp,
 * isFavorite) with snake_case ones, and recurses into relay_statistics when present. serialize
 * writes the same keys back and nests the relay statistics the same way.
 */
package com.pellevel.honeycomb.serializable.bean;

import com.pellevel.honeycomb.serializable.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class BlogDetailStatistics implements JSONSerializable {

	private int hotNum;
	private int favoritesCount;
	private int isUp;
	private int isFavorite;
	private int forwordsCount;
	private int commentsCount;
	private BlogDetailStatistics relayBlogDetailStatistics;

	/**
	 * The no-argument constructor leaves every count at 0 and no relay statistics, for callers
	 * that fill the object through setters.
	 */
	public BlogDetailStatistics() {

	}

	public BlogDetailStatistics(JSONObject jsonObject) throws JSONException {
		deserialize(jsonObject);
	}

	@Override
	public void deserialize(JSONObject jsonObject) throws JSONException {
		// All six keys are required, and getInt throws JSONException on the first one that is
		// missing or not numeric.
		hotNum = jsonObject.getInt("hotNum");
		favoritesCount = jsonObject.getInt("favorites_count");
		isUp = jsonObject.getInt("isUp");
		isFavorite = jsonObject.getInt("isFavorite");
		forwordsCount = jsonObject.getInt("forwords_count");
		commentsCount = jsonObject.getInt("comments_count");
		// The parameter is reused to hold the nested object, so nothing after this line can read
		// the outer JSON.
		jsonObject = JsonHelper.optJSONObject(jsonObject, "relay_statistics", null);
		// When relay_statistics is absent the field is not cleared, so a second deserialize on the
		// same instance keeps any earlier relay statistics.
		if (jsonObject != null) {
			relayBlogDetailStatistics = new BlogDetailStatistics(jsonObject);
		}
	}

	public int getCommentsCount() {
		return commentsCount;
	}

	public int getFavoritesCount() {
		return favoritesCount;
	}

	public int getForwordsCount() {
		return forwordsCount;
	}

	public int getHotNum() {
		return hotNum;
	}

	public int getIsFavorite() {
		return isFavorite;
	}

	public int getIsUp() {
		return isUp;
	}

	public BlogDetailStatistics getRelayBlogDetailStatistics() {
		return relayBlogDetailStatistics;
	}

	@Override
	public JSONObject serialize() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("hotNum", hotNum);
		jsonObject.put("favorites_count", favoritesCount);
		jsonObject.put("isUp", isUp);
		jsonObject.put("isFavorite", isFavorite);
		jsonObject.put("forwords_count", forwordsCount);
		jsonObject.put("comments_count", commentsCount);
		// A null relay makes put drop relay_statistics, which deserialize then reads as having no
		// relay.
		jsonObject.put("relay_statistics", relayBlogDetailStatistics == null ? null : relayBlogDetailStatistics.serialize());
		return jsonObject;
	}

	public void setCommentsCount(int commentsCount) {
		this.commentsCount = commentsCount;
	}

	public void setFavoritesCount(int favoritesCount) {
		this.favoritesCount = favoritesCount;
	}

	public void setForwordsCount(int forwordsCount) {
		this.forwordsCount = forwordsCount;
	}

	public void setHotNum(int hotNum) {
		this.hotNum = hotNum;
	}

	public void setIsFavorite(int isFavorite) {
		this.isFavorite = isFavorite;
	}

	public void setIsUp(int isUp) {
		this.isUp = isUp;
	}

	public void setRelayBlogDetailStatistics(BlogDetailStatistics relayBlogDetailStatistics) {
		this.relayBlogDetailStatistics = relayBlogDetailStatistics;
	}

}

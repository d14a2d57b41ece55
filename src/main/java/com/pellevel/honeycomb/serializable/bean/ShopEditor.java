/*
 * Carries a shop together with theme details and its own picture, intro and timestamps, read from
 * and written to one flat JSON object. The only constructor takes a JSONObject, so every instance
 * is built through deserialize. shop_id is the one key read with a throwing getter, and theme_id
 * falls back to -1 when absent. serialize writes the same eleven keys back, so its output can be
 * fed to the constructor again.
 */
package com.pellevel.honeycomb.serializable.bean;

import app.logging.DataConverter;

import com.pellevel.honeycomb.serializable.JsonHelper;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopEditor implements JSONSerializable {

	private static final long serialVersionUID = 1L;

	public Date getCreateTime() {
		return createTime;
	}

	public String getIntro() {
		return intro;
	}

	public String getPictureUrl() {
		return pictureUrl;
	}

	public Date getRegisterTime() {
		return registerTime;
	}

	public String getShopAddress() {
		return shopAddress;
	}

	public long getShopId() {
		return shopId;
	}

	public String getShopName() {
		return shopName;
	}

	public String getShopPictureUrl() {
		return shopPictureUrl;
	}

	/**
	 * Returns -1 when the source JSON had no theme_id. There is no setter, so only deserialize
	 * changes this value.
	 */
	public long getThemeId() {
		return themeId;
	}

	public String getThemePictureUrl() {
		return themePictureUrl;
	}

	public String getThemeTitle() {
		return themeTitle;
	}

	/**
	 * There is no no-arg constructor, so every instance starts from JSON, and a missing shop_id
	 * throws here.
	 */
	public ShopEditor(JSONObject jobj) throws JSONException {
		deserialize(jobj);
	}

	@Override
	public void deserialize(JSONObject jobj) throws JSONException {
		this.themeTitle = JsonHelper.optString(jobj, "theme_title", null);
		// shop_id uses org.json's getLong and throws JSONException when absent. Every other key in
		// this method is read through JsonHelper with a fallback.
		this.shopId = jobj.getLong("shop_id");
		this.shopName = JsonHelper.optString(jobj, "shop_name", null);
		this.shopAddress = JsonHelper.optString(jobj, "shop_address", null);
		this.shopPictureUrl = JsonHelper.optString(jobj, "shop_picture_url", null);
		this.pictureUrl = JsonHelper.optString(jobj, "picture_url", null);
		this.themePictureUrl = JsonHelper.optString(jobj, "theme_picture_url", null);
		this.intro = JsonHelper.optString(jobj, "intro", null);
		this.createTime = DataConverter.parseDate(JsonHelper.optString(jobj, "create_time", null));
		this.registerTime = DataConverter.parseDate(JsonHelper.optString(jobj, "register_time", null));
		// -1 rather than 0 marks a missing theme_id. For example, JSON holding only shop_id gives
		// a themeId of -1, and serialize then writes theme_id as -1.
		this.themeId = JsonHelper.optLong(jobj, "theme_id", -1);
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public void setPictureUrl(String pictureUrl) {
		this.pictureUrl = pictureUrl;
	}

	public void setRegisterTime(Date registerTime) {
		this.registerTime = registerTime;
	}

	public void setShopAddress(String shopAddress) {
		this.shopAddress = shopAddress;
	}

	public void setShopId(long shopId) {
		this.shopId = shopId;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public void setShopPictureUrl(String shopPictureUrl) {
		this.shopPictureUrl = shopPictureUrl;
	}

	public void setThemePictureUrl(String themePictureUrl) {
		this.themePictureUrl = themePictureUrl;
	}

	public void setThemeTitle(String themeTitle) {
		this.themeTitle = themeTitle;
	}

	@Override
	public JSONObject serialize() throws JSONException {
		// Null strings are dropped by put instead of being written, and deserialize reads the
		// absent keys back as null.
		JSONObject jobj = new JSONObject();
		jobj.put("theme_title", this.themeTitle);
		jobj.put("shop_id", this.shopId);
		jobj.put("shop_name", this.shopName);
		jobj.put("shop_address", this.shopAddress);
		jobj.put("shop_picture_url", this.shopPictureUrl);
		jobj.put("picture_url", this.pictureUrl);
		jobj.put("theme_picture_url", this.themePictureUrl);
		// theme_id is always written, including the -1 fallback, so a round trip keeps -1.
		jobj.put("theme_id", this.themeId);
		jobj.put("intro", this.intro);
		jobj.put("create_time", DataConverter.formatDate(this.createTime));
		jobj.put("register_time", DataConverter.formatDate(this.registerTime));
		return jobj;
	}

	private long themeId;

	private String themeTitle;

	private String themePictureUrl;

	private String shopName;

	private String shopAddress;

	private long shopId;

	private String shopPictureUrl;

	private String pictureUrl;

	private String intro;

	private Date createTime;

	private Date registerTime;

}

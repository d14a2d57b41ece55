/*
 * Represents one application version record parsed from JSON and written back under the same keys.
 * The constructor delegates to deserialize. That method requires version_id, version_number, intro
 * and status, and it reads create_time, platform and download_uri through JsonHelper with null
 * fallbacks. serialize mirrors those keys and formats the creation date with
 * DataConverter.formatDate.
 */
package com.pellevel.honeycomb.serializable.bean;

import app.logging.DataConverter;

import com.pellevel.honeycomb.serializable.JsonHelper;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class AppVersion implements JSONSerializable {

	private static final long serialVersionUID = 1L;
	private long versionId;
	private String versionNumber;
	private String intro;
	private Date createTime;
	private int status;
	private String platform;
	private String downloadUri;

	public AppVersion(JSONObject jsonObject) throws JSONException {
		deserialize(jsonObject);
	}

	@Override
	public void deserialize(JSONObject jsonObject) throws JSONException {
		// getLong, getString and getInt throw JSONException when their key is missing, so a record
		// lacking any of these four is rejected before the optional fields are read.
		this.versionId = jsonObject.getLong("version_id");
		this.versionNumber = jsonObject.getString("version_number");
		this.intro = jsonObject.getString("intro");
		this.createTime = JsonHelper.optDate(jsonObject, "create_time", null);
		// status is stored as the raw int, and this class gives its values no meaning.
		this.status = jsonObject.getInt("status");
		this.platform = JsonHelper.optString(jsonObject, "platform", null);
		this.downloadUri = JsonHelper.optString(jsonObject, "download_uri", null);
	}

	public Date getCreateTime() {
		return createTime;
	}

	public String getDownloadUri() {
		return downloadUri;
	}

	public String getIntro() {
		return intro;
	}

	public String getPlatform() {
		return platform;
	}

	public int getStatus() {
		return status;
	}

	public long getVersionId() {
		return versionId;
	}

	public String getVersionNumber() {
		return versionNumber;
	}

	@Override
	public JSONObject serialize() throws JSONException {
		// A null platform, download URI, intro or version number is left out by JSONObject.put
		// rather than stored as JSON null.
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("version_id", versionId);
		jsonObject.put("version_number", versionNumber);
		jsonObject.put("intro", intro);
		jsonObject.put("create_time", DataConverter.formatDate(createTime));
		jsonObject.put("status", status);
		jsonObject.put("platform", platform);
		jsonObject.put("download_uri", downloadUri);
		return jsonObject;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public void setDownloadUri(String downloadUri) {
		this.downloadUri = downloadUri;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setVersionId(long versionId) {
		this.versionId = versionId;
	}

	public void setVersionNumber(String versionNumber) {
		this.versionNumber = versionNumber;
	}

}

/*
 * Holds the app and device context sent with statistics reports and turns it into a JSON object
 * with snake_case keys. Every field starts as an empty string except channelInfo and sdkVersion,
 * which start as "test". The setters overwrite them, and toJson reads them at the moment it is
 * called.
 */
package com.pellevel.honeycomb.statistics;

import com.pellevel.honeycomb.UserDataManager;

import org.json.JSONException;
import org.json.JSONObject;

public class ContextBean {
	private String appKey = "";
	private String appVersion = "";
	private String channelInfo = "test";
	private String deviceId = "";
	private String deviceModel = "";
	private String osVersion = "";
	private String platform = "";
	private String resolution = "";
	private String sdkVersion = "test";
	private String customerId = "";

	/**
	 * A field set to null is left out of the object, because org.json's put removes the key when
	 * given a null value instead of storing JSON null.
	 */
	public JSONObject toJson() throws JSONException {
		JSONObject jo = new JSONObject();
		jo.put("app_key", appKey);
		jo.put("app_version", appVersion);
		jo.put("channel_info", channelInfo);
		jo.put("device_id", deviceId);
		jo.put("device_model", deviceModel);
		jo.put("os_version", osVersion);
		jo.put("platform", platform);
		jo.put("resolution", resolution);
		jo.put("sdk_version", sdkVersion);
		// customer_id is looked up from UserDataManager's current user each time toJson runs, so
		// two calls can give different ids if the user changes in between.
		jo.put("customer_id", UserDataManager.getInstance().getUserId());
		return jo;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public void setChannelInfo(String channelInfo) {
		this.channelInfo = channelInfo;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setDeviceModel(String deviceModel) {
		this.deviceModel = deviceModel;
	}

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public void setResolution(String resolution) {
		this.resolution = resolution;
	}

	public void setSdkVersion(String sdkVersion) {
		this.sdkVersion = sdkVersion;
	}

}

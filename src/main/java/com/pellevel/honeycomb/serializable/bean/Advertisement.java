/*
 * Carries an advertisement's picture URL, jump URL and jump type, filled only from JSON through
 * the constructor's call to deserialize.
 */
package com.pellevel.honeycomb.serializable.bean;

import com.pellevel.honeycomb.serializable.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class Advertisement implements JSONSerializable {
    String pictureUrl;
    String jumpUrl;
    int jumpType;

    public Advertisement(JSONObject jsonObject) throws JSONException {
        deserialize(jsonObject);
    }

    @Override
    public void deserialize(JSONObject jsonObject) throws JSONException {
        pictureUrl = JsonHelper.optString(jsonObject, "picture_url", null);
        jumpUrl = JsonHelper.optString(jsonObject, "jump_url", null);
        // -1 is the fallback passed to JsonHelper.optInt for jump_type, and both URLs are read
        // with null as their fallback.
        jumpType = JsonHelper.optInt(jsonObject, "jump_type", -1);
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    @Override
    public JSONObject serialize() {
        return null;
    }

}

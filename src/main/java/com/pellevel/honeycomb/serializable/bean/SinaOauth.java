/*
 * Holds an OAuth URL and a customer id, read from the oauth_url and customer_id keys of a JSON
 * object.
 */
package com.pellevel.honeycomb.serializable.bean;

import com.pellevel.honeycomb.serializable.JsonHelper;

import org.json.JSONObject;

public class SinaOauth implements JSONSerializable {

    /**
     * These package-private fields have no setters. deserialize is the only method in this class
     * that assigns them.
     */
    String oauthUrl;
    
    String customerId;

    public SinaOauth(JSONObject jobj) {
        deserialize(jobj);
    }

    public String getCustomerId() {
		return customerId;
	}

	public String getOauthUrl() {
		return oauthUrl;
	}

	@Override
    public void deserialize(JSONObject jobj) {
		this.oauthUrl = JsonHelper.optString(jobj, "oauth_url", null);
		this.customerId = JsonHelper.optString(jobj, "customer_id", null);
    }

    @Override
    public JSONObject serialize() {
        return null;
    }


}

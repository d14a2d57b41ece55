/*
 * Holds the credentials and identifiers tied to a customer login: customer id, access token, u_id,
 * supplier and an OAuth URL. Every key is read through JsonHelper with null as the fallback. For
 * that reason neither the constructor nor deserialize declares JSONException, and there is no
 * required key.
 */
package com.pellevel.honeycomb.serializable.bean;

import com.pellevel.honeycomb.serializable.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class Permit implements JSONSerializable {

    private static final long serialVersionUID = 1L;

    private String accessToken;

    private String customerId;

    private String oauthUrl;

    private String supplier;

    private String uId;

    public Permit(JSONObject json) {
        deserialize(json);
    }

    @Override
    public void deserialize(JSONObject json) {
        customerId = JsonHelper.optString(json, "customer_id", null);
        accessToken = JsonHelper.optString(json, "access_token", null);
        uId = JsonHelper.optString(json, "u_id", null);
        supplier = JsonHelper.optString(json, "supplier", null);
        oauthUrl = JsonHelper.optString(json, "oauth_url", null);
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getOauthUrl() {
        return oauthUrl;
    }

    public String getSupplier() {
        return supplier;
    }

    public String getuId() {
        return uId;
    }

    /**
     * serialize writes all five keys. With org.json, putting a null value removes the key, so
     * fields that are still null do not appear in the output.
     */
    @Override
    public JSONObject serialize() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("customer_id", customerId);
        json.put("access_token", accessToken);
        json.put("u_id", uId);
        json.put("supplier", supplier);
        json.put("oauth_url", oauthUrl);

        return json;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setOauthUrl(String oauthUrl) {
        this.oauthUrl = oauthUrl;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }
}

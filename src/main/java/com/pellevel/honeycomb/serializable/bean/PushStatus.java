/*
 * Holds one customer's push settings for blog, invite, mail, comment and general as int flags.
 * deserialize reads each flag through JsonHelper with 1 as the fallback, so an object carrying
 * only customer_id gives all five flags the value 1. customer_id itself falls back to null. There
 * is no setter for general, so only deserialize changes it.
 */
package com.pellevel.honeycomb.serializable.bean;

import com.pellevel.honeycomb.serializable.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class PushStatus implements JSONSerializable {

    private static final long serialVersionUID = 1L;

    private int blog;

    private int comment;

    private String customerId;

    private int general;

	private int invite;

	private int mail;

    public PushStatus(JSONObject json) throws JSONException {
        deserialize(json);
    }

    @Override
    public void deserialize(JSONObject json) throws JSONException {
        customerId = JsonHelper.optString(json, "customer_id", null);
        // The fallback of 1 applies to each flag on its own. For example, {"blog":0} yields blog 0
        // and 1 for invite, mail, comment and general.
        blog = JsonHelper.optInt(json, "blog", 1);
        invite = JsonHelper.optInt(json, "invite", 1);
        mail = JsonHelper.optInt(json, "mail", 1);
        comment = JsonHelper.optInt(json, "comment", 1);
        general = JsonHelper.optInt(json, "general", 1);
    }

    public int getBlog() {
        return blog;
    }

    public int getComment() {
        return comment;
    }

    public String getCustomerId() {
        return customerId;
    }

    public int getGeneral() {
        return general;
    }

    public int getInvite() {
        return invite;
    }

    public int getMail() {
        return mail;
    }

    @Override
    public JSONObject serialize() throws JSONException {
        // The "general" key is written as well, so a round trip through serialize and deserialize
        // keeps general as it was.
        JSONObject json = new JSONObject();
        json.put("customer_id", customerId);
        json.put("blog", blog);
        json.put("invite", invite);
        json.put("mail", mail);
        json.put("comment", comment);
        json.put("general", general);

        return json;
    }

    public void setBlog(int blog) {
        this.blog = blog;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setInvite(int invite) {
        this.invite = invite;
    }

    public void setMail(int mail) {
        this.mail = mail;
    }
}

/*
 * Extends the user profile with an optional shop, an optional blog post and friend/follow flags,
 * as carried in a timeline entry's JSON. deserialize first reads the base profile through User, so
 * the profile keys stay mandatory, and then reads the extra keys leniently with defaults.
 * serialize appends the extra keys to the profile object that User builds.
 */
package com.pellevel.honeycomb.serializable.bean;

import app.logging.DataConverter;

import com.pellevel.honeycomb.serializable.JsonHelper;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class UserTimeline extends User {

    private long shopId;

    private String shopName;

    private long blogId;

    private String blogContent;

    private Date blogCreateTime;

    private boolean friendExist;

    private boolean followExist;

    public UserTimeline() {
        super();
    }

    public UserTimeline(JSONObject json) throws JSONException {
        // Runs the overriding deserialize after the implicit User() constructor, so both the
        // profile keys and the timeline keys are read.
        deserialize(json);
    }

    @Override
    public void deserialize(JSONObject json) throws JSONException {
        super.deserialize(json);

        shopId = JsonHelper.optLong(json, "shop_id", 0L);
        shopName = JsonHelper.optString(json, "shop_name", null);
        blogId = JsonHelper.optLong(json, "blog_id", 0L);
        blogContent = JsonHelper.optString(json, "blog_content", null);
        // The creation time is parsed with DataConverter's default pattern, not the fixed
        // yyyy-MM-dd used for birthdate. The string passed in is null when the key is absent.
        blogCreateTime = DataConverter.parseDate(JsonHelper.optString(json, "blog_create_time",
                (String) null));
        friendExist = JsonHelper.optBoolean(json, "friend_exist", false);
        followExist = JsonHelper.optBoolean(json, "follow_exist", false);
    }

    public String getBlogContent() {
        return blogContent;
    }

    public Date getBlogCreateTime() {
        return blogCreateTime;
    }

    public long getBlogId() {
        return blogId;
    }

    public long getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public boolean isFollowExist() {
        return followExist;
    }

    public boolean isFriendExist() {
        return friendExist;
    }

    @Override
    public JSONObject serialize() throws JSONException {
        JSONObject json = super.serialize();

        json.put("shop_id", shopId);
        json.put("shop_name", shopName);
        json.put("blog_id", blogId);
        json.put("blog_content", blogContent);
        json.put("blog_create_time", DataConverter.formatDate(blogCreateTime));

        json.put("friend_exist", friendExist);
        json.put("follow_exist", followExist);

        return json;
    }

    public void setBlogContent(String blogContent) {
        this.blogContent = blogContent;
    }

    public void setBlogCreateTime(Date blogCreateTime) {
        this.blogCreateTime = blogCreateTime;
    }

    public void setBlogId(long blogId) {
        this.blogId = blogId;
    }

    public void setFollowExist(boolean followExist) {
        this.followExist = followExist;
    }

    public void setFriendExist(boolean friendExist) {
        this.friendExist = friendExist;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}

/*
 * Holds a user's activity counters (followers, friends, blogs, mails, buddies and favorites) under
 * a user_id, and converts them to and from a JSONObject. deserialize requires every key, and
 * serialize writes the same key names. A serialized object can therefore be read back through
 * deserialize or the JSON constructor.
 */
package com.pellevel.honeycomb.serializable.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class UserData implements JSONSerializable {

    private int blogCount;

    private int buddieCount;

    private int favoriteCount;

    private int followerCount;

    private int friendCount;

    private int mailCount;

    /**
     * Identifies the user these counters belong to, and it is required in the JSON.
     */
    private String userId;

    public UserData() {
        super();
    }

    public UserData(JSONObject json) throws JSONException {
        deserialize(json);
    }

    @Override
    public void deserialize(JSONObject json) throws JSONException {
        this.userId = json.getString("user_id");
        this.followerCount = json.getInt("followers_count");
        this.friendCount = json.getInt("friends_count");
        this.blogCount = json.getInt("blogs_count");
        this.mailCount = json.getInt("mails_count");
        this.buddieCount = json.getInt("buddies_count");
        this.favoriteCount = json.getInt("favorites_count");
    }

    public int getBlogCount() {
        return blogCount;
    }

    public int getBuddieCount() {
        return buddieCount;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public int getFriendCount() {
        return friendCount;
    }

    public int getMailCount() {
        return mailCount;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public JSONObject serialize() throws JSONException {
        JSONObject json = new JSONObject();

        json.put("user_id", userId);
        json.put("followers_count", followerCount);
        json.put("friends_count", friendCount);
        json.put("blogs_count", blogCount);
        json.put("mails_count", mailCount);
        json.put("favorites_count", favoriteCount);
        json.put("mails_count", mailCount);
        json.put("buddies_count", buddieCount);

        return json;
    }

    public void setBlogCount(int blogCount) {
        this.blogCount = blogCount;
    }

    public void setBuddieCount(int buddieCount) {
        this.buddieCount = buddieCount;
    }

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public void setFriendCount(int friendCount) {
        this.friendCount = friendCount;
    }

    public void setMailCount(int mailCount) {
        this.mailCount = mailCount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

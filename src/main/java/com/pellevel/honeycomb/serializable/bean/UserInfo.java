/*
 * Extends the user profile with two flags, friend_exist and follow_exist, which are carried in the
 * same JSON object as the profile fields.
 */
package com.pellevel.honeycomb.serializable.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo extends User {

    private boolean followExist;

    private boolean friendExist;

    public UserInfo() {
        super();
    }

    /**
     * The implicit User() constructor runs first, and then the overriding deserialize reads both
     * the profile fields and the two flags.
     */
    public UserInfo(JSONObject json) throws JSONException {
        deserialize(json);
    }

    @Override
    public void deserialize(JSONObject json) throws JSONException {
        super.deserialize(json);

        this.friendExist = json.getBoolean("friend_exist");
        this.followExist = json.getBoolean("follow_exist");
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

        json.put("friend_exist", friendExist);
        json.put("follow_exist", followExist);

        return json;
    }

    public void setFollowExist(boolean followExist) {
        this.followExist = followExist;
    }

    public void setFriendExist(boolean friendExist) {
        this.friendExist = friendExist;
    }
}

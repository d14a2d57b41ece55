/*
 * An ORMLite-mapped pair of a user id and an activity name, stored as two plain string columns
 * with no id field declared. The constructors and accessors only copy these two strings.
 */
package com.pellevel.honeycomb.sqlite.model;

import com.j256.ormlite.field.DatabaseField;

public class UserGuide {

    @DatabaseField
    String activityName;

    @DatabaseField
    String userId;

    public UserGuide() {

    }

    public UserGuide(String userId, String activityName) {
        this.userId = userId;
        this.activityName = activityName;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getUserId() {
        return userId;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

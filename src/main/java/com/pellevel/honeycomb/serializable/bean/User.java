/*
 * Holds one user's profile and converts it to and from a JSONObject with snake_case keys.
 * deserialize fills every field from the JSON and treats most keys as required, and serialize
 * writes the same keys back, so output from serialize can be fed to deserialize again. The JSON
 * constructor runs deserialize directly. The no-argument constructor leaves fields at null or zero
 * for the setters to fill. Subclasses extend both methods by calling the super versions first.
 */
package com.pellevel.honeycomb.serializable.bean;

import app.logging.DataConverter;

import com.pellevel.honeycomb.serializable.JsonHelper;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class User implements JSONSerializable {

    private int address;

    private Date birthDate;

    private String description;

    private String email;

    private String gender;

    private String motto;

    private String nickname;

    private String phone;

    private String profileImageUrl;

    private String userId;

    private String zone;

    public User() {
        super();
    }

    public User(JSONObject json) throws JSONException {
        deserialize(json);
    }

    @Override
    public void deserialize(JSONObject json) throws JSONException {
        this.userId = json.getString("user_id");
        this.nickname = json.getString("nickname");
        this.gender = json.getString("gender");
        this.motto = json.getString("motto");
        // The birth date must be a day-only string such as 1990-05-17, and serialize formats it
        // with the same pattern.
        this.birthDate = DataConverter.parseDate(json.getString("birthdate"), "yyyy-MM-dd");

        this.description = json.getString("description");
        this.address = json.getInt("address");
        this.zone = json.getString("zone");

        // Only these three keys are optional, and each becomes null when it is absent.
        this.phone = JsonHelper.optString(json, "phone", null);
        this.email = JsonHelper.optString(json, "email", null);
        this.profileImageUrl = JsonHelper.optString(json, "profile_pic_url", null);
    }

    public int getAddress() {
        return address;
    }

    public Date getBirthDate() {
        return birthDate;
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }

    public String getMotto() {
        return motto;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getZone() {
        return zone;
    }

    @Override
    public JSONObject serialize() throws JSONException {
        JSONObject json = new JSONObject();

        json.put("user_id", userId);
        json.put("email", email);
        json.put("phone", phone);
        json.put("nickname", nickname);
        json.put("gender", gender);
        json.put("motto", motto);
        json.put("birthdate", DataConverter.formatDate(birthDate, "yyyy-MM-dd"));
        json.put("address", address);
        json.put("description", description);
        json.put("zone", zone);
        json.put("profile_pic_url", profileImageUrl);

        return json;
    }

    public void setAddress(int address) {
        this.address = address;
    }

    public void setBirthDate(Date birthDate) {
        this.birthDate = birthDate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setMotto(String motto) {
        this.motto = motto;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }
}

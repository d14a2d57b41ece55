/*
 * An ORMLite-mapped record of the locally stored user. Each annotated field becomes a column, and
 * the getters and setters only read and write those fields, with no checks. The no-argument
 * constructor lets ORMLite build instances when it reads rows. The two-argument constructor fills
 * only the key and the nickname and leaves every other field at its default.
 */
package com.pellevel.honeycomb.sqlite.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

public class LocalUserInfo {
    /**
     * ORMLite needs this constructor to create an instance reflectively before it copies a row's
     * columns into the fields.
     */
    public LocalUserInfo() {
    }

    /**
     * Only userId and userNickname are set here. The city ids stay -1, isSina stays 1, and the
     * other strings stay null.
     */
    public LocalUserInfo(String userId, String userNickname) {
        this.userId = userId;
        this.userNickname = userNickname;
    }

    public int getCityIdOfShopEditor() {
        return cityIdOfShopEditor;
    }

    public String getCityNameOfShopEditor() {
        return cityNameOfShopEditor;
    }

    public int getDefaultCityId() {
        return defaultCityId;
    }

    public String getDefaultCityName() {
        return defaultCityName;
    }

    public String getIsAlreadyInvite() {
        return isAlreadyInvite;
    }

    public int getOnCityId() {
        return onCityId;
    }

    public String getOnCityName() {
        return onCityName;
    }

    public String getPicAddress() {
        return picAddress;
    }

    public String getPushToken() {
        return pushToken;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public String getUserPicUrl() {
        return userPicUrl;
    }

    /**
     * Returns the stored int flag as is. ORMLite reads and writes the field directly by default,
     * so the unusual isSina/setSina names have no effect on the column.
     */
    public int isSina() {
        return isSina;
    }

    public void setCityIdOfShopEditor(int cityIdOfShopEditor) {
        this.cityIdOfShopEditor = cityIdOfShopEditor;
    }

    public void setCityNameOfShopEditor(String cityNameOfShopEditor) {
        this.cityNameOfShopEditor = cityNameOfShopEditor;
    }

    public void setDefaultCityId(int defaultCityId) {
        this.defaultCityId = defaultCityId;
    }

    public void setDefaultCityName(String defaultCityName) {
        this.defaultCityName = defaultCityName;
    }

    public void setIsAlreadyInvite(String isAlreadyInvite) {
        this.isAlreadyInvite = isAlreadyInvite;
    }

    public void setOnCityId(int onCityId) {
        this.onCityId = onCityId;
    }

    public void setOnCityName(String onCityName) {
        this.onCityName = onCityName;
    }

    public void setPicAddress(String picAddress) {
        this.picAddress = picAddress;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public void setSina(int isSina) {
        this.isSina = isSina;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public void setUserPicUrl(String userPicUrl) {
        this.userPicUrl = userPicUrl;
    }

    /**
     * userId is the primary key, so id-based DAO lookups and updates match on it. Inserting a
     * second record with the same userId conflicts with the stored row.
     */
    @DatabaseField(id = true)
    private String userId = null;
    @DatabaseField
    private String userNickname = null;
    @DatabaseField
    private String userPicUrl = null;
    /**
     * The int city fields start at -1 rather than 0, so a row saved without calling their setters
     * stores -1.
     */
    @DatabaseField
    private int defaultCityId = -1;
    @DatabaseField
    private String defaultCityName = null;
    @DatabaseField
    private int onCityId = -1;
    @DatabaseField
    private String onCityName = null;
    @DatabaseField
    private String picAddress = null;
    @DatabaseField
    private int cityIdOfShopEditor = -1;
    @DatabaseField
    private String cityNameOfShopEditor = null;
    @DatabaseField
    private String pushToken = null;
    /**
     * Starts at 1, not 0, so a user saved without setSina stores 1.
     */
    @DatabaseField
    private int isSina = 1;

    /**
     * Stored as a serialized Java object blob rather than a text column, so the column holds the
     * String's serialized bytes and is read back by deserializing them.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private String isAlreadyInvite;
}

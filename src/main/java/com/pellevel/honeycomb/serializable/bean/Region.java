/*
 * Holds a region's numeric code and name, read from and written to region_code and name. The code
 * is treated as a six-digit hierarchy, and the province and city codes are derived from it by
 * integer division. Latitude and longitude are set only through setters and are not part of the
 * JSON form.
 */
package com.pellevel.honeycomb.serializable.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class Region implements JSONSerializable {

    private static final long serialVersionUID = 1L;

    private double latitudeValue;

    private double longitudeValue;

    private String name;

    private int regionCode;

    public Region() {

    }

    public Region(JSONObject json) throws JSONException {
        deserialize(json);
    }

    @Override
    public void deserialize(JSONObject json) throws JSONException {
        regionCode = json.getInt("region_code");
        name = json.getString("name");
    }

    /**
     * Integer division drops the last two digits, so 110105 gives 1101.
     */
    public int getCityCode() {
        return regionCode / 100;
    }

    public double getLatitudeValue() {
        return latitudeValue;
    }

    public double getLongitudeValue() {
        return longitudeValue;
    }

    public String getName() {
        return name;
    }

    /**
     * Drops the last four digits, so 110105 gives 11.
     */
    public int getProvinceCode() {
        return regionCode / 10000;
    }

    public int getRegionCode() {
        return regionCode;
    }

    /**
     * True when the last two digits are zero and the code is not a province. 110100 is a city,
     * while 110000 is not, because isProvince already holds for it.
     */
    public boolean isCity() {
        return !isProvince() && (regionCode % 100 == 0);
    }

    /**
     * True when the last four digits are zero, as in 110000. 110105 % 10000 is 105, so that code
     * is not a province.
     */
    public boolean isProvince() {
        return (regionCode % 10000 == 0);
    }

    @Override
    public JSONObject serialize() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("region_code", regionCode);
        json.put("name", name);

        return json;
    }

    public void setLatitudeValue(double latitudeValue) {
        this.latitudeValue = latitudeValue;
    }

    public void setLongitudeValue(double longitudeValue) {
        this.longitudeValue = longitudeValue;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRegionCode(int regionCode) {
        this.regionCode = regionCode;
    }
}

/*
 * Holds an SMS supplier's name and number, read from the supplier_name and supplier_number keys of
 * a JSON object.
 */
package com.pellevel.honeycomb.serializable.bean;

import com.pellevel.honeycomb.serializable.JsonHelper;

import org.json.JSONObject;

public class SmsSupplier implements JSONSerializable {

    private static final long serialVersionUID = 8062526118812686709L;

    public String getSupplierName() {
        return supplierName;
    }

    public String getSupplierNumber() {
        return supplierNumber;
    }

    /**
     * deserialize declares no checked exception, so unlike most of the beans here this constructor
     * needs no JSONException handling.
     */
    public SmsSupplier(JSONObject jobj) {
        this.deserialize(jobj);
    }

    @Override
    public void deserialize(JSONObject jobj) {
        this.supplierNumber = JsonHelper.optString(jobj, "supplier_number", null);
        this.supplierName = JsonHelper.optString(jobj, "supplier_name", null);
    }

    @Override
    public JSONObject serialize() {
        return null;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setSupplierNumber(String supplierNumber) {
        this.supplierNumber = supplierNumber;
    }

    /**
     * These fields are public, so other code may change them directly as well as through the
     * setters.
     */
    public String supplierNumber;

    public String supplierName;

}

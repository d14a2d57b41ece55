/*
 * Holds one order and converts it to and from a JSONObject. order_id, activity_id, customer_id,
 * coupon_amount, unit_price and total_price are required, and a missing one makes the constructor
 * throw JSONException. Payment id, pay type, status and both dates are optional, with fallbacks.
 * serialize writes all eleven keys unconditionally, formatting dates through DataConverter.
 */
package com.pellevel.honeycomb.serializable.bean;

import app.logging.DataConverter;

import com.pellevel.honeycomb.serializable.JsonHelper;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class Order implements JSONSerializable {

    private static final long serialVersionUID = 1L;

    private long activityId;

    private Date changeTime;

    private int couponAmount;

    private Date createTime;

    private String customerId;

    private long orderId;

    private String payId;

    private int payType;

    private int status;

    private String totalPrice;

    private String unitPrice;

    public Order(JSONObject json) throws JSONException {
        deserialize(json);
    }

    @Override
    public void deserialize(JSONObject json) throws JSONException {
        // These reads use get calls, which throw when a key is absent. The two prices stay as
        // strings, so no numeric rounding happens here.
        orderId = json.getLong("order_id");
        activityId = json.getLong("activity_id");
        customerId = json.getString("customer_id");
        couponAmount = json.getInt("coupon_amount");
        unitPrice = json.getString("unit_price");
        totalPrice = json.getString("total_price");
        payId = JsonHelper.optString(json, "pay_id", null);
        // pay_type and status fall back to 0, so a missing key and an explicit 0 give the same
        // value.
        payType = JsonHelper.optInt(json, "pay_type", 0);
        status = JsonHelper.optInt(json, "status", 0);
        // Both dates are optional and fall back to null.
        createTime = JsonHelper.optDate(json, "create_time", null);
        changeTime = JsonHelper.optDate(json, "change_time", null);
    }

    public long getActivityId() {
        return activityId;
    }

    public Date getChangeTime() {
        return changeTime;
    }

    public int getCouponAmount() {
        return couponAmount;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getCustomerId() {
        return customerId;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getPayId() {
        return payId;
    }

    public int getPayType() {
        return payType;
    }

    public int getStatus() {
        return status;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    @Override
    public JSONObject serialize() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("order_id", orderId);
        json.put("activity_id", activityId);
        json.put("customer_id", customerId);
        json.put("coupon_amount", couponAmount);
        json.put("unit_price", unitPrice);
        json.put("total_price", totalPrice);
        json.put("pay_id", payId);
        json.put("pay_type", payType);
        json.put("status", status);
        // Dates go out in the string form DataConverter produces, the same form optDate reads
        // back.
        json.put("create_time", DataConverter.formatDate(createTime));
        json.put("change_time", DataConverter.formatDate(changeTime));

        return json;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public void setChangeTime(Date changeTime) {
        this.changeTime = changeTime;
    }

    public void setCouponAmount(int couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public void setPayType(int type) {
        this.payType = type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }
}

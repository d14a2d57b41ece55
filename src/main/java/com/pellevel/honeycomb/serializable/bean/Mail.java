/*
 * Holds one mail sent between two customers and converts it to and from a JSONObject. The sender
 * and the recipient are each nested Customer objects, read from and written as nested JSON
 * objects. deserialize reads every key with a get call, so if any one is missing a JSONException
 * aborts the constructor. serialize also writes mail_count, which deserialize does not read, so
 * that value comes only from setMailCount and is 0 otherwise.
 */
package com.pellevel.honeycomb.serializable.bean;

import app.logging.DataConverter;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class Mail implements JSONSerializable {

    private static final long serialVersionUID = 1L;

    private String content;

    private Date createTime;

    private Customer customer;

    private int mailCount;

    private long mailId;

    private int responseStatus;

    private Customer toCustomer;

    private int toResponseStatus;

    public Mail(JSONObject json) throws JSONException {
        deserialize(json);
    }

    @Override
    public void deserialize(JSONObject json) throws JSONException {
        mailId = json.getLong("mail_id");
        content = json.getString("content");
        // create_time must be present as a string, and DataConverter.parseDate turns it into a
        // Date.
        createTime = DataConverter.parseDate(json.getString("create_time"));
        // customer and to_customer must be JSON objects. getJSONObject throws if either is absent
        // or is some other type, and each one is handed to the Customer constructor.
        customer = new Customer(json.getJSONObject("customer"));
        toCustomer = new Customer(json.getJSONObject("to_customer"));
        responseStatus = json.getInt("response_status");
        toResponseStatus = json.getInt("to_response_status");
    }

    public String getContent() {
        return content;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Customer getCustomer() {
        return customer;
    }

    public int getMailCount() {
        return mailCount;
    }

    public long getMailId() {
        return mailId;
    }

    public int getResponseStatus() {
        return responseStatus;
    }

    public Customer getToCustomer() {
        return toCustomer;
    }

    public int getToResponseStatus() {
        return toResponseStatus;
    }

    @Override
    public JSONObject serialize() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("mail_id", mailId);
        json.put("content", content);
        json.put("create_time", DataConverter.formatDate(createTime));
        // Both customers are serialized in turn, so each must be non-null here or a
        // NullPointerException is thrown.
        json.put("customer", customer.serialize());
        json.put("to_customer", toCustomer.serialize());
        json.put("mail_count", mailCount);
        json.put("response_status", responseStatus);
        json.put("to_response_status", toResponseStatus);

        return json;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public void setMailCount(int mailCount) {
        this.mailCount = mailCount;
    }

    public void setMailId(long mailId) {
        this.mailId = mailId;
    }

    public void setResponseStatus(int responseStatus) {
        this.responseStatus = responseStatus;
    }

    public void setToCustomer(Customer toCustomer) {
        this.toCustomer = toCustomer;
    }

    public void setToResponseStatus(int toResponseStatus) {
        this.toResponseStatus = toResponseStatus;
    }
}

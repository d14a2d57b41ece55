/*
 * Plain holder for a contact-like user, with no JSON conversion. attentionStatus starts at -1
 * until it is set. The customer list starts empty, and setCustomers replaces it with the caller's
 * own list. isHaveCustomer is a separate flag that setCustomers does not update. email, phone and
 * the strings stay null until set.
 */
package com.pellevel.honeycomb.serializable.bean;

import java.util.ArrayList;
import java.util.List;

public class MobileUser {

    private String customerId;

    private List email;

    private String name;

    private String nickName;

    private ArrayList phone;

    private String pictureUrl;

    private int attentionStatus = -1;

    public int getAttentionStatus() {
        return attentionStatus;
    }

    public final String getCustomerId() {
        return customerId;
    }

    /**
     * getCustomers returns this same list object, so callers share it and any change they make
     * shows up here.
     */
    private List mCustomers = new ArrayList();

    private boolean isHaveCustomer = false;

    public List getCustomers() {
        return mCustomers;
    }

    public final List getEmail() {
        return email;
    }

    public final String getName() {
        return name;
    }

    public final String getNickName() {
        return nickName;
    }

    public final ArrayList getPhone() {
        return phone;
    }

    public final String getPictureUrl() {
        return pictureUrl;
    }

    public boolean isHaveCustomer() {
        return isHaveCustomer;
    }

    public void setAttentionStatus(int attentionStatus) {
        this.attentionStatus = attentionStatus;
    }

    public final void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomers(List customers) {
        this.mCustomers = customers;
    }

    public final void setEmail(List email) {
        this.email = email;
    }

    public void setHaveCustomer(boolean isHaveCustomer) {
        this.isHaveCustomer = isHaveCustomer;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public final void setPhone(ArrayList phone) {
        this.phone = phone;
    }

    public final void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }
}

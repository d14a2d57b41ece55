/*
 * Pairs a Customer with one phone string; it has no serialization, and both fields stay null until
 * set.
 */
package com.pellevel.honeycomb.serializable.bean;

public class MobileUserPlus {

    private Customer customer;

    private String Phone;

    public Customer getCustomer() {
        return customer;
    }

    public String getPhone() {
        return Phone;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }
}

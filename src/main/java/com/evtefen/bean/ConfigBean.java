/*
 * One field, the customer service number, held as text with a getter and setter.
 */
package com.evtefen.bean;

/**
 * Public configuration from Api.config.
 */
public class ConfigBean {
    private String customer_telephone;

    public String getCustomer_telephone() {
        return customer_telephone;
    }

    public void setCustomer_telephone(String customer_telephone) {
        this.customer_telephone = customer_telephone;
    }
}

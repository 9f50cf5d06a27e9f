package com.evtefen.bean;

import java.io.Serializable;

/**
 * A bank the card can belong to, as picked in SelectBankActivity and returned in the "bank"
 * extra.
 */
public class BankBena implements Serializable {
    private int id;
    private String name;
    private String icon;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}

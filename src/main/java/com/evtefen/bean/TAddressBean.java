package com.evtefen.bean;

/**
 * A row of the city list: type 1 is a province heading (firstChar), type 2 a city (name).
 */
public class TAddressBean {
    public int type;
    private String firstChar;
    private String name;

    public String getFirstChar() {
        return firstChar;
    }

    public void setFirstChar(String firstChar) {
        this.firstChar = firstChar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

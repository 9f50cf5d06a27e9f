/*
 * Holds the vehicle's fields as plain text with getters and setters and no checks, so a bearing
 * such as "1.5" is never parsed or validated here. Any field not set stays null.
 */
package com.evtefen.bean;

/**
 * The driver's vehicle from Api.usercar. length and model are display names.
 */
public class MyCarBean {
    /**
     * The plate number.
     */
    private String code;
    private String model;
    private String length;
    /**
     * Load in tonnes, as text.
     */
    private String bearing;
    /**
     * The image fields are text like the rest; the getters hand back whatever was set, with no
     * path handling of their own.
     */
    private String image;
    private String driver_icense_image;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getBearing() {
        return bearing;
    }

    public void setBearing(String bearing) {
        this.bearing = bearing;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDriver_icense_image() {
        return driver_icense_image;
    }

    public void setDriver_icense_image(String driver_icense_image) {
        this.driver_icense_image = driver_icense_image;
    }
}

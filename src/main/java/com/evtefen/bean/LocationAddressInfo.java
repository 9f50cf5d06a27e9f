package com.evtefen.bean;

/**
 * A place found by the map POI search while picking the bank branch. Built on the device, not
 * parsed from the server.
 */
public class LocationAddressInfo {
    private double longitude;
    private double latitude;
    private String title;
    private String address;

    public LocationAddressInfo(double longitude, double latitude, String title, String address) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.title = title;
        this.address = address;
    }

    public String getTitle() {
        return title;
    }
}

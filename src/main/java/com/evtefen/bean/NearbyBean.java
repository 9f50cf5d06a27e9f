/*
 * Holds one nearby order entry with an int id, a type label, a show time, a distance and an
 * estimated price. Each of the start and end addresses comes in a display form and a navigation
 * form. Every member is a plain getter or setter with no checks.
 */
package com.evtefen.bean;

public class NearbyBean {


    /**
     * id : 1
     * type : 接单
     * end_navigation_address : null
     * end_address : null
     * show_time : 03-16 20:46
     */

    private int id;
    private String type;
    private String start_address;
    /**
     * Each end of the route has two address strings. The sample gives null for both end fields, so
     * a caller must handle an entry with no destination.
     */
    private String start_navigation_address;
    private String end_navigation_address;
    private String end_address;
    private String show_time;
    /**
     * distance and estimated_price are strings and have no entry in the sample. Any unit or number
     * format they carry is whatever the filler put in.
     */
    private String distance;
    private String estimated_price;

    public String getEstimated_price() {
        return estimated_price;
    }

    public void setEstimated_price(String estimated_price) {
        this.estimated_price = estimated_price;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStart_address() {
        return start_address;
    }

    public void setStart_address(String start_address) {
        this.start_address = start_address;
    }

    public String getStart_navigation_address() {
        return start_navigation_address;
    }

    public void setStart_navigation_address(String start_navigation_address) {
        this.start_navigation_address = start_navigation_address;
    }

    public String getEnd_navigation_address() {
        return end_navigation_address;
    }

    public void setEnd_navigation_address(String end_navigation_address) {
        this.end_navigation_address = end_navigation_address;
    }

    public String getEnd_address() {
        return end_address;
    }

    public void setEnd_address(String end_address) {
        this.end_address = end_address;
    }

    public String getShow_time() {
        return show_time;
    }

    public void setShow_time(String show_time) {
        this.show_time = show_time;
    }
}

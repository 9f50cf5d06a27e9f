/*
 * Carries one order offer as plain fields with getters and setters and no conversion, so
 * estimated_price and show_time stay text. Implementing Serializable lets the whole bean travel as
 * a serialized extra; that works only because every element of points, an OrderDetail.PointsBean,
 * is Serializable as well.
 */
package com.evtefen.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An order offer from Api.newOrder, handed to NewOrderActivity in the "data" extra. type 1 is a
 * real-time order, any other a reservation. points is never null.
 */
public class NewOrderBean implements Serializable {
    private int id;
    /**
     * An int, so it is 0 when never set; any value other than 1, the default 0 included, falls in
     * the reservation case.
     */
    private int type;
    private String type_name;
    private String show_time;
    private String start_address;
    private String start_navigation_address;
    private String end_address;
    private String end_navigation_address;
    private String goods;
    private String goods_remarks;
    private String estimated_price;
    /**
     * Reuses OrderDetail.PointsBean, so the offer and the order detail share one point type; the
     * getter returns this same list, not a copy.
     */
    private List<OrderDetail.PointsBean> points;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getShow_time() {
        return show_time;
    }

    public void setShow_time(String show_time) {
        this.show_time = show_time;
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

    public String getEnd_address() {
        return end_address;
    }

    public void setEnd_address(String end_address) {
        this.end_address = end_address;
    }

    public String getEnd_navigation_address() {
        return end_navigation_address;
    }

    public void setEnd_navigation_address(String end_navigation_address) {
        this.end_navigation_address = end_navigation_address;
    }

    public String getGoods() {
        return goods;
    }

    public void setGoods(String goods) {
        this.goods = goods;
    }

    public String getGoods_remarks() {
        return goods_remarks;
    }

    public void setGoods_remarks(String goods_remarks) {
        this.goods_remarks = goods_remarks;
    }

    public String getEstimated_price() {
        return estimated_price;
    }

    public void setEstimated_price(String estimated_price) {
        this.estimated_price = estimated_price;
    }

    public List<OrderDetail.PointsBean> getPoints() {
        return points;
    }

    public void setPoints(List<OrderDetail.PointsBean> points) {
        this.points = points;
    }
}

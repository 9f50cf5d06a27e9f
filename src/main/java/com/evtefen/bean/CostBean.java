/*
 * Holds one order's fee breakdown and its route ends as plain get/set pairs, with no logic between
 * them. Each getter returns the field as stored, and each setter replaces it. Prices and fees are
 * kept as text, while distances and wait time are numbers. Any sum or comparison therefore needs
 * the caller to parse the strings first.
 */
package com.evtefen.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Field names match the keys in the sample below. Unset numeric fields read as 0 and unset strings
 * and lists as null. With no serialVersionUID declared, changing the fields changes the default
 * one. A serialized copy made before such a change then fails to read back.
 */
public class CostBean implements Serializable {

    /**
     * start_kilometre_number : 1
     * start_price : 234
     * beyond_mileage : 1
     * beyond_mileage_price : 234
     * beyond_wait_time : 1
     * beyond_wait_time_price : 234
     * <p>
     * handling_fee : 123
     * parking_fee : 12
     * other_fee : 12
     * passage_bridge_fee : 12
     * amount : 1234
     * total_amount : 4444
     * handling_fee_images : ["\/public\/upload\/generalOrder\/20190703\/7-1651P5NZ46.jpg","\/public\/upload\/generalOrder\/20190703\/7-1651P5NZ46.jpg"]
     * parking_fee_images : ["\/public\/upload\/generalOrder\/20190703\/7-1651P5NZ46.jpg","\/public\/upload\/generalOrder\/20190703\/7-1651P5NZ46.jpg"]
     * other_fee_images : ["\/public\/upload\/generalOrder\/20190703\/7-1651P5NZ46.jpg","\/public\/upload\/generalOrder\/20190703\/7-1651P5NZ46.jpg"]
     * passage_bridge_fee_images : ["\/public\/upload\/generalOrder\/20190703\/7-1651P5NZ46.jpg","\/public\/upload\/generalOrder\/20190703\/7-1651P5NZ46.jpg"]
     */

    private String start_address;
    /**
     * start_address, end_address and income have no entry in the sample above. They are read and
     * written the same way as the other fields.
     */
    private String end_address;
    /**
     * Distance values are double and wait time is int, while each matching price is a String. So a
     * distance of 1.5 keeps its fraction, but a price such as 234 is held as the text "234".
     */
    private double start_kilometre_number;
    private String start_price;
    private double beyond_mileage;
    private String beyond_mileage_price;
    private int beyond_wait_time;
    private String beyond_wait_time_price;
    /**
     * The four fee strings pair by name with the four image lists below, handling_fee with
     * handling_fee_images and so on. Nothing here ties the number of images to a fee value.
     */
    private String handling_fee;
    private String parking_fee;
    private String other_fee;
    private String passage_bridge_fee;
    /**
     * amount and total_amount are separate stored strings, and no method adds the fees up. In the
     * sample, amount 1234 and total_amount 4444 sit side by side with no check between them.
     */
    private String amount;
    private String total_amount;
    /**
     * Each image list holds path strings as in the sample. The setters store the given list itself
     * and the getters hand that same list back, so a caller that adds to a returned list changes
     * this bean too.
     */
    private List<String> handling_fee_images;
    private List<String> parking_fee_images;
    private List<String> other_fee_images;
    private List<String> passage_bridge_fee_images;
    private String income;

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getStart_address() {
        return start_address;
    }

    public void setStart_address(String start_address) {
        this.start_address = start_address;
    }

    public String getEnd_address() {
        return end_address;
    }

    public void setEnd_address(String end_address) {
        this.end_address = end_address;
    }

    public double getStart_kilometre_number() {
        return start_kilometre_number;
    }

    public void setStart_kilometre_number(double start_kilometre_number) {
        this.start_kilometre_number = start_kilometre_number;
    }

    public String getStart_price() {
        return start_price;
    }

    public void setStart_price(String start_price) {
        this.start_price = start_price;
    }

    public double getBeyond_mileage() {
        return beyond_mileage;
    }

    public void setBeyond_mileage(double beyond_mileage) {
        this.beyond_mileage = beyond_mileage;
    }

    public String getBeyond_mileage_price() {
        return beyond_mileage_price;
    }

    public void setBeyond_mileage_price(String beyond_mileage_price) {
        this.beyond_mileage_price = beyond_mileage_price;
    }

    public int getBeyond_wait_time() {
        return beyond_wait_time;
    }

    public void setBeyond_wait_time(int beyond_wait_time) {
        this.beyond_wait_time = beyond_wait_time;
    }

    public String getBeyond_wait_time_price() {
        return beyond_wait_time_price;
    }

    public void setBeyond_wait_time_price(String beyond_wait_time_price) {
        this.beyond_wait_time_price = beyond_wait_time_price;
    }

    public String getHandling_fee() {
        return handling_fee;
    }

    public void setHandling_fee(String handling_fee) {
        this.handling_fee = handling_fee;
    }

    public String getParking_fee() {
        return parking_fee;
    }

    public void setParking_fee(String parking_fee) {
        this.parking_fee = parking_fee;
    }

    public String getOther_fee() {
        return other_fee;
    }

    public void setOther_fee(String other_fee) {
        this.other_fee = other_fee;
    }

    public String getPassage_bridge_fee() {
        return passage_bridge_fee;
    }

    public void setPassage_bridge_fee(String passage_bridge_fee) {
        this.passage_bridge_fee = passage_bridge_fee;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    /**
     * Returns null, not an empty list, when no images were set, so loops over the result need a
     * null check first.
     */
    public List<String> getHandling_fee_images() {
        return handling_fee_images;
    }

    public void setHandling_fee_images(List<String> handling_fee_images) {
        this.handling_fee_images = handling_fee_images;
    }

    public List<String> getParking_fee_images() {
        return parking_fee_images;
    }

    public void setParking_fee_images(List<String> parking_fee_images) {
        this.parking_fee_images = parking_fee_images;
    }

    public List<String> getOther_fee_images() {
        return other_fee_images;
    }

    public void setOther_fee_images(List<String> other_fee_images) {
        this.other_fee_images = other_fee_images;
    }

    public List<String> getPassage_bridge_fee_images() {
        return passage_bridge_fee_images;
    }

    public void setPassage_bridge_fee_images(List<String> passage_bridge_fee_images) {
        this.passage_bridge_fee_images = passage_bridge_fee_images;
    }
}

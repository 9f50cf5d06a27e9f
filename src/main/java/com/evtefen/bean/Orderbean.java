/*
 * Describes one page of an order list: two counters plus that page's rows. Each row is a ListBean
 * carrying an order's route, status, prices and the vehicle owner's contact fields. All members
 * are plain stored values except getShowPrice, which picks the amount to show from the row's
 * status. Status and type are int codes, with their display text kept beside them in status_name
 * and type_name.
 */
package com.evtefen.bean;

import java.util.List;

public class Orderbean {

    /**
     * total : 4
     * perPage : 10
     */

    private int total;
    /**
     * In the sample, total 4 and perPage 10 mean all four orders fit in one page. No method here
     * derives a page count from them, and nothing checks list size against perPage.
     */
    private int perPage;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPerPage() {
        return perPage;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

    /**
     * Returns null when no list was set, so callers iterating the rows must check it first.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A static nested class, so a row can be built and used without any Orderbean instance.
     */
    public static class ListBean {
        /**
         * id : 51
         * type : 2
         * type_name : 跑腿
         * goods_remarks : item
         * status : 8
         * status_name : 待提货
         * show_time : 2019-03-25
         * show_time2 : 11:27
         * price : 99
         * liquidated_damages : 0
         * vehicle_owner_id : 6
         * vehicle_owner_portrait : null
         * collection_driver_first : 0
         */

        private int id;
        /**
         * type and status are codes stored next to their display names. No method maps one to the
         * other, so whoever fills the bean must keep each code and its name in step.
         */
        private int type;
        private String type_name;
        private String start_address;
        private String start_navigation_address;
        private String end_address;
        private String end_navigation_address;
        private String goods_remarks;
        private int status;
        private String status_name;
        private String show_time;
        private String show_time2;
        /**
         * price, estimated_price and income are three separate text amounts. getShowPrice reads
         * price and income, while estimated_price is reached only through its own getter.
         */
        private String price;
        private String estimated_price;
        private String liquidated_damages;
        private int vehicle_owner_id;
        private String vehicle_owner_mobile;
        private String vehicle_owner_name;
        /**
         * The sample shows vehicle_owner_portrait as null, so callers must allow for a row with no
         * portrait.
         */
        private String vehicle_owner_portrait;
        private int collection_driver_first;
        private String income;

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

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

        public String getGoods_remarks() {
            return goods_remarks;
        }

        public void setGoods_remarks(String goods_remarks) {
            this.goods_remarks = goods_remarks;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatus_name() {
            return status_name;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public String getShow_time() {
            return show_time;
        }

        public void setShow_time(String show_time) {
            this.show_time = show_time;
        }

        public String getShow_time2() {
            return show_time2;
        }

        public void setShow_time2(String show_time2) {
            this.show_time2 = show_time2;
        }
        /**
         * Status 8 or 9 selects income, and any other status selects price. For a row with income
         * "80" and price "99", status 8 shows "80" and status 2 shows "99". The chosen field is
         * returned as stored, so status 9 with no income gives null even when price is set.
         */
        public String getShowPrice() {
            if (status==8||status==9)
                return income;
            return price;
        }
        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getLiquidated_damages() {
            return liquidated_damages;
        }

        public void setLiquidated_damages(String liquidated_damages) {
            this.liquidated_damages = liquidated_damages;
        }

        public int getVehicle_owner_id() {
            return vehicle_owner_id;
        }

        public void setVehicle_owner_id(int vehicle_owner_id) {
            this.vehicle_owner_id = vehicle_owner_id;
        }

        public String getVehicle_owner_mobile() {
            return vehicle_owner_mobile;
        }

        public void setVehicle_owner_mobile(String vehicle_owner_mobile) {
            this.vehicle_owner_mobile = vehicle_owner_mobile;
        }

        public String getVehicle_owner_name() {
            return vehicle_owner_name;
        }

        public void setVehicle_owner_name(String vehicle_owner_name) {
            this.vehicle_owner_name = vehicle_owner_name;
        }

        public String getVehicle_owner_portrait() {
            return vehicle_owner_portrait;
        }

        public void setVehicle_owner_portrait(String vehicle_owner_portrait) {
            this.vehicle_owner_portrait = vehicle_owner_portrait;
        }

        public int getCollection_driver_first() {
            return collection_driver_first;
        }

        public void setCollection_driver_first(int collection_driver_first) {
            this.collection_driver_first = collection_driver_first;
        }
    }
}

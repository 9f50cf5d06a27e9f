/*
 * Holds one order's full state as plain fields with getters and setters and no logic. Unlike
 * NewOrderBean the class itself is not Serializable; only its nested PointsBean is. Coordinates
 * are doubles that default to 0.0 when unset, while prices, times and phone numbers stay text. The
 * two waiting values use different units, so convert free_wait_time to seconds before comparing
 * them; for example, 5 minutes is 300 seconds.
 */
package com.evtefen.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One order from Api.orderinfo. trace_id and terminal_id are the digit ids of the map track
 * service. wait_time is in seconds, free_wait_time in minutes.
 */
public class OrderDetail {
    /**
     * An int, so 0 when the order status was never set.
     */
    private int status;
    private String type_name;
    private String show_time;
    private String estimated_price;
    private String goods_remarks;
    private String start_address;
    private String start_navigation_address;
    private String start_tel;
    /**
     * The loading address, for the navigation of the status 2 screen.
     */
    private double start_latitude;
    /**
     * Pairs with start_latitude; both default to 0.0, so an unset pair gives the point 0,0 rather
     * than failing.
     */
    private double start_longitude;
    private String end_address;
    private String end_navigation_address;
    private String end_tel;
    /**
     * End coordinates, with the same 0.0 defaults as the start pair.
     */
    private double end_latitude;
    private double end_longitude;
    /**
     * Counts seconds, while free_wait_time beside it counts minutes: a wait_time of 420 against a
     * free_wait_time of 5, which is 300 seconds, is 120 seconds past the free time.
     */
    private int wait_time;
    private int free_wait_time;
    /**
     * Both ids are kept as String even though they hold digits, so a caller needing a number must
     * parse them itself and handle null when they are unset.
     */
    private String trace_id;
    private String terminal_id;
    /**
     * Way points in the order the list was set; the getter returns the same list, not a copy.
     */
    private List<PointsBean> points;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public String getEstimated_price() {
        return estimated_price;
    }

    public void setEstimated_price(String estimated_price) {
        this.estimated_price = estimated_price;
    }

    public String getGoods_remarks() {
        return goods_remarks;
    }

    public void setGoods_remarks(String goods_remarks) {
        this.goods_remarks = goods_remarks;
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

    public String getStart_tel() {
        return start_tel;
    }

    public void setStart_tel(String start_tel) {
        this.start_tel = start_tel;
    }

    public double getStart_latitude() {
        return start_latitude;
    }

    public void setStart_latitude(double start_latitude) {
        this.start_latitude = start_latitude;
    }

    public double getStart_longitude() {
        return start_longitude;
    }

    public void setStart_longitude(double start_longitude) {
        this.start_longitude = start_longitude;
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

    public String getEnd_tel() {
        return end_tel;
    }

    public void setEnd_tel(String end_tel) {
        this.end_tel = end_tel;
    }

    public double getEnd_latitude() {
        return end_latitude;
    }

    public void setEnd_latitude(double end_latitude) {
        this.end_latitude = end_latitude;
    }

    public double getEnd_longitude() {
        return end_longitude;
    }

    public void setEnd_longitude(double end_longitude) {
        this.end_longitude = end_longitude;
    }

    public int getWait_time() {
        return wait_time;
    }

    public void setWait_time(int wait_time) {
        this.wait_time = wait_time;
    }

    public int getFree_wait_time() {
        return free_wait_time;
    }

    public void setFree_wait_time(int free_wait_time) {
        this.free_wait_time = free_wait_time;
    }

    public String getTrace_id() {
        return trace_id;
    }

    public void setTrace_id(String trace_id) {
        this.trace_id = trace_id;
    }

    public String getTerminal_id() {
        return terminal_id;
    }

    public void setTerminal_id(String terminal_id) {
        this.terminal_id = terminal_id;
    }

    public List<PointsBean> getPoints() {
        return points;
    }

    public void setPoints(List<PointsBean> points) {
        this.points = points;
    }

    /**
     * A way point. status: 0 not left, 1 on the way, 2 arrived. load_status: 0 pending, 1 loading,
     * 2 loaded, 3 unloading, 4 unloaded. Serializable because NewOrderBean carries it too.
     */
    public static class PointsBean implements Serializable {
        /**
         * id, status and load_status are ints that default to 0, which reads as not left and
         * pending under the codes above.
         */
        private int id;
        private int status;
        private int load_status;
        private String address;
        private String navigation_address;
        private String tel;
        /**
         * Point coordinates, 0.0 when never set.
         */
        private double latitude;
        private double longitude;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getLoad_status() {
            return load_status;
        }

        public void setLoad_status(int load_status) {
            this.load_status = load_status;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getNavigation_address() {
            return navigation_address;
        }

        public void setNavigation_address(String navigation_address) {
            this.navigation_address = navigation_address;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }
    }
}

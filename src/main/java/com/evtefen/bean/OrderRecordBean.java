/*
 * Wraps one page of records as a single list with a getter and setter. The list stays null until
 * set, so a missing page and an empty one can be told apart.
 */
package com.evtefen.bean;

import java.util.List;

/**
 * One page of grab records from Api.snatchLogs.
 */
public class OrderRecordBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * status 1 and 2 have their own icons.
     */
    public static class ListBean {
        /**
         * Every field but status is kept as text, so show_time and estimated_price are shown
         * exactly as set, with no parsing.
         */
        private String show_time;
        private String start_address;
        private String end_address;
        private String estimated_price;
        /**
         * An int, so 0 when never set.
         */
        private int status;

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

        public String getEnd_address() {
            return end_address;
        }

        public void setEnd_address(String end_address) {
            this.end_address = end_address;
        }

        public String getEstimated_price() {
            return estimated_price;
        }

        public void setEstimated_price(String estimated_price) {
            this.estimated_price = estimated_price;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}

/*
 * Holds one month's wallet records of one type with plain getters and setters. total is an int
 * count while amount stays text; neither is recomputed from the list here, and each can be set
 * independently of it.
 */
package com.evtefen.bean;

import java.util.List;

/**
 * Wallet records of one month and type from Api.walletgetByPage: total is their count, amount
 * their sum.
 */
public class WithdrawRecordBean {
    private int total;
    private String amount;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * type is the label of the record, as text.
     */
    public static class ListBean {
        /**
         * Every entry field is text, addtime included; nothing is parsed or formatted here.
         */
        private String type;
        private String amount;
        private String addtime;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }
    }
}

/*
 * Holds one month's income as plain fields with getters and setters and no logic of its own. The
 * month total and each entry's amount stay text, so nothing is parsed or rounded here. Fields
 * never set stay null, so getList returns null rather than an empty list until setList is called.
 */
package com.evtefen.bean;

import java.util.List;

/**
 * Order incomes of one month from Api.monthlyIncome; amount is the month's total.
 */
public class MonthlyIncomeBean {
    private String amount;
    private List<ListBean> list;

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
     * One entry, with its addtime, start and end addresses and its own amount, all kept as text
     * exactly as set.
     */
    public static class ListBean {
        private String addtime;
        private String start_address;
        private String end_address;
        private String amount;

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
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

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}

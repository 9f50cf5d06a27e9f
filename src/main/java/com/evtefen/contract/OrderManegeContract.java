package com.evtefen.contract;

import com.evtefen.bean.Orderbean;

import driver.com.baselibrary.baselibrary.base.IView;

import java.util.List;

/**
 * Paged order list; requestFailed comes after a failed request, then requestFinish after every
 * request, success or not.
 */
public interface OrderManegeContract {
    interface View extends IView {
        void getOrderList(List<Orderbean.ListBean> orderList);

        void requestFailed();

        void requestFinish();
    }
}

package com.evtefen.contract;

import com.evtefen.bean.OrderDetail;

import driver.com.baselibrary.baselibrary.base.IView;

/**
 * The running order from loading to unloading; each step is followed by a reload of the order.
 */
public interface StartOrderContract {
    interface View extends IView {
        void getOrderinfo(OrderDetail detail);

        void completeLoading();

        void completeUnLoading();

        void goToEnd();

        void arriveEnd();

        void arrivePoint();

        void changePointLoadStatus();
    }
}

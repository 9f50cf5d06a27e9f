package com.evtefen.contract;

import com.evtefen.bean.OrderDetail;

import driver.com.baselibrary.baselibrary.base.IView;

/**
 * Heading to the loading address (order status 2): load the order, report arrival, cancel.
 */
public interface ArriveAddressContract {
    interface View extends IView {
        void getOrderinfo(OrderDetail detail);

        void arriveStart();

        /**
         * @param number data.number of the cancel reply, 0 when absent
         */
        void cancelOrder(int number);
    }
}

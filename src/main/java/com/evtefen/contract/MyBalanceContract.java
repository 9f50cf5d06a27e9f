/*
 * Declares the single callback through which the wallet summary reaches the screen.
 */
package com.evtefen.contract;

import com.evtefen.bean.BalanceBaen;

import driver.com.baselibrary.baselibrary.base.IView;

/**
 * Wallet summary from Api.walletinfo.
 */
public interface MyBalanceContract {
    interface View extends IView {
        void getbalance(BalanceBaen baen);
    }
}

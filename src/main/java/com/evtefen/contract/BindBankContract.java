package com.evtefen.contract;

import driver.com.baselibrary.baselibrary.base.IView;

/**
 * Binding the bank card; the presenter shows the server message through showSuccessInfo first.
 */
public interface BindBankContract {
    interface View extends IView {
        void BindBank();
    }
}

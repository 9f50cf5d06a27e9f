package com.evtefen.contract;

import driver.com.baselibrary.baselibrary.base.IView;

/**
 * SMS code request; the presenter shows the server message through showSuccessInfo first.
 */
public interface VerificationCodeContract {
    interface View extends IView {
        void VerificationCode();
    }
}

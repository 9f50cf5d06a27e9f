package com.evtefen.contract;

import com.evtefen.bean.InfoListBean;

import driver.com.baselibrary.baselibrary.base.IView;

/**
 * Message list: a page of messages, delete, mark as read.
 */
public interface InfoListContract {
    interface View extends IView {
        void getInfoList(InfoListBean bean);

        void requestFailed();

        void deleteInfo();

        void setread();
    }
}

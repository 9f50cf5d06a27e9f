package com.evtefen.contract;

import com.alibaba.fastjson.JSONObject;
import com.evtefen.bean.BannerBean;
import com.evtefen.bean.DataBoardBean;
import com.evtefen.bean.NearbyBean;
import com.evtefen.bean.NewOrderBean;
import com.evtefen.bean.UserInfobean;

import driver.com.baselibrary.baselibrary.base.IView;

import java.util.List;

/**
 * Home tab. Values come straight from the replies, so any of them may be null.
 */
public interface HomePageContract {
    interface View extends IView {
        void getUserInfo(UserInfobean bean);

        void getBannerList(List<BannerBean> topBannerlist);

        void nearbyListPage(List<NearbyBean> nearbyBeans);

        void configinfo(JSONObject configBean);

        /**
         * @param data the offered order, or null when there is none
         */
        void getNewOrder(NewOrderBean data);

        void nologin();

        /**
         * @param type 0 stopped, 1 started, 60003 refused because the bond is unpaid
         */
        void orderTaking(int type, String income);

        void existOrder(boolean exist);

        void getDataBoard(DataBoardBean data);
    }
}

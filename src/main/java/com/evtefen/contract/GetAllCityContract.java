package com.evtefen.contract;

import com.evtefen.bean.AreaBean;

import driver.com.baselibrary.baselibrary.base.IView;

import java.util.List;

/**
 * The province, city and county tree from Api.treeList.
 */
public interface GetAllCityContract {
    interface View extends IView {
        void getAllCity(List<AreaBean> areaList);
    }
}

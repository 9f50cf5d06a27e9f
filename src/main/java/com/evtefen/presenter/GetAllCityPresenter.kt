package com.evtefen.presenter

import com.evtefen.Api
import com.evtefen.bean.CityBean
import com.evtefen.contract.GetAllCityContract
import com.lzy.okgo.model.Response

import driver.com.baselibrary.baselibrary.base.BasePresenter
import driver.com.baselibrary.baselibrary.callback.HttpRequest
import driver.com.baselibrary.baselibrary.callback.JsonCallback
import driver.com.baselibrary.baselibrary.callback.YsdResponse

class GetAllCityPresenter : BasePresenter<GetAllCityContract.View>(){
    fun getallCity() {
        HttpRequest.getRequets(Api.treeList, null, object : JsonCallback<Any?>(mRootView.getMyContext(), true) {
            override fun onSuccess(response: Response<Any?>) {
                super.onSuccess(response)
                // The body arrives untyped and is cast to YsdResponse; a null body hands the view
                // null rather than an empty list.
                mRootView?.getAllCity(response.body()?.let { (it as YsdResponse<*>).data } as List<CityBean>?)
            }
        })
    }
}

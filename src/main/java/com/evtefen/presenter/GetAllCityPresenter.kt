/*
 * Downloads the area tree with no query parameters and hands the resulting AreaBean list to the
 * view.
 */
package com.evtefen.presenter

import com.evtefen.Api
import com.evtefen.bean.AreaBean
import com.evtefen.contract.GetAllCityContract
import com.lzy.okgo.model.Response

import driver.com.baselibrary.baselibrary.base.BasePresenter
import driver.com.baselibrary.baselibrary.callback.HttpRequest
import driver.com.baselibrary.baselibrary.callback.JsonCallback
import driver.com.baselibrary.baselibrary.callback.YsdResponse

class GetAllCityPresenter : BasePresenter<GetAllCityContract.View>(){
    fun getallCity() {
        // Nothing is cached, so each call repeats the full download.
        HttpRequest.getRequets(Api.treeList, null, object : JsonCallback<YsdResponse<List<AreaBean>>>(mRootView.getMyContext(), true) {
            override fun onSuccess(response: Response<YsdResponse<List<AreaBean>>>) {
                super.onSuccess(response)
                // A null body hands the view null rather than an empty list.
                mRootView?.getAllCity(response.body()?.data)
            }
        })
    }
}

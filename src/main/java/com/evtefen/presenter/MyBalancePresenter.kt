/*
 * Requests the wallet balance with no query parameters and passes the response data to the view's
 * getbalance.
 */
package com.evtefen.presenter

import com.evtefen.Api
import com.evtefen.bean.BalanceBaen
import com.evtefen.contract.MyBalanceContract
import com.lzy.okgo.model.Response

import driver.com.baselibrary.baselibrary.base.BasePresenter
import driver.com.baselibrary.baselibrary.callback.HttpRequest
import driver.com.baselibrary.baselibrary.callback.JsonCallback
import driver.com.baselibrary.baselibrary.callback.YsdResponse

class MyBalancePresenter : BasePresenter<MyBalanceContract.View>(){

    fun getBalace(isShow: Boolean) {
        // isShow goes straight to the callback as its flag. mRootView!! throws if no view is
        // attached when the request starts, while the success handler tolerates a later detach.
        HttpRequest.getRequets(Api.walletinfo, null, object : JsonCallback<YsdResponse<BalanceBaen>>(mRootView!!.myContext, isShow) {
            override fun onSuccess(response: Response<YsdResponse<BalanceBaen>>) {
                super.onSuccess(response)
                mRootView?.getbalance(response.body().data)
            }
        })
    }
}

/*
 * Loads one page of orders and reports the list, a failure and request completion to the view as
 * three separate callbacks.
 */
package com.evtefen.presenter

import com.evtefen.Api
import com.evtefen.bean.Orderbean
import com.evtefen.contract.OrderManegeContract
import com.lzy.okgo.model.Response

import driver.com.baselibrary.baselibrary.base.BasePresenter
import driver.com.baselibrary.baselibrary.callback.HttpRequest
import driver.com.baselibrary.baselibrary.callback.JsonCallback
import driver.com.baselibrary.baselibrary.callback.YsdResponse

import java.util.HashMap

class OrderManegePresenter : BasePresenter<OrderManegeContract.View>() {
    /**
     * The status argument is sent under the key type, so page 1 and status 3 give the map {page=1,
     * type=3}.
     */
    fun getOrderList(page: Int, status: Int) {
        val map = HashMap<String, String>()
        map["page"] = page.toString()
        map["type"] = status.toString()
        HttpRequest.getRequets(Api.getByPage, map, object : JsonCallback<YsdResponse<Orderbean>>(mRootView!!.myContext, true) {
            override fun onSuccess(response: Response<YsdResponse<Orderbean>>) {
                super.onSuccess(response)
                // data is unwrapped with !!, so a success body without data throws here and never
                // reaches the view. Only its list is passed on.
                mRootView?.getOrderList(response.body().data!!.list)
            }

            override fun onError(response: Response<YsdResponse<Orderbean>>) {
                super.onError(response)
                mRootView?.requestFailed()
            }

            // onFinish is the OkGo hook run once the request completes, so requestFinish follows
            // both success and error paths.
            override fun onFinish() {
                super.onFinish()
                mRootView?.requestFinish()
            }
        })
    }
}

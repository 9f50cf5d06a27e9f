/*
 * Sends order requests for the arrival screen and passes each successful reply to the attached
 * view. Each method puts the order id into a one-entry map, issues a GET or POST through
 * HttpRequest, and in the callback runs the base JsonCallback success handling before calling the
 * matching view method. No state is kept between calls.
 */
package com.evtefen.presenter

import android.util.Log

import com.alibaba.fastjson.JSONObject
import com.evtefen.Api
import com.evtefen.bean.OrderDetail
import com.evtefen.contract.ArriveAddressContract
import com.lzy.okgo.model.Response

import driver.com.baselibrary.baselibrary.base.BasePresenter
import driver.com.baselibrary.baselibrary.callback.HttpRequest
import driver.com.baselibrary.baselibrary.callback.JsonCallback
import driver.com.baselibrary.baselibrary.callback.YsdResponse

import java.util.HashMap

class ArriveAddressPresenter : BasePresenter<ArriveAddressContract.View>() {
    fun getOrderInfo(id: String) {
        var map = HashMap<String, String?>()
        map.put("id", id)

        // Unwraps the YsdResponse and hands its OrderDetail payload straight to the view.
        HttpRequest.getRequets(Api.orderinfo, map, object : JsonCallback<YsdResponse<OrderDetail>>(mRootView.getMyContext(), true) {
            override fun onSuccess(response: Response<YsdResponse<OrderDetail>>) {
                super.onSuccess(response)
                mRootView?.getOrderinfo(response.body().data)
            }
        })
    }

    fun arriveStart(id: String) {
        var map = HashMap<String, String?>()
        map.put("id", id)
        Log.e("ok","url = "+Api.arriveStart+"  id =  "+id)
        HttpRequest.postRequest(Api.arriveStart, map, object : JsonCallback<YsdResponse<Void>>(mRootView.getMyContext(), true) {
            override fun onSuccess(response: Response<YsdResponse<Void>>) {
                super.onSuccess(response)

                mRootView?.arriveStart()
            }
        })
    }
    fun cancel(id: String){
        var map = HashMap<String, String?>()
        map.put("id", id)

        // The reply data is a loose JSONObject whose "number" field is read as an int; fastjson's
        // getIntValue yields 0 when that field is absent.
        HttpRequest.postRequest(Api.cancel, map, object : JsonCallback<YsdResponse<JSONObject>>(mRootView.getMyContext(), true) {
            override fun onSuccess(response: Response<YsdResponse<JSONObject>>) {
                super.onSuccess(response)
                mRootView?.cancelOrder(response.body().data.getIntValue("number"))
            }
        })
    }
}

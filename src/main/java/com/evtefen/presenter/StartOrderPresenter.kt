/*
 * Drives the steps of a running order. It loads order details, confirms loading and unloading with
 * a photo, starts and ends the trip, and updates the status of single points. Every method starts
 * its request with mRootView!!.myContext, so a view must be attached when it is called. Each
 * request reports only success back to the view, through the matching callback. None overrides
 * onError.
 */
package com.evtefen.presenter

import com.evtefen.Api
import com.evtefen.bean.OrderDetail
import com.evtefen.contract.StartOrderContract
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response

import driver.com.baselibrary.baselibrary.base.BasePresenter
import driver.com.baselibrary.baselibrary.callback.HttpRequest
import driver.com.baselibrary.baselibrary.callback.JsonCallback
import driver.com.baselibrary.baselibrary.callback.YsdResponse

import java.io.File
import java.util.HashMap

class StartOrderPresenter : BasePresenter<StartOrderContract.View>() {

    /**
     * The order id is sent as a query parameter, and the detail object is passed to getOrderinfo
     * unchanged.
     */
    fun getOrderInfo(id: String) {
        val map = HashMap<String, String>()
        map["id"] = id
        HttpRequest.getRequets(Api.orderinfo, map, object : JsonCallback<YsdResponse<OrderDetail>>(mRootView!!.myContext, true) {
            override fun onSuccess(response: Response<YsdResponse<OrderDetail>>) {
                super.onSuccess(response)
                mRootView?.getOrderinfo(response.body().data)
            }
        })
    }

    /**
     * Sends the id and the photo as multipart HttpParams. The file goes under the key images.
     */
    fun completeLoading(id: String, img: File) {
        val params = HttpParams()
        params.put("id", id)
        params.put("images", img)
        HttpRequest.postRequestPhoto(Api.completeLoading, params, object : JsonCallback<YsdResponse<Void>>(mRootView!!.myContext, true) {
            override fun onSuccess(response: Response<YsdResponse<Void>>) {
                super.onSuccess(response)
                mRootView?.completeLoading()
            }
        })
    }

    /**
     * Matches completeLoading but targets the unloading endpoint and calls completeUnLoading.
     */
    fun completeUnloading(id: String, img: File) {
        val params = HttpParams()
        params.put("id", id)
        params.put("images", img)
        HttpRequest.postRequestPhoto(Api.completeUnloading, params, object : JsonCallback<YsdResponse<Void>>(mRootView!!.myContext, true) {
            override fun onSuccess(response: Response<YsdResponse<Void>>) {
                super.onSuccess(response)
                mRootView?.completeUnLoading()
            }
        })
    }

    /**
     * Uses postRequestPhoto although no file is attached, so the id travels in the same HttpParams
     * form as the photo uploads.
     */
    fun goToEnd(id: String) {
        val params = HttpParams()
        params.put("id", id)
        HttpRequest.postRequestPhoto(Api.goToEnd, params, object : JsonCallback<YsdResponse<Void>>(mRootView!!.myContext, true) {
            override fun onSuccess(response: Response<YsdResponse<Void>>) {
                super.onSuccess(response)
                mRootView?.goToEnd()
            }
        })
    }

    /**
     * Same form as goToEnd, but targets the arrival endpoint and calls arriveEnd on success.
     */
    fun arriveEnd(id: String) {
        val params = HttpParams()
        params.put("id", id)
        HttpRequest.postRequestPhoto(Api.arriveEnd, params, object : JsonCallback<YsdResponse<Void>>(mRootView!!.myContext, true) {
            override fun onSuccess(response: Response<YsdResponse<Void>>) {
                super.onSuccess(response)
                mRootView?.arriveEnd()
            }
        })
    }

    /**
     * id is the point's integer id, and order_id names its order. Remark and status are sent as
     * given, and success calls arrivePoint rather than a callback named after this method.
     */
    fun changePointStatus(order_id: String, id: Int, remark: String, status: Int) {
        val params = HttpParams()
        params.put("id", id)
        params.put("order_id", order_id)
        params.put("remark", remark)
        params.put("status", status)
        HttpRequest.postRequestPhoto(Api.changePointStatus, params, object : JsonCallback<YsdResponse<Void>>(mRootView!!.myContext, true) {
            override fun onSuccess(response: Response<YsdResponse<Void>>) {
                super.onSuccess(response)
                mRootView?.arrivePoint()
            }
        })
    }

    /**
     * Same endpoint and view callback as the overload below, with the photo added under images.
     */
    fun changePointLoadStatus(order_id: String, id: Int, load_status: Int, img: File) {
        val params = HttpParams()
        params.put("id", id)
        params.put("order_id", order_id)
        params.put("load_status", load_status)
        params.put("images", img)
        HttpRequest.postRequestPhoto(Api.changePointLoadStatus, params, object : JsonCallback<YsdResponse<Void>>(mRootView!!.myContext, true) {
            override fun onSuccess(response: Response<YsdResponse<Void>>) {
                super.onSuccess(response)
                mRootView?.changePointLoadStatus()
            }
        })
    }

    /**
     * Use this overload when no photo is needed. It sends only id, order_id and load_status.
     */
    fun changePointLoadStatus(order_id: String, id: Int, load_status: Int) {
        val params = HttpParams()
        params.put("id", id)
        params.put("order_id", order_id)
        params.put("load_status", load_status)
        HttpRequest.postRequestPhoto(Api.changePointLoadStatus, params, object : JsonCallback<YsdResponse<Void>>(mRootView!!.myContext, true) {
            override fun onSuccess(response: Response<YsdResponse<Void>>) {
                super.onSuccess(response)
                mRootView?.changePointLoadStatus()
            }
        })
    }
}

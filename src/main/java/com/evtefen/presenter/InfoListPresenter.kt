/*
 * Fetches a paged message list, deletes a message and marks one as read. Each call builds a string
 * parameter map, sends it through HttpRequest and hands the callback result to the attached view.
 * Callbacks read mRootView when the response arrives, so a view detached in the meantime is
 * skipped by the safe calls.
 */
package com.evtefen.presenter

import com.evtefen.Api
import com.evtefen.bean.InfoListBean
import com.evtefen.contract.InfoListContract
import com.lzy.okgo.model.Response

import driver.com.baselibrary.baselibrary.base.BasePresenter
import driver.com.baselibrary.baselibrary.callback.HttpRequest
import driver.com.baselibrary.baselibrary.callback.JsonCallback
import driver.com.baselibrary.baselibrary.callback.YsdResponse

import java.util.HashMap

class InfoListPresenter : BasePresenter<InfoListContract.View>() {
    /**
     * Page and type are sent as strings, so page 2 and type 1 give the map {page=2, type=1}. Only
     * this request overrides onError, calling requestFailed so the view can react to a failed
     * load.
     */
    fun getInfoList(page: Int, type: Int) {
        val map = HashMap<String, String>()
        map["page"] = page.toString()
        map["type"] = type.toString()
        HttpRequest.getRequets(Api.message_getByPage, map, object : JsonCallback<YsdResponse<InfoListBean>>() {
            override fun onSuccess(response: Response<YsdResponse<InfoListBean>>) {
                super.onSuccess(response)
                mRootView?.getInfoList(response.body().data)
            }

            override fun onError(response: Response<YsdResponse<InfoListBean>>) {
                super.onError(response)
                mRootView?.requestFailed()
            }
        })
    }

    fun delete(id: String) {
        val map = HashMap<String, String>()
        map["ids"] = id
        // The single id is sent under the key ids.
        HttpRequest.deleteRequesto(Api.deleteinfo, map, object : JsonCallback<YsdResponse<String>>(mRootView?.myContext, true) {
            override fun onSuccess(response: Response<YsdResponse<String>>) {
                super.onSuccess(response)
                mRootView?.deleteInfo()
            }
        })
    }

    fun setread(id: String) {
        val map = HashMap<String, String>()
        map["id"] = id
        // This is a GET with a Void payload, so a successful response only tells the view that the
        // read mark went through.
        HttpRequest.getRequets(Api.setRead, map, object : JsonCallback<YsdResponse<Void>>(mRootView?.myContext, true) {
            override fun onSuccess(response: Response<YsdResponse<Void>>) {
                super.onSuccess(response)
                mRootView?.setread()
            }
        })
    }
}

/*
 * Asks the server to send a verification code to a phone number. On success it shows the server's
 * message and then notifies the view.
 */
package com.evtefen.presenter

import com.evtefen.Api
import com.evtefen.contract.VerificationCodeContract
import com.lzy.okgo.model.Response

import driver.com.baselibrary.baselibrary.base.BasePresenter
import driver.com.baselibrary.baselibrary.callback.HttpRequest
import driver.com.baselibrary.baselibrary.callback.JsonCallback
import driver.com.baselibrary.baselibrary.callback.YsdResponse

import java.util.HashMap

class VerificationPresenter : BasePresenter<VerificationCodeContract.View>() {

    /**
     * phone goes under the key mobile, and type is sent as given. The request is a POST started
     * with mRootView!!, so it throws if no view is attached.
     */
    fun getCode(phone: String, type: String) {
        val map = HashMap<String, String>()
        map["mobile"] = phone
        map["type"] = type
        HttpRequest.postRequest(Api.captcha, map, object : JsonCallback<YsdResponse<String>>(mRootView!!.myContext, true) {
            override fun onSuccess(response: Response<YsdResponse<String>>) {
                super.onSuccess(response)
                // The message from the response body is shown before VerificationCode is called,
                // so the view shows the text before it takes its next step.
                mRootView?.showSuccessInfo(response.body().message)
                mRootView?.VerificationCode()
            }
        })
    }
}

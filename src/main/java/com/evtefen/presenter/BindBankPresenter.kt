/*
 * Posts the driver's bank account details and, on success, shows the server's message and then
 * tells the view the binding is complete.
 */
package com.evtefen.presenter

import com.evtefen.Api
import com.evtefen.contract.BindBankContract
import com.lzy.okgo.model.Response

import driver.com.baselibrary.baselibrary.base.BasePresenter
import driver.com.baselibrary.baselibrary.callback.HttpRequest
import driver.com.baselibrary.baselibrary.callback.JsonCallback
import driver.com.baselibrary.baselibrary.callback.YsdResponse

import java.util.HashMap

class BindBankPresenter : BasePresenter<BindBankContract.View>() {
    /**
     * Each argument is sent as a form field named like its parameter, and none is checked for
     * emptiness here.
     */
    fun bindBank(bank_code: String, area_code: String, bank_id: String, bank_address: String, bank_mobile: String){
        var map = HashMap<String, String?>()
        map.put("bank_code", bank_code)
        map.put("area_code", area_code)
        map.put("bank_id", bank_id)
        map.put("bank_address", bank_address)
        map.put("bank_mobile", bank_mobile)
        HttpRequest.postRequest(Api.bank, map, object : JsonCallback<YsdResponse<Void>>(mRootView.getMyContext(), true) {
            override fun onSuccess(response: Response<YsdResponse<Void>>) {
                super.onSuccess(response)

                // The message is shown before BindBank() runs, so the confirmation appears before
                // the view reacts to the finished binding.
                mRootView?.showSuccessInfo(response.body().message)
                mRootView?.BindBank()
            }
        })
    }
}

/*
 * Drives the home screen by loading user info, banners, nearby entries, config, statistics and any
 * new order, switching order-taking status, and reporting location. Most calls pass the unwrapped
 * data on to the view. getNewOrder and orderTaking instead parse the raw JSON string and branch on
 * errorCode themselves. The only state held is locationParams, reused by every updateLocation
 * call, plus a static token written into HomeFragment.
 */
package com.evtefen.presenter

import android.content.Context
import android.util.Log

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.evtefen.Api
import com.evtefen.HomeUi.HomeFragment
import com.evtefen.bean.BannerBean
import com.evtefen.bean.DataBoardBean
import com.evtefen.bean.NearbyBean
import com.evtefen.bean.NewOrderBean
import com.evtefen.bean.Orderbean
import com.evtefen.bean.UserInfobean
import com.evtefen.contract.HomePageContract
import com.evtefen.util.MPUtil
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response

import driver.com.baselibrary.baselibrary.base.BasePresenter
import driver.com.baselibrary.baselibrary.callback.HttpRequest
import driver.com.baselibrary.baselibrary.callback.JsonCallback
import driver.com.baselibrary.baselibrary.callback.YsdResponse

import java.util.HashMap

class HomePagePresenter : BasePresenter<HomePageContract.View>() {
    /**
     * Created once per presenter and filled again on each updateLocation call, so the same
     * HttpParams object is sent every time.
     */
    var locationParams = HttpParams()
    fun getUserinfo() {
        HttpRequest.getRequets(Api.userinfo, null, object : JsonCallback<YsdResponse<UserInfobean>>() {
            override fun onSuccess(response: Response<YsdResponse<UserInfobean>>) {
                super.onSuccess(response)
                mRootView?.getUserInfo(response.body()?.data)
            }
        })
    }

    fun getbanner() {
        var map = HashMap<String, String?>()
        // Requests only the banners for position "1".
        map.put("position", "1")
        HttpRequest.getRequets(Api.banner, map, object : JsonCallback<YsdResponse<List<BannerBean>>>(mRootView?.getMyContext(), false) {
            override fun onSuccess(response: Response<YsdResponse<List<BannerBean>>>) {
                super.onSuccess(response)
                mRootView?.getBannerList(response.body()?.data)
            }
        })
    }

    fun getNearList(lat: Double, lon: Double) {
        var map = HashMap<String, String?>()
        // Coordinates are sent as Double.toString text; for example, 31.2304 becomes "31.2304".
        map.put("latitude", lat.toString())
        map.put("longitude", lon.toString())
        HttpRequest.getRequets(Api.nearbyListPage, map, object : JsonCallback<YsdResponse<List<NearbyBean>>>(mRootView?.getMyContext(), false) {
            override fun onSuccess(response: Response<YsdResponse<List<NearbyBean>>>) {
                super.onSuccess(response)
                mRootView?.nearbyListPage(response.body()?.data)
            }
        })
    }

    fun configinfo() {
        HttpRequest.getRequets(Api.configinfo, null, object : JsonCallback<YsdResponse<JSONObject>>(mRootView?.getMyContext(), false) {
            override fun onSuccess(response: Response<YsdResponse<JSONObject>>) {
                super.onSuccess(response)
                mRootView?.configinfo(response.body()?.data)
            }
        })
    }

    fun getNewOrder() {
        // Taking the raw string lets errorCode be checked before the data is turned into a
        // NewOrderBean.
        HttpRequest.getRequets(Api.newOrder, null, object : JsonCallback<String>(mRootView?.getMyContext(), false) {
            override fun onSuccess(response: Response<String>) {
                super.onSuccess(response)
                try {
                    var jobj = JSON.parseObject(response.body())
                    Log.d("getOrder",response.body())
                    // An errorCode equal to YsdResponse.SUCCESS yields a parsed order, and 401
                    // sends the view to nologin. Every other code, including a reply whose message
                    // matches the text below, hands the view null.
                    if (jobj.getIntValue("errorCode") == YsdResponse.SUCCESS) {
                        var bean = JSON.parseObject(jobj.getString("data"), NewOrderBean::class.java)
                        mRootView?.getNewOrder(bean)
                    } else if (jobj.getIntValue("errorCode") == 401) {
                        mRootView?.nologin()
                    } else if (jobj.getString("message").equals("您还有未完成订单")) {
                        mRootView?.getNewOrder(null)
                    } else {
                        mRootView?.getNewOrder(null)

                    }
                }
                catch (e: Exception){
                    // Any parse or lookup failure, such as a body that is not JSON, is only
                    // logged, and the view gets no callback in that case.
                    Log.d("getOrder12",response.body())
                }
            }
        })
    }

    fun orderTaking(status: Int) {
        var map = HashMap<String, String?>()
        map.put("status", status.toString())
        HttpRequest.postRequest(Api.orderTaking, map, object : JsonCallback<String>() {
            override fun onSuccess(response: Response<String>) {
                super.onSuccess(response)
                var jobj = JSON.parseObject(response.body())
                // On success the view receives the requested status along with the today_income
                // string from data. For code 60003 the status argument carries 60003 itself with
                // an empty income, so the view tells these cases apart by the first value.
                if (jobj.getIntValue("errorCode") == YsdResponse.SUCCESS) {
                    mRootView?.orderTaking(status, jobj.getJSONObject("data").getString("today_income"))
                } else if (jobj.getIntValue("errorCode") == 60003) {
                    mRootView?.orderTaking(60003, "")
                } else if (jobj.getIntValue("errorCode") == 401) {
                    mRootView?.nologin()
                } else {
                    mRootView?.showErrorInfo(jobj.getString("message"))
                }

            }
        })
    }

    fun getOrderList() {
        var map = HashMap<String, String>()
        // Only the first page of type "1" orders is checked, so a running order beyond that page
        // goes undetected.
        map.put("page", "1")
        map.put("type", "1")

        HttpRequest.getRequets(Api.getByPage, map, object : JsonCallback<YsdResponse<Orderbean>>() {
            override fun onSuccess(response: Response<YsdResponse<Orderbean>>) {
                super.onSuccess(response)
                var bean = response.body().data
                // stop at the first order whose status marks it as still running
                for (item in bean.list) {
                    // Statuses 2 through 6 and 41 count as running. For statuses [1, 7, 4] the
                    // loop reports at 4 and stops. If none match, the view is not called, so
                    // existOrder(false) never comes from here.
                    if (item.status in 2..6) {
                        mRootView?.existOrder(true)
                        break
                    } else if (item.status == 41) {
                        mRootView?.existOrder(true)
                        break
                    }
                }
            }
        })
    }

    fun getCloudToken(con: Context) {
        HttpRequest.getRequets(Api.getCloudToken,null,object : JsonCallback<YsdResponse<JSONObject>>(){
            override fun onSuccess(response: Response<YsdResponse<JSONObject>>) {
                super.onSuccess(response)
                // Stores the reply's "Id" field in the static HomeFragment.aliyuntoken, then plays
                // startapp.mp3 through MPUtil with the passed context.
                HomeFragment.aliyuntoken =  response.body().data.getString("Id")
                MPUtil.showSound(con, "startapp.mp3")
            }

        })
    }

    fun updateLocation(latitude: Double, longitude: Double, addres:String) {

        locationParams.put("latitude", latitude)
        locationParams.put("longitude", longitude)
        locationParams.put("address", addres)

        // Sent through postRequestPhoto with HttpParams rather than a string map, and the reply
        // body is ignored.
        HttpRequest.postRequestPhoto(Api.updateLocation, locationParams, object : JsonCallback<String>() {
            override fun onSuccess(response: Response<String>) {
                super.onSuccess(response)

            }

        })
    }

    fun getDataBoard() {
        HttpRequest.getRequets(Api.statistics, null, object : JsonCallback<YsdResponse<DataBoardBean>>() {
            override fun onSuccess(response: Response<YsdResponse<DataBoardBean>>) {
                super.onSuccess(response)
                // Hands the statistics payload to the view as a DataBoardBean.
                mRootView?.getDataBoard(response.body().data)
            }
        })
    }
}

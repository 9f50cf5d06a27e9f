package driver.com.baselibrary.baselibrary.callback;

import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import driver.com.baselibrary.baselibrary.BaseApp;

import java.util.Map;

/**
 * Static helpers that send requests through OkGo with an "Authorization: Bearer" header and hand
 * the response to the given callback.
 */
public class HttpRequest<T> {


    /**
     * get请求
     *
     * @param url
     * @param jsonParams
     * @param jsonCallback
     * @param <T>
     */
    public static <T> void getRequets(String url, Map<String, String> jsonParams, JsonCallback<T> jsonCallback) {
        Log.e("ok", "   url = " + url);
        // BaseApp.token is read on every call, so a token set after login applies only to requests
        // made after that point.
        OkGo.<T>get(url).headers("Authorization", "Bearer " + BaseApp.token).params(jsonParams).execute(jsonCallback);
    }

    /**
     * post请求
     *
     * @param url
     * @param jsonParams
     * @param jsonCallback
     * @param <T>
     */
    public static <T> void postRequest(String url, Map<String, String> jsonParams, JsonCallback<T> jsonCallback) {
        Log.e("ok", "   url = " + url);
        OkGo.<T>post(url).headers("Authorization", "Bearer " + BaseApp.token).params(jsonParams).execute(jsonCallback);
    }


    /**
     * postRequest请求图片
     *
     * @param url
     * @param params
     * @param jsonCallback
     * @param <T>
     */
    public static <T> void postRequestPhoto(String url,HttpParams params,  JsonCallback<T> jsonCallback) {
        // Takes HttpParams instead of a map so file parts can be sent with the strings; this
        // variant does not log.
        OkGo.<T>post(url).headers("Authorization", "Bearer " + BaseApp.token).params(params).execute(jsonCallback);
    }

    /**
     * delete请求
     *
     * @param url
     * @param jsonParams
     * @param jsonCallback
     * @param <T>
     */
    public static <T> void deleteRequesto(String url, Map<String, String> jsonParams, JsonCallback<T> jsonCallback) {
        Log.e("ok", "   url = " + url);
        OkGo.<T>delete(url).headers("Authorization", "Bearer " + BaseApp.token).params(jsonParams).execute(jsonCallback);
    }
}

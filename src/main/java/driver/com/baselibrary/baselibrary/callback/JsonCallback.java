/*
 * Base OkGo callback that parses each response body into T through JsonConvert and wraps a request
 * with shared UI: an optional XPopup loading dialog shown in onStart and dismissed in onFinish,
 * and onError handling that maps network failures, server error codes and other exceptions to a
 * top message, a toast or the login screen. The held activity gates the dialog steps, which are
 * skipped once it is finishing or destroyed. The parse target comes from a Type, a Class, or the
 * generic argument of the anonymous subclass.
 */
package driver.com.baselibrary.baselibrary.callback;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import driver.com.baselibrary.baselibrary.BaseApp;
import driver.com.baselibrary.baselibrary.weight.topmessage.TopMessage;
import driver.com.baselibrary.baselibrary.weight.topmessage.TopMessageManager;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.UnknownHostException;

public abstract class JsonCallback<T> extends AbsCallback<T> {

    /**
     * Parse target for JsonConvert; when both this and clazz are null, convertResponse fills it
     * from the subclass's generic argument on first use and reuses it afterwards.
     */
    private Type type;
    private Class<T> clazz;
    private Activity activity;

    BasePopupView popupView;

    public JsonCallback() {

    }
    /**
     * The activity is kept for the lifecycle guards, the 401 redirect and the fallback toast; with
     * isShowDialog false no popup is built, so onStart and onFinish show nothing.
     */
    public JsonCallback(Activity activity, boolean isShowDialog) {
        this.activity = activity;
        if(isShowDialog)initDialog(activity);
    }

    /**
     * With a null activity popupView stays null and the dialog steps are skipped.
     */
    private void initDialog(Activity activity) {
        if(activity!=null){
            popupView = new XPopup.Builder(activity)
                    .hasShadowBg(false)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asLoading("正在加载中");
        }
        this.activity = activity;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        // Any exception from showing the dialog is swallowed here, so a failed popup never stops
        // the request.
        try {
            if (activity != null && (activity.isDestroyed() || activity.isFinishing()))
                return;
            if (popupView != null && !popupView.isShow()) {
                popupView.show();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onSuccess(Response<T> response) {
        if(activity!=null&&activity.isFinishing())return;
    }

    @Override
    public void onFinish() {
        if (activity != null && (activity.isDestroyed() || activity.isFinishing()))
            return;
        if (popupView != null && popupView.isShow()) {
            popupView.dismiss();
        }
    }

    public JsonCallback(Type type) {
        this.type = type;
    }

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    /**
     * A Class from the constructor goes straight to JsonConvert; otherwise the Type decides, e.g.
     * new JsonCallback<YsdResponse<String>>(){} resolves to YsdResponse<String> and JsonConvert
     * then checks its errorCode.
     */
    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {

        if (type == null) {
            if (clazz == null) {
                Type genType = getClass().getGenericSuperclass();
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            } else return new JsonConvert<T>(clazz).convertResponse(response);
        }

        return new JsonConvert<T>(type).convertResponse(response);
    }

    @Override
    public void onError(Response<T> response) {
        super.onError(response);
        try {
            // Refused connections and unknown hosts both get the network-check message; a
            // MyException is the one JsonConvert.parseCode throws when errorCode is not SUCCESS.
            if (response.getException() instanceof ConnectException || response.getException() instanceof UnknownHostException) {
                Log.e("ok", "onError = ConnectException");
                TopMessageManager.showError("请检查网络连接", null, TopMessage.DURATION.LONG);
            } else if (response.getException() instanceof MyException) {
                MyException myException = (MyException) response.getException();
                Log.e("ok", "onError = " + myException.getMessage() + "  code = " + myException.getCode());
                // Code 401 starts the "LoginActivity" action with nologin=true instead of showing
                // a message; a callback built without an activity starts it from the application,
                // in a new task.
                if(myException.getCode() == 401){
                    Intent intent = new Intent("LoginActivity");
                    intent.putExtra("nologin", true);
                    if (activity != null) activity.startActivity(intent);
                    else BaseApp.getApp().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }else {
                    TopMessageManager.showError(myException.getMessage(), null, TopMessage.DURATION.LONG);
                }
            } else {
                Log.e("ok", "onError = " + "返回数据格式异常" + "  response=" + response.getException().toString());
                TopMessageManager.showError("系统错误", null, TopMessage.DURATION.LONG);

            }
        } catch (Exception e) {
            // If the handling above throws, the exception's message is toasted instead, and only
            // when an activity is held.
            if (activity != null)
                Toast.makeText(activity, response.getException().getMessage(),
                        Toast.LENGTH_SHORT).show();
        }

    }
}

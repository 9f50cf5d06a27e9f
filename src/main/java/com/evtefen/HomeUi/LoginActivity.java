/*
 * Runs the login screen: a mobile number and SMS code, or a WeChat authorization, is posted to a
 * login endpoint, and on success the returned token is stored before MainActivity opens and this
 * screen closes. Input is checked in onViewClicked before any request is sent. Code requests go
 * through VerificationPresenter, and the contract callback VerificationCode starts the resend
 * countdown. A WeChat login with any non-success errorCode goes to BindPhoneActivity, and this
 * screen closes only when that returns RESULT_OK for request 123. When opened with a "nologin"
 * extra, it first broadcasts a logout so the rest of the app drops the old session.
 */
package com.evtefen.HomeUi;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evtefen.Api;
import com.evtefen.InfoUi.WebActivity;
import com.evtefen.R;
import com.evtefen.contract.VerificationCodeContract;
import com.evtefen.jpush.JPushTool;
import com.evtefen.presenter.VerificationPresenter;
import com.evtefen.util.CountDownTimerUtils;
import com.evtefen.util.MessageWrap;
import com.evtefen.util.VerificationUtil;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import driver.com.baselibrary.baselibrary.BaseApp;
import driver.com.baselibrary.baselibrary.base.BaseMVPActivity;
import driver.com.baselibrary.baselibrary.callback.HttpRequest;
import driver.com.baselibrary.baselibrary.callback.JsonCallback;
import driver.com.baselibrary.baselibrary.callback.YsdResponse;
import driver.com.baselibrary.baselibrary.util.AppManager;
import driver.com.baselibrary.baselibrary.util.SPUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseMVPActivity<VerificationPresenter> implements VerificationCodeContract.View {


    /**
     * The binding class fills these fields and sets them back to null on unbind, so use them only
     * while the view is bound.
     */
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.getcode)
    TextView getcode;
    @BindView(R.id.titleTV)
    TextView titleTV;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        titleTV.setText("登录");
        // The presenter is created and attached before any click can reach onViewClicked, which
        // calls mPresenter.getCode; the attached view is what receives VerificationCode.
        mPresenter = new VerificationPresenter();
        mPresenter.attachView(this);
        // Registration is needed for the @Subscribe method below and is balanced by unregister in
        // onDestroy; EventBus throws if the same object is registered twice.
        EventBus.getDefault().register(this);
        // Turns off the home screen's certification prompt and clears push state before a new
        // session is set up.
        HomeFragment.setShowCertification(false);
        JPushTool.getInstance(this).clearJpush();
    }

    @Override
    protected void initData() {
        // The "loginOut" event makes MainActivity clear the cached user info and both copies of
        // the token, then show its first tab.
        if (getIntent().hasExtra("nologin")){
            Toast.makeText(context,"身份验证失败，请重新登陆",Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(MessageWrap.getInstance("loginOut"));
            AppManager.noLogin();
        }
    }

    @Override
    protected void initListener() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap) {
    }

    @OnClick({R.id.backImg, R.id.ok, R.id.getcode, R.id.wxlogin, R.id.t1, R.id.t2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.getcode:
                // A malformed number is rejected locally, so no code request is sent for it; the
                // second argument "1" is passed to the presenter unchanged.
                if (!VerificationUtil.isMobileNO(phone.getText().toString())) {
                    showError("输入正确的手机号");
                    return;
                }
                mPresenter.getCode(phone.getText().toString(), "1");
                break;
            case R.id.ok:
                if (!VerificationUtil.isMobileNO(phone.getText().toString())) {
                    showError("输入正确的手机号");
                    return;
                }
                // Only emptiness is checked here; whether the code is correct is left to the
                // server's answer in login.
                if (TextUtils.isEmpty(code.getText().toString())) {
                    showError("请输入验证码");
                    return;
                }
                login();
                break;
            case R.id.wxlogin:
                // Authorization is required on every user-info fetch; onComplete hands uid, name
                // and iconurl to wxlogin, onError shows a message, and a cancel does nothing.
                final UMShareAPI mShareAPI = UMShareAPI.get(this);
                UMShareConfig config = new UMShareConfig();
                config.isNeedAuthOnGetUserInfo(true);
                mShareAPI.setShareConfig(config);
                mShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        // The WeChat uid is what the server receives as weixin_login_code.
                        String openId = map.get("uid");
                        String name = map.get("name");
                        String iconurl = map.get("iconurl");
                        wxlogin(openId, name, iconurl);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        showError("授权失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {

                    }
                });
                break;
            case R.id.t1:
                // Both agreement links reuse WebActivity, which reads the page address from the
                // "url" extra.
                Intent i = new Intent(this, WebActivity.class);
                i.putExtra("url", Api.registrationAgreement);
                startActivity(i);
                break;
            case R.id.t2:
                Intent i2 = new Intent(this, WebActivity.class);
                i2.putExtra("url", Api.privacyAgreement);
                startActivity(i2);
                break;
        }
    }


    /**
     * Posts the number and code as "mobile" and "captcha". On success the token goes to
     * BaseApp.token for this process and to the "token" preference, which MainActivity.initView
     * reads back at the next start. The push alias is then set from jpush_code with an empty tag
     * set, MainActivity starts, and finish removes this screen so Back does not return to it.
     */
    public void login() {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone.getText().toString());
        map.put("captcha", code.getText().toString());
        HttpRequest.postRequest(Api.login, map, new JsonCallback<YsdResponse<JSONObject>>(LoginActivity.this, true) {
            @Override
            public void onSuccess(Response<YsdResponse<JSONObject>> response) {
                super.onSuccess(response);
                BaseApp.token = response.body().data.getString("token");
                SPUtils.SPutString(context, "token", BaseApp.token);
                JPushTool.getInstance(context).setAlias(response.body().data
                        .getString("jpush_code"), new HashSet<String>());
                startActivity(MainActivity.class);
                finish();
            }
        });
    }

    //第三方登录
    public void wxlogin(final String open_id, final String name, final String iconurl) {
        // The raw body is parsed here because the branch depends on errorCode. YsdResponse.SUCCESS
        // logs in the same way login does. Any other code opens BindPhoneActivity with the WeChat
        // id, name and avatar URL under request code 123.
        Map<String, String> map = new HashMap<>();
        map.put("weixin_login_code", open_id);
        HttpRequest.postRequest(Api.otherLogin, map, new JsonCallback<String>(LoginActivity.this, true) {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                JSONObject jsonObject = JSON.parseObject(response.body());
                if (jsonObject.getInteger("errorCode").intValue() == YsdResponse.SUCCESS) {
                    BaseApp.token = jsonObject.getJSONObject("data").getString("token");
                    SPUtils.SPutString(context, "token", BaseApp.token);
                    JPushTool.getInstance(context).setAlias(jsonObject.getJSONObject("data").getString("jpush_code"), new HashSet<String>());
                    startActivity(MainActivity.class);
                    finish();
                } else {
                    Intent i = new Intent(context, BindPhoneActivity.class);
                    i.putExtra("weixin_login_code", open_id);
                    i.putExtra("name", name);
                    i.putExtra("iconurl", iconurl);
                    startActivityForResult(i, 123);
                }
            }
        });
    }

    @Override
    public void VerificationCode() {
        // A new countdown is created for each successful code request and drives the getcode
        // button with 60000 and 1000.
        CountDownTimerUtils timerUtils = new CountDownTimerUtils(getcode, 60000, 1000);
        timerUtils.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView so the destroyed activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the bind screen for request 123 closes this screen; a
        // cancelled bind leaves the user here to try again.
        if (requestCode == 123 && resultCode == RESULT_OK)
            finish();
    }
}

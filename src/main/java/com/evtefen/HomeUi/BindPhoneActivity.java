/*
 * Collects a mobile number and SMS code and binds them to a WeChat login. The getcode button sends
 * the number to the presenter, whose VerificationCode callback starts a countdown on that button;
 * the ok button checks both fields and posts them, with the WeChat extras, to Api.bindPhone. From
 * the reply, the token is kept in BaseApp and in preferences and "jpush_code" becomes the push
 * alias before MainActivity opens.
 */
package com.evtefen.HomeUi;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evtefen.Api;
import com.evtefen.R;
import com.evtefen.contract.VerificationCodeContract;
import com.evtefen.jpush.JPushTool;
import com.evtefen.presenter.VerificationPresenter;
import com.evtefen.util.CountDownTimerUtils;
import com.evtefen.util.VerificationUtil;
import com.lzy.okgo.model.Response;

import driver.com.baselibrary.baselibrary.BaseApp;
import driver.com.baselibrary.baselibrary.base.BaseMVPActivity;
import driver.com.baselibrary.baselibrary.callback.HttpRequest;
import driver.com.baselibrary.baselibrary.callback.JsonCallback;
import driver.com.baselibrary.baselibrary.callback.YsdResponse;
import driver.com.baselibrary.baselibrary.util.SPUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Binds a mobile number to a WeChat account that has none yet, opened by LoginActivity with the
 * extras "weixin_login_code", "name" and "iconurl". On success it logs in as LoginActivity does and
 * returns RESULT_OK, which closes the login screen too.
 */
public class BindPhoneActivity extends BaseMVPActivity<VerificationPresenter> implements VerificationCodeContract.View {
    TextView titleTV;
    EditText phone;
    EditText code;
    TextView getcode;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initView() {
        titleTV = findViewById(R.id.titleTV);
        phone = findViewById(R.id.phone);
        code = findViewById(R.id.code);
        getcode = findViewById(R.id.getcode);
        titleTV.setText("绑定手机号");
        // The presenter answers through VerificationCode once a code has been sent.
        mPresenter = new VerificationPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        findViewById(R.id.backImg).setOnClickListener(listener);
        getcode.setOnClickListener(listener);
        findViewById(R.id.ok).setOnClickListener(listener);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.getcode:
                // The same mobile check guards both buttons, so no code is requested and nothing
                // is bound for a malformed number.
                if (!VerificationUtil.isMobileNO(phone.getText().toString())) {
                    showError("请输入正确的手机号");
                    return;
                }
                // The login code type: binding logs the driver in.
                mPresenter.getCode(phone.getText().toString(), "1");
                break;
            case R.id.ok:
                if (!VerificationUtil.isMobileNO(phone.getText().toString())) {
                    showError("请输入正确的手机号");
                    return;
                }
                // Only emptiness is checked here; the server decides whether the code is right.
                if (TextUtils.isEmpty(code.getText().toString())) {
                    showError("请输入验证码");
                    return;
                }
                bindPhone();
                break;
        }
    }

    private void bindPhone() {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone.getText().toString());
        map.put("captcha", code.getText().toString());
        // Passed on from the intent unchanged.
        map.put("weixin_login_code", getIntent().getStringExtra("weixin_login_code"));
        // The WeChat nickname and avatar become the new account's name and photo; null values are
        // not sent.
        map.put("nickname", getIntent().getStringExtra("name"));
        map.put("portrait", getIntent().getStringExtra("iconurl"));
        HttpRequest.postRequest(Api.bindPhone, map, new JsonCallback<YsdResponse<JSONObject>>(this, true) {
            @Override
            public void onSuccess(Response<YsdResponse<JSONObject>> response) {
                super.onSuccess(response);
                // The token is set in memory and saved in preferences under "token", both before
                // MainActivity starts.
                BaseApp.token = response.body().data.getString("token");
                SPUtils.SPutString(context, "token", BaseApp.token);
                // Registers the reply's "jpush_code" as the push alias, with an empty tag set.
                JPushTool.getInstance(context).setAlias(response.body().data.getString("jpush_code"), new HashSet<String>());
                startActivity(MainActivity.class);
                // Set before finish so that the caller receives it.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public void VerificationCode() {
        // As on the login screen, the countdown starts once the code has been sent.
        CountDownTimerUtils timerUtils = new CountDownTimerUtils(getcode, 60000, 1000);
        timerUtils.start();
    }
}

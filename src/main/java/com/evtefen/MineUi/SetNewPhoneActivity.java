/*
 * Changes the account's mobile number in two steps. The get-code button checks the number format,
 * starts a 60 second countdown on the button and asks the presenter to send a code with type "2".
 * The confirm button checks the number and that a code was typed, then posts both values to the
 * change-mobile endpoint. On success the new number is written into the shared user info and
 * returned to the caller under "phone" with RESULT_OK. The presenter is created and attached in
 * initData, before any button press can reach it.
 */
package com.evtefen.MineUi;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtefen.Api;
import com.evtefen.MyUserInfo;
import com.evtefen.R;
import com.evtefen.contract.VerificationCodeContract;
import com.evtefen.presenter.VerificationPresenter;
import com.evtefen.util.CountDownTimerUtils;
import com.evtefen.util.VerificationUtil;
import com.lzy.okgo.model.Response;

import driver.com.baselibrary.baselibrary.base.BaseMVPActivity;
import driver.com.baselibrary.baselibrary.callback.HttpRequest;
import driver.com.baselibrary.baselibrary.callback.JsonCallback;
import driver.com.baselibrary.baselibrary.callback.YsdResponse;

import java.util.HashMap;
import java.util.Map;

public class SetNewPhoneActivity extends BaseMVPActivity<VerificationPresenter> implements VerificationCodeContract.View {
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.getcode)
    TextView getcode;

    @Override
    protected void initView() {
        titleTV.setText("个人信息");
    }

    @Override
    protected void initData() {
        mPresenter = new VerificationPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_set_new_phone;
    }

    @OnClick({R.id.backImg, R.id.getcode, R.id.ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.getcode:
                // An invalid number returns before the countdown starts, so the button stays
                // clickable.
                if (!VerificationUtil.isMobileNO(phone.getText().toString())) {
                    showError("请输入正确的手机号");
                    return;
                }
                // 60000 ms in total with 1000 ms ticks gives sixty one-second steps; the timer
                // starts before the request and is not tied to its outcome here.
                CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(getcode, 60000, 1000);
                countDownTimerUtils.start();
                mPresenter.getCode(phone.getText().toString(), "2");
                break;
            case R.id.ok:
                if (!VerificationUtil.isMobileNO(phone.getText().toString())) {
                    showError("请输入正确的手机号");
                    return;
                }
                // Only emptiness is checked here; whether the code is correct is left to the
                // server.
                if (TextUtils.isEmpty(code.getText().toString())) {
                    showError("请输入验证码");
                    return;
                }
                editPhone();
                break;
        }
    }

    private void editPhone() {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone.getText().toString());
        map.put("captcha", code.getText().toString());
        // Only onSuccess is overridden, and it calls super first so the base callback's own
        // success handling still runs.
        HttpRequest.postRequest(Api.changeMobile, map, new JsonCallback<YsdResponse<Void>>(this, true) {

            @Override
            public void onSuccess(Response<YsdResponse<Void>> response) {
                super.onSuccess(response);
                // Later reads of MyUserInfo then see the new number.
                MyUserInfo.getInstace().getUserInfobean().setMobile(phone.getText().toString());
                Intent intent = new Intent();
                intent.putExtra("phone", phone.getText().toString());
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    public void VerificationCode() {

    }
}

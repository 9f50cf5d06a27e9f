/*
 * Shows the item label and amount it was started with and, on the confirm button, asks the server
 * for a WeChat pay order, then hands the reply's signed parameters to the WeChat SDK. The screen
 * registers with EventBus in initView and unregisters in onDestroy, so it can hear the success
 * message only while it exists. The amount shown here is display only: the order request carries
 * nothing but the pay type, so the server alone decides what is charged. Nothing here reads
 * WeChat's answer; the screen closes only when a "PaySuccess" message arrives over EventBus.
 */
package com.evtefen.MineUi;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evtefen.Api;
import com.evtefen.R;
import com.evtefen.util.MessageWrap;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import driver.com.baselibrary.baselibrary.base.BaseMVPActivity;
import driver.com.baselibrary.baselibrary.callback.HttpRequest;
import driver.com.baselibrary.baselibrary.callback.JsonCallback;
import driver.com.baselibrary.baselibrary.callback.YsdResponse;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Pays what the "payStr" extra names, of the amount in "payMoney", with WeChat Pay: the server
 * creates the pay order and its parameters go to WeChat. WeChat answers WXPayEntryActivity, whose
 * success screen posts "PaySuccess", which closes this screen.
 */
public class PayTypeActivity extends BaseMVPActivity {
    TextView titleTV;
    TextView payStr;
    TextView payMoney;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pay_type;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy; EventBus refuses a second registration of the
        // same subscriber, so this must run once per instance.
        EventBus.getDefault().register(this);
        titleTV = findViewById(R.id.titleTV);
        payStr = findViewById(R.id.payStr);
        payMoney = findViewById(R.id.payMoney);
        titleTV.setText("选择支付方式");
    }

    @Override
    protected void initData() {
        // The label is the extra plus the "(元)" suffix, e.g. "保证金" is shown as "保证金(元)".
        payStr.setText(getIntent().getStringExtra("payStr") + "(元)");
        // Shown exactly as passed in, with no parsing or formatting; payOrder does not send it.
        payMoney.setText(getIntent().getStringExtra("payMoney"));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.backImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payOrder();
            }
        });
    }

    /**
     * Posts the pay type, then copies seven fields of the reply's data object into a PayReq by
     * their lowercase keys and sends it to WeChat; any failure of the request itself is left to
     * JsonCallback.
     */
    private void payOrder() {
        Map<String, String> map = new HashMap<>();
        // 1: WeChat Pay, the only method offered.
        map.put("type", "1");
        HttpRequest.postRequest(Api.payOrder, map, new JsonCallback<YsdResponse<JSONObject>>(this, true) {
            @Override
            public void onSuccess(Response<YsdResponse<JSONObject>> response) {
                super.onSuccess(response);
                // fastjson's getString returns null for a key missing from data, so a short reply
                // yields a PayReq with null fields rather than an exception here.
                JSONObject data = response.body().data;
                PayReq req = new PayReq();
                req.appId = data.getString("appid");
                req.partnerId = data.getString("partnerid");
                req.prepayId = data.getString("prepayid");
                req.packageValue = data.getString("package");
                req.nonceStr = data.getString("noncestr");
                req.timeStamp = data.getString("timestamp");
                req.sign = data.getString("sign");
                // The app id comes from the server reply rather than a constant, and registerApp
                // is called with it before sendReq so the SDK accepts the request.
                IWXAPI api = WXAPIFactory.createWXAPI(context, req.appId);
                api.registerApp(req.appId);
                // false when WeChat is missing or cannot take the request.
                if (!api.sendReq(req)) {
                    showError("无法打开微信支付，请确认已安装微信");
                }
            }
        });
    }

    /**
     * MAIN thread mode runs finish() on the UI thread whatever thread posted the message; every
     * other message text is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap wrap) {
        if (wrap.message.equals("PaySuccess")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

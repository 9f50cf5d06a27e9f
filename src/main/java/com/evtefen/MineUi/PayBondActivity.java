/*
 * On start, loads the vehicle owner's deposit amount and explanation from Api.deposit and shows
 * them in three text views. The ok button opens PayTypeActivity with the amount currently shown.
 * The screen closes when a "PaySuccess" EventBus message arrives, which PaySuccessActivity posts
 * when it opens.
 */
package com.evtefen.MineUi;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.evtefen.Api;
import com.evtefen.R;
import com.evtefen.util.MessageWrap;
import com.lzy.okgo.model.Response;

import driver.com.baselibrary.baselibrary.base.BaseMVPActivity;
import driver.com.baselibrary.baselibrary.callback.HttpRequest;
import driver.com.baselibrary.baselibrary.callback.JsonCallback;
import driver.com.baselibrary.baselibrary.callback.YsdResponse;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayBondActivity extends BaseMVPActivity {

    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.deposit)
    TextView deposit;
    @BindView(R.id.moneyDes)
    TextView moneyDes;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_pay_bond;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        titleTV.setText("缴纳保证金");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap wrap) {

        // Closes this screen once the payment started from here has succeeded.
        if (wrap.message.equals("PaySuccess")) {
            finish();
        }
    }

    @Override
    protected void initData() {
        HashMap<String,String> map=new HashMap<>();
        // The request is sent with an empty parameter map.
        HttpRequest.getRequets(Api.deposit,map, new JsonCallback<YsdResponse<JSONObject>>(this,true) {
            @Override
            public void onSuccess(Response<YsdResponse<JSONObject>> response) {
                super.onSuccess(response);
                // The same deposit value fills both the amount and the description. The amount
                // view's text is what the ok button later sends as payMoney.
                money.setText(response.body().data.getString("vehicle_owner_deposit"));
                moneyDes.setText("货运服务（需补足"+response.body().data.getString("vehicle_owner_deposit")+"元）");
                deposit.setText(response.body().data.getString("vehicle_owner_deposit_explain"));
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.backImg, R.id.ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.ok:
                // payStr labels the payment as the deposit. payMoney is whatever the money view
                // holds at click time, so it is the response's amount once the request has
                // completed.
                Intent intent=new Intent(this,PayTypeActivity.class);
                intent.putExtra("payStr","保证金");
                intent.putExtra("payMoney",money.getText().toString());
                startActivityForResult(intent, 999);
                break;
        }
    }


}

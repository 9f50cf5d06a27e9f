/*
 * Shows the fee breakdown of one order, fetched from Api.costConfirmation, and lets the driver
 * either confirm it or open EditCostActivity to change it. Confirming calls Api.toCharge and, on
 * success, moves to WaitingForPaymentActivity and closes this page. A successful edit returns with
 * RESULT_OK under request code 999, which makes the page call initData again. The order id comes
 * from the "orderId" intent extra. initData stores it in id, and the broadcast receiver compares
 * against that field. The receiver is registered from initView and unregistered in onDestroy, and
 * a matching "com.evtefen.cancel" broadcast sends the user to OrderManageActivity.
 */
package com.evtefen.HomeUi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtefen.Api;
import com.evtefen.MineUi.OrderManageActivity;
import com.evtefen.R;
import com.evtefen.bean.CostBean;
import com.lzy.okgo.model.Response;

import driver.com.baselibrary.baselibrary.base.BaseMVPActivity;
import driver.com.baselibrary.baselibrary.callback.HttpRequest;
import driver.com.baselibrary.baselibrary.callback.JsonCallback;
import driver.com.baselibrary.baselibrary.callback.YsdResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 费用确认页面
 */
public class CostConfirmeActivity extends BaseMVPActivity {

    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.rightTv)
    TextView rightTv;
    @BindView(R.id.start_kilometre_number)
    TextView startKilometreNumber;
    @BindView(R.id.start_price)
    TextView startPrice;
    @BindView(R.id.beyond_mileage)
    TextView beyondMileage;
    @BindView(R.id.beyond_mileage_price)
    TextView beyondMileagePrice;
    @BindView(R.id.beyond_wait_time)
    TextView beyondWaitTime;
    @BindView(R.id.beyond_wait_time_price)
    TextView beyondWaitTimePrice;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.handling_fee)
    TextView handlingFee;
    @BindView(R.id.parking_fee)
    TextView parkingFee;
    @BindView(R.id.passage_bridge_fee)
    TextView passageBridgeFee;
    @BindView(R.id.other_fee_TV)
    TextView otherFeeTV;
    @BindView(R.id.total_amount)
    TextView total_amount;
    @BindView(R.id.orderPrice)
    TextView orderPrice;
    /**
     * Each of these rows wraps one optional fee and is hidden when that fee comes back as "0.00".
     */
    @BindView(R.id.handling_feeRL)
    RelativeLayout handlingFeeRL;
    @BindView(R.id.parking_feeRL)
    RelativeLayout parkingFeeRL;
    @BindView(R.id.passage_bridge_RL)
    RelativeLayout passageBridgeRL;
    @BindView(R.id.other_fee_TVRL)
    RelativeLayout otherFeeTVRL;
    /**
     * Last cost data loaded from the server. It stays null until the first successful load, so the
     * edit button does nothing before then.
     */
    CostBean bean;
    /**
     * Order id read from the intent in initData. The cancel receiver matches incoming broadcasts
     * against it.
     */
    String id;

    @Override
    protected void initView() {
        titleTV.setText("费用确认");
        rightTv.setText("修改费用");
        // Registration happens here and is paired with unregisterReceiver in onDestroy.
        setReceiver();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        id=getIntent().getStringExtra("orderId");
        map.put("id", id);
        // The callback replaces bean on each success, so a reload after an edit refreshes every
        // label from the new data.
        HttpRequest.getRequets(Api.costConfirmation, map, new JsonCallback<YsdResponse<CostBean>>(this, true) {
            @Override
            public void onSuccess(Response<YsdResponse<CostBean>> response) {
                super.onSuccess(response);
                bean = response.body().data;
                // The int cast drops any fraction of the included kilometres, so a value of 3.8 is
                // shown as 3.
                startKilometreNumber.setText("（含" + (int) bean.getStart_kilometre_number() + "公里）");
                startPrice.setText(bean.getStart_price() + "元");
                beyondMileage.setText("（超出" + bean.getBeyond_mileage() + "公里）");
                beyondMileagePrice.setText(bean.getBeyond_mileage_price() + "元");
                beyondWaitTime.setText("（有偿等候" + bean.getBeyond_wait_time() + "分钟）");
                beyondWaitTimePrice.setText(bean.getBeyond_wait_time_price() + "元");
                parkingFee.setText(bean.getParking_fee() + "元");
                // Both total labels show getTotal_amount() with no unit suffix, while orderPrice
                // below shows getAmount() with "元".
                amount.setText(bean.getTotal_amount());
                total_amount.setText(bean.getTotal_amount());
                parkingFee.setText(bean.getParking_fee() + "元");
                handlingFee.setText(bean.getHandling_fee() + "元");
                passageBridgeFee.setText(bean.getPassage_bridge_fee() + "元");
                otherFeeTV.setText(bean.getOther_fee() + "元");
                orderPrice.setText(bean.getAmount() + "元");


                // Rows are hidden only when the string equals "0.00" exactly. A value such as "0"
                // or "0.0" still shows its row.
                parkingFeeRL.setVisibility(bean.getParking_fee().equals("0.00") ? View.GONE : View.VISIBLE);
                handlingFeeRL.setVisibility(bean.getHandling_fee().equals("0.00") ? View.GONE : View.VISIBLE);
                passageBridgeRL.setVisibility(bean.getPassage_bridge_fee().equals("0.00") ? View.GONE : View.VISIBLE);
                otherFeeTVRL.setVisibility(bean.getOther_fee().equals("0.00") ? View.GONE : View.VISIBLE);


            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_cost_confirme;
    }

    /**
     * One handler serves all three clickable views and dispatches on the view id.
     */
    @OnClick({R.id.backImg, R.id.ok, R.id.rightTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.ok:
                Map<String, String> map = new HashMap<>();
                // The order id is read from the intent again here, not from the id field, so
                // confirming works even before initData has finished.
                map.put("id", getIntent().getStringExtra("orderId"));
                HttpRequest.getRequets(Api.toCharge, map, new JsonCallback<YsdResponse<Void>>(this, true) {
                    @Override
                    public void onSuccess(Response<YsdResponse<Void>> response) {
                        super.onSuccess(response);

                        // The same order id is passed on to the payment page. Calling finish()
                        // means going back from that page does not return here.
                        startActivity(new Intent(context, WaitingForPaymentActivity.class).putExtra("orderId", getIntent().getStringExtra("orderId")));
                        finish();
                    }
                });
                break;
            case R.id.rightTv:

                if (bean == null) {
                    return;
                }

                // The loaded CostBean is sent along under "data", and the order id under "oid".
                Intent intent = new Intent(context, EditCostActivity.class);
                intent.putExtra("oid", getIntent().getStringExtra("orderId"));
                intent.putExtra("data", bean);
                // The request code 999 must match the check in onActivityResult for the reload to
                // happen.
                startActivityForResult(intent, 999);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the edit page triggers a reload. A cancelled edit leaves
        // the shown figures as they were.
        if (requestCode == 999 && resultCode == RESULT_OK) {
            initData();
        }
    }

    public void setReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.evtefen.cancel");
        registerReceiver(myReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must stay paired with the registration in setReceiver so the receiver does not outlive
        // the activity.
        unregisterReceiver(myReceiver);
    }

    /**
     * Acts only on "com.evtefen.cancel" broadcasts whose "id" extra equals this order's id.
     * It then opens OrderManageActivity with position 2 and closes this page.
     */
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getStringExtra("id").equals(id)){
                Intent intent1=new Intent(context, OrderManageActivity.class);
                intent1.putExtra("position",2);
                startActivity(intent1);
                finish();
            }
        }
    };
}

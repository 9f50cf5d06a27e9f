/*
 * Shows one order on its way to the loading address and moves that order to its next step.
 * initView builds the presenter, reads "orderId" and registers the cancel receiver; initData asks
 * the presenter for the order, and its reply arrives in getOrderinfo and is kept in orderDetail
 * for navigation, calling and the cancel dialog. The presenter's arriveStart and cancelOrder
 * callbacks each open the next page and close this one, and a matching cancel broadcast closes it
 * onto the order list. Until orderDetail is filled, the buttons that need it do nothing or show an
 * error.
 */
package com.evtefen.HomeUi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.evtefen.MineUi.OrderManageActivity;
import com.evtefen.R;
import com.evtefen.bean.OrderDetail;
import com.evtefen.contract.ArriveAddressContract;
import com.evtefen.presenter.ArriveAddressPresenter;
import com.evtefen.widget.CancelOrderDialog;

import driver.com.baselibrary.baselibrary.base.BaseMVPActivity;
import driver.com.baselibrary.baselibrary.util.Utils;

/**
 * Heading to the loading address (order status 2), opened with the String extra "orderId". "Arrived"
 * reports arrival and moves on to StartOrderActivity (loading); "cancel" asks through
 * CancelOrderDialog and ends on CancelSuccessActivity.
 */
public class ArriveAddressActivity extends BaseMVPActivity<ArriveAddressPresenter> implements ArriveAddressContract.View {
    TextView titleTV;
    TextView rightTv;
    TextView typename;
    TextView time;
    TextView money;
    TextView startAddress;
    TextView startadsDetail;
    TextView endAddress;
    TextView endadsDetail;
    TextView remake;

    /**
     * Read from the intent and passed to every presenter call; while it is null the receiver
     * matches no broadcast.
     */
    String orderId;
    /**
     * Null until getOrderinfo runs; the navigate, call and cancel handlers check it before using
     * it.
     */
    OrderDetail orderDetail;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_arrive_address;
    }

    @Override
    protected void initView() {
        // Creates and attaches the presenter whose replies come back through getOrderinfo,
        // arriveStart and cancelOrder.
        mPresenter = new ArriveAddressPresenter();
        mPresenter.attachView(this);
        titleTV = findViewById(R.id.titleTV);
        rightTv = findViewById(R.id.rightTv);
        typename = findViewById(R.id.typename);
        time = findViewById(R.id.time);
        money = findViewById(R.id.money);
        startAddress = findViewById(R.id.start_address);
        startadsDetail = findViewById(R.id.startadsDetail);
        endAddress = findViewById(R.id.end_address);
        endadsDetail = findViewById(R.id.endadsDetail);
        remake = findViewById(R.id.remake);
        titleTV.setText("前往装货地");
        rightTv.setText("导航");
        orderId = getIntent().getStringExtra("orderId");
        // Paired with unregisterReceiver in onDestroy, as in StartOrderActivity.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.evtefen.cancel");
        registerReceiver(myReceiver, filter);
    }

    /**
     * The shipper cancelled this order: the page closes onto the order list at position 2.
     */
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast whose "id" differs from this page's order is ignored; a broadcast with
            // no "id" never matches either.
            if (orderId != null && orderId.equals(intent.getStringExtra("id"))) {
                Intent intent2 = new Intent(context, OrderManageActivity.class);
                intent2.putExtra("position", 2);
                startActivity(intent2);
                finish();
            }
        }
    };

    @Override
    protected void initData() {
        // Fetches the order once; the reply fills the screen in getOrderinfo.
        mPresenter.getOrderInfo(orderId);
    }

    @Override
    protected void initListener() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        // All five views share one listener and are told apart by id in onViewClicked; each id
        // must exist in the layout, or findViewById returns null and the setOnClickListener call
        // fails.
        for (int id : new int[]{R.id.backImg, R.id.rightTv, R.id.telPhone, R.id.cancel, R.id.ok}) {
            findViewById(id).setOnClickListener(listener);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.rightTv:
                // Route from the driver's last fix to the loading address; a latitude of 0 means
                // no fix or no order yet.
                if (HomeFragment.MyLocation_LAT == 0) {
                    showError("获取当前位置信息失败");
                } else if (orderDetail == null || orderDetail.getStart_latitude() == 0) {
                    showError("暂无装货地信息，请稍后");
                } else {
                    Poi start = new Poi("我的位置", new LatLng(HomeFragment.MyLocation_LAT, HomeFragment.MyLocation_LgT), "");
                    Poi end = new Poi(orderDetail.getStart_navigation_address(),
                            new LatLng(orderDetail.getStart_latitude(), orderDetail.getStart_longitude()), "");
                    // The route runs in driving mode from the driver's position to the loading
                    // point, with null passed in place of waypoints.
                    AmapNaviPage.getInstance().showRouteActivity(context, new AmapNaviParams(start, null, end, AmapNaviType.DRIVER), null);
                }
                break;
            case R.id.telPhone:
                // Calls the loading contact; before the order has loaded, the tap does nothing.
                if (orderDetail != null) Utils.call(orderDetail.getStart_tel(), context);
                break;
            case R.id.cancel:
                // The dialog needs the loading contact's number, so cancelling is not offered
                // until the order has loaded.
                if (orderDetail == null) return;
                new CancelOrderDialog(context, orderDetail.getStart_tel()).setSubmitListener(new CancelOrderDialog.OnButtonClickListener() {
                    @Override
                    public void onClick() {
                        // Runs only after the driver confirms in the dialog; the result comes back
                        // in cancelOrder.
                        mPresenter.cancel(orderId);
                    }
                }).show();
                break;
            case R.id.ok:
                // Needs only the id, so it does not wait for the order to load; success arrives in
                // arriveStart.
                mPresenter.arriveStart(orderId);
                break;
        }
    }

    @Override
    public void getOrderinfo(OrderDetail detail) {
        orderDetail = detail;
        typename.setText(detail.getType_name());
        time.setText(detail.getShow_time());
        // The price is shown exactly as the server sends it, after a yuan sign.
        money.setText("￥" + detail.getEstimated_price());
        startAddress.setText(detail.getStart_address());
        startadsDetail.setText(detail.getStart_navigation_address());
        endAddress.setText(detail.getEnd_address());
        endadsDetail.setText(detail.getEnd_navigation_address());
        // An empty remark shows a placeholder; otherwise a red label precedes the remark, and the
        // whole string is rendered as HTML, remark text included.
        remake.setText(Html.fromHtml(TextUtils.isEmpty(detail.getGoods_remarks()) ? "无备注信息" : "<font color = '#E60012'>备注：</font>" + detail.getGoods_remarks()));
    }

    @Override
    public void arriveStart() {
        // Passes the same orderId on so the loading page works on this order; finishing keeps Back
        // from returning here.
        Intent intent = new Intent(this, StartOrderActivity.class);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
        finish();
    }

    @Override
    public void cancelOrder(int number) {
        Intent intent = new Intent(this, CancelSuccessActivity.class);
        // Sent as a string because CancelSuccessActivity reads a String extra; a non-empty value
        // makes it show the daily count, e.g. 3 gives "您今日已取消3次订单".
        intent.putExtra("cancel", String.valueOf(number));
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must match the registration in initView; unregistering a receiver that was never
        // registered throws.
        unregisterReceiver(myReceiver);
    }
}

/*
 * Loads the cost breakdown for the order whose id comes in the "orderId" extra, fills the fee
 * rows, and then polls the order record every 5 seconds through one shared Runnable on a Handler
 * made with the activity. Polling stops in onPause and restarts in onResume only once the costs
 * have loaded, and a poll schedules the next one only while the screen is resumed. When the polled
 * status is 8 or 9, it plays a sound and opens OrderDoneActivity showing the income. The top-right
 * button can instead waive payment after a confirming dialog. A "com.evtefen.cancel" broadcast
 * carrying this order's id sends the user to OrderManageActivity.
 */
package com.evtefen.HomeUi;

import android.arch.lifecycle.Lifecycle;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evtefen.Api;
import com.evtefen.MineUi.OrderManageActivity;
import com.evtefen.R;
import com.evtefen.bean.CostBean;
import com.evtefen.bean.OrderDetail;
import com.evtefen.util.MPUtil;
import com.evtefen.widget.NoPayDialog;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import driver.com.baselibrary.baselibrary.base.BaseMVPActivity;
import driver.com.baselibrary.baselibrary.callback.HttpRequest;
import driver.com.baselibrary.baselibrary.callback.JsonCallback;
import driver.com.baselibrary.baselibrary.callback.YsdResponse;
import driver.com.baselibrary.baselibrary.weight.topmessage.BarUtil;

import java.util.HashMap;
import java.util.Map;

//等待付款
public class WaitingForPaymentActivity extends BaseMVPActivity {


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
    @BindView(R.id.handling_fee)
    TextView handlingFee;
    @BindView(R.id.parking_fee)
    TextView parkingFee;
    @BindView(R.id.passage_bridge_fee)
    TextView passageBridgeFee;
    @BindView(R.id.ok)
    LinearLayout ok;
    @BindView(R.id.other_fee_TV)
    TextView otherFeeTV;
    @BindView(R.id.total_amount)
    TextView total_amount;
    /**
     * These four row containers are hidden in initData whenever their fee text is "0.00".
     */
    @BindView(R.id.handling_feeRL)
    RelativeLayout handlingFeeRL;
    @BindView(R.id.parking_feeRL)
    RelativeLayout parkingFeeRL;
    @BindView(R.id.passage_bridge_RL)
    RelativeLayout passageBridgeRL;
    @BindView(R.id.other_fee_TVRL)
    RelativeLayout otherFeeTVRL;
    @BindView(R.id.rightTv)
    TextView rightTV;

    @BindView(R.id.orderPrice)
    TextView orderPrice;
    @BindView(R.id.topView)
    View view;

    /**
     * Stays null until the cost request succeeds; onResume checks it so polling never starts
     * before the costs are shown, and the done path reads the income from it.
     */
    CostBean bean;

    /**
     * The one Handler holds at most the pending poll, so removeCallbacks(runnable) in onPause and
     * noPay cancels it.
     */
    Handler handler = new Handler();
    /**
     * Read once in initView before the receiver is registered and used only to match cancel
     * broadcasts; the requests read the extra again.
     */
    String id;
    /**
     * Set while a waive request is running or has succeeded, so a poll that finishes in that
     * window does not also open the done screen.
     */
    boolean nopay;

    /**
     * Keeps the last successful poll; a failed poll leaves the old value in place, and onFinish
     * decides on that.
     */
    OrderDetail orderDetail;
    /**
     * Each run sends one status request, and that request's onFinish decides whether to post this
     * Runnable again.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            getOrderStatus();
        }
    };


    @Override
    protected int getContentViewId() {
        return R.layout.activity_waiting_for_payment;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);

        // Sizes the topView spacer to the status bar height so that content starts below the
        // translucent status bar.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
        layoutParams.height = BarUtil.getStatusBarHeight(this);
        view.setLayoutParams(layoutParams);

        findViewById(R.id.rightTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The waive request is sent only when the dialog's submit listener fires; just
                // opening the dialog changes nothing.
                new NoPayDialog(context).setSubmitListener(new NoPayDialog.OnButtonClickListener() {
                    @Override
                    public void onClick() {
                        noPay();
                    }
                }).show();
            }
        });
        // Must be set before setReceiver, or an early broadcast would be compared with null.
        id = getIntent().getStringExtra("orderId");
        setReceiver();
    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", getIntent().getStringExtra("orderId"));
        HttpRequest.getRequets(Api.costConfirmation, map, new JsonCallback<YsdResponse<CostBean>>(this, true) {
            @Override
            public void onSuccess(Response<YsdResponse<CostBean>> response) {
                super.onSuccess(response);
                bean = response.body().data;
                // The cast drops any fractional part, so a value of 3.5 would show as 3.
                int start_kilometre_number = (int)bean.getStart_kilometre_number();
                startKilometreNumber.setText("（含" + start_kilometre_number + "公里）");
                startPrice.setText(bean.getStart_price() + "元");

                beyondMileage.setText("（超出" + bean.getBeyond_mileage() + "公里）");
                beyondMileagePrice.setText(bean.getBeyond_mileage_price() + "元");

                beyondWaitTime.setText("（有偿等候" + bean.getBeyond_wait_time() + "分钟）");
                beyondWaitTimePrice.setText(bean.getBeyond_wait_time_price() + "元");

                parkingFee.setText(bean.getParking_fee() + "元");
                handlingFee.setText(bean.getHandling_fee() + "元");
                passageBridgeFee.setText(bean.getPassage_bridge_fee() + "元");
                otherFeeTV.setText(bean.getOther_fee() + "元");

                orderPrice.setText(bean.getAmount() + "元");

                // Only the exact text "0.00" hides a row; "0" or "0.0" would leave it visible.
                parkingFeeRL.setVisibility(bean.getParking_fee().equals("0.00") ? View.GONE : View.VISIBLE);
                handlingFeeRL.setVisibility(bean.getHandling_fee().equals("0.00") ? View.GONE : View.VISIBLE);
                passageBridgeRL.setVisibility(bean.getPassage_bridge_fee().equals("0.00") ? View.GONE : View.VISIBLE);
                otherFeeTVRL.setVisibility(bean.getOther_fee().equals("0.00") ? View.GONE : View.VISIBLE);

                total_amount.setText(bean.getTotal_amount());
                // The first poll is scheduled only here, after bean exists, because a finished
                // order reads bean.getIncome().
                handler.postDelayed(runnable,5000);
            }
        });



    }

    @Override
    protected void initListener() {
        findViewById(R.id.backImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });





    }

    /**
     * Single status check. The decision is made in onFinish, so it runs after success and error
     * alike.
     */
    private void getOrderStatus(){
        Map<String, String> map = new HashMap<>();
        map.put("id", getIntent().getStringExtra("orderId"));
        HttpRequest.getRequets(Api.orderinfo, map, new JsonCallback<YsdResponse<OrderDetail>>() {
            @Override
            public void onSuccess(Response<YsdResponse<OrderDetail>> response) {
                super.onSuccess(response);
                orderDetail = response.body().data;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // A status other than 8 or 9, or no status received yet, falls through to the else
                // branch and polls again.
                if(orderDetail != null && (orderDetail.getStatus() == 8 || orderDetail.getStatus() == 9)){
                    // When nopay is set, it returns without posting, which ends polling on the
                    // waive path.
                    if(nopay){
                        return;
                    }
                    MPUtil.showSound(context, "orderdone.mp3");
                    Intent intent = new Intent(context, OrderDoneActivity.class);
                    // tip1 wraps the income in a font tag that marks it in red.
                    intent.putExtra("tip1", "本单总收入" + "<font color = '#E60012'>" + bean.getIncome() + "</font>元");
                    intent.putExtra("tip2", "本单收入除现金部分都将进入您的账户余额，您可以进入余额查看");
                    startActivity(intent);
                    finish();
                }else {
                    // Only while the screen is in front; onResume starts polling again.
                    if(handler != null && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)){
                        // If the screen is paused, nothing is posted here and onResume restarts
                        // the loop.
                        handler.postDelayed(runnable,5000);
                    }
                }
            }
        });


    }

    /**
     * Asks the server to waive payment for this order. Polling is paused for the whole request and
     * resumed only if the request fails.
     */
    private void noPay(){
        Map<String, String> map = new HashMap<>();
        map.put("id", getIntent().getStringExtra("orderId"));
        HttpRequest.postRequest(Api.forFree, map, new JsonCallback<YsdResponse<Void>>(this, true) {
            @Override
            public void onStart(Request<YsdResponse<Void>, ? extends Request> request) {
                super.onStart(request);
                // Cancels a poll that is already queued. A poll already in flight is stopped by
                // nopay in its onFinish.
                handler.removeCallbacks(runnable);
                nopay = true;
            }

            @Override
            public void onError(Response<YsdResponse<Void>> response) {
                super.onError(response);
                // On failure, polling resumes 5 seconds later and done detection is allowed again.
                handler.postDelayed(runnable,5000);
                nopay = false;
            }

            @Override
            public void onSuccess(Response<YsdResponse<Void>> response) {
                super.onSuccess(response);
                handler.removeCallbacks(runnable);
                Intent intent = new Intent(context, OrderDoneActivity.class);
                intent.putExtra("tip1", "注意：本单还没完成收费，可通过订单管理—进行中页面进行收费");
                intent.putExtra("tip2", "");
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Together with the RESUMED check in getOrderStatus, this keeps any request from running
        // while the screen is in the background.
        handler.removeCallbacks(runnable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back in front: polling goes on (the first time it starts once the costs have loaded).
        if (bean != null) {
            handler.postDelayed(runnable, 5000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with setReceiver, which runs in initView.
        unregisterReceiver(myReceiver);
    }

    /**
     * Ignores cancel broadcasts for other orders; on a match it opens OrderManageActivity with
     * position 2 and closes this screen.
     */
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String oid = intent.getStringExtra("id");
            if(oid.equals(id)){
                Intent intent1 = new Intent(context, OrderManageActivity.class);
                intent1.putExtra("position", 2);
                startActivity(intent1);
                finish();
            }
        }
    };

    /**
     * Listens only for the "com.evtefen.cancel" action; the order id check happens in myReceiver.
     */
    public void setReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("com.evtefen.cancel");
        //注册广播
        registerReceiver(myReceiver, myIntentFilter);
    }
}

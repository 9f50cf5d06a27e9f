/*
 * Shows one incoming order as a popup and lets the driver grab it within 60 seconds. initView
 * reads the order from the "data" intent extra, fills the labels and starts a CountDownTimerUtils
 * that writes the remaining seconds on the grab button. A grab calls getorder, which posts the
 * order id and closes the screen on any handled response. Closing, timing out, a rejected grab and
 * a successful grab each post a "start" MessageWrap on EventBus, while a 401 answer opens the
 * login screen instead. The timer and the EventBus registration are released in onDestroy.
 */
package com.evtefen.HomeUi;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.evtefen.Api;
import com.evtefen.R;
import com.evtefen.bean.NewOrderBean;
import com.evtefen.util.MPUtil;
import com.evtefen.util.MessageWrap;
import com.lzy.okgo.model.Response;

import driver.com.baselibrary.baselibrary.base.BaseActivity1;
import driver.com.baselibrary.baselibrary.callback.HttpRequest;
import driver.com.baselibrary.baselibrary.callback.JsonCallback;
import driver.com.baselibrary.baselibrary.callback.YsdResponse;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 有新订单弹窗
 */
public class NewOrderActivity extends BaseActivity1 {
    /**
     * Order on screen; its id is what getorder sends and what is passed on to
     * ArriveAddressActivity.
     */
    NewOrderBean bean;
    /**
     * Drives the grab button label and closes the screen on timeout; cancelled by the close button
     * and in onDestroy so a later onFinish cannot post "start" or finish again.
     */
    CountDownTimerUtils countDownTimerUtils;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_new_order;
    }

    @Override
    protected void initView() {
        // Paired with unregister in onDestroy; the empty onGetMessage subscriber is what lets
        // EventBus accept this class.
        EventBus.getDefault().register(this);
        TextView mark = findViewById(R.id.mark);
        TextView start = findViewById(R.id.startaddress);
        TextView end = findViewById(R.id.endaddress);
        TextView startAds = findViewById(R.id.startadsDetail);
        TextView endAds = findViewById(R.id.endadsDetail);
        TextView money = findViewById(R.id.money);
        TextView title = findViewById(R.id.title);
        TextView time = findViewById(R.id.time);
        TextView ok = findViewById(R.id.ok);
        // The caller must put a NewOrderBean under "data", because every label below reads from
        // it.
        bean = (NewOrderBean) getIntent().getSerializableExtra("data");
        // 60000 ms in total with a 1000 ms interval gives one label update per second on the grab
        // button.
        countDownTimerUtils = new CountDownTimerUtils(ok, 60000, 1000);
        countDownTimerUtils.start();
        start.setText(bean.getStart_address());
        end.setText(bean.getEnd_address());
        time.setText(bean.getShow_time());
        title.setText(bean.getType_name());
        money.setText("￥" + bean.getEstimated_price());
        String s;
        // An empty or null remark shows a fixed placeholder; otherwise a red "备注：" label is
        // prefixed as HTML, which is why mark is set through Html.fromHtml.
        if (TextUtils.isEmpty(bean.getGoods_remarks())) {
            s = "无备注信息";
        } else {
            s = "<font color = '#E60012'>备注：</font>" + bean.getGoods_remarks();
        }
        startAds.setText(bean.getStart_navigation_address());
        endAds.setText(bean.getEnd_navigation_address());
        mark.setText(Html.fromHtml(s));
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getorder(bean.getId());
            }
        });
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stopping the timer first keeps its onFinish from posting a second "start" and
                // finishing again.
                countDownTimerUtils.cancel();
                EventBus.getDefault().post(MessageWrap.getInstance("start"));
                finish();
            }
        });
        // Only close, grab or timeout dismiss the popup; a tap outside it does nothing.
        setFinishOnTouchOutside(false);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap message) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        countDownTimerUtils.cancel();
    }

    /**
     * Posts the order id as form field "id" to Api.snatch and reads errorCode from the raw JSON
     * body. YsdResponse.SUCCESS plays the success sound and opens ArriveAddressActivity with the
     * id as the string extra "orderId". 401 opens the screen with action "LoginActivity" and
     * nologin set to true. Any other code shows the server's message.
     */
    public void getorder(int id){
        Map<String,String> map=new HashMap<>();
        map.put("id",id+"");
        HttpRequest.postRequest(Api.snatch, map, new JsonCallback<String>(this,true) {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);

                JSONObject data=JSONObject.parseObject(response.body());
                int error=data.getIntValue("errorCode");
                if(error==YsdResponse.SUCCESS) {
                    EventBus.getDefault().post(MessageWrap.getInstance("start"));
                    MPUtil.showSound(context,"getordersuccess.mp3");
                    Intent intent = new Intent(context, ArriveAddressActivity.class);
                    intent.putExtra("orderId", bean.getId() + "");
                        startActivity(intent);

                }else if(error==401){
                    Intent i = new Intent("LoginActivity");
                    //传值
                    i.putExtra("nologin", true);
                    startActivity(i);
                }else{
                    EventBus.getDefault().post(MessageWrap.getInstance("start"));
                    Toast.makeText(context, data.getString("message"), Toast.LENGTH_SHORT).show();
                }
                // Runs after every errorCode branch, so each handled response closes the popup.
                finish();
            }
        });
    }

    /**
     * Declared as an inner class so onFinish can call the activity's finish; it holds the button
     * whose text it rewrites.
     */
    public class CountDownTimerUtils extends CountDownTimer {
        private TextView mTextView;

        public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.mTextView = textView;

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction: 59999 ms left shows "59s  抢单".
            mTextView.setText(millisUntilFinished / 1000 + "s" + "  " + "抢单");
        }

        @Override
        public void onFinish() {
            // A timeout is handled like the close button: the timer stops, "start" is posted and
            // the popup closes.
            cancel();
            EventBus.getDefault().post(MessageWrap.getInstance("start"));
            finish();
        }
    }
}

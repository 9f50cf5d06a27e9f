/*
 * Shows the closing screen after an order ends, with two tips passed in as intent extras and three
 * ways out. The getOrder button posts startJob and the ok button posts endJob on EventBus before
 * closing, while back only closes. Registration with EventBus happens in initView and is undone in
 * onDestroy.
 */
package com.evtefen.HomeUi;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtefen.R;
import com.evtefen.util.MessageWrap;

import driver.com.baselibrary.baselibrary.base.BaseMVPActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单结束后的界面
 */
public class OrderDoneActivity extends BaseMVPActivity {
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.tip1)
    TextView tip1;
    @BindView(R.id.tip2)
    TextView tip2;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_done;
    }

    /**
     * Keys wrapped in MessageWrap by onViewClicked; getOrder sends startJob and ok sends endJob.
     */
    public static final String startJob = "startJob";
    public static final String endJob = "endJob";

    @Override
    protected void initView() {
        // The empty onGetMessage subscriber below is what lets this class register.
        EventBus.getDefault().register(this);
        titleTV.setText("已结束");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The tip1 extra is parsed as HTML markup, and the tip2 extra is shown as plain text.
        tip1.setText(Html.fromHtml(getIntent().getStringExtra("tip1")));
        tip2.setText(getIntent().getStringExtra("tip2"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap message) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.backImg, R.id.ok, R.id.getOrder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.getOrder:
                EventBus.getDefault().post(MessageWrap.getInstance(startJob));
                finish();
                break;
            case R.id.ok:
                EventBus.getDefault().post(MessageWrap.getInstance(endJob));
                finish();
                break;
        }
    }
}

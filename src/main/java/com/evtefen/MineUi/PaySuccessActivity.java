/*
 * Confirms a payment. On start it posts a "PaySuccess" EventBus message so that registered screens
 * such as PayBondActivity close. Both buttons simply close this screen.
 */
package com.evtefen.MineUi;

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

public class PaySuccessActivity extends BaseMVPActivity {

    @BindView(R.id.titleTV)
    TextView titleTV;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initView() {
        titleTV.setText("支付成功");
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        // Posted after initView has registered this activity, so it receives its own message too,
        // and its handler ignores it.
        EventBus.getDefault().post(MessageWrap.getInstance("PaySuccess"));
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
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap wrap) {


    }
}

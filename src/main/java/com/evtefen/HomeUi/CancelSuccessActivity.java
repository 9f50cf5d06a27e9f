package com.evtefen.HomeUi;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evtefen.R;

import driver.com.baselibrary.baselibrary.base.BaseMVPActivity;

/**
 * "Order cancelled" page. The "cancel" extra is empty when the shipper cancelled, and otherwise
 * holds how many orders the driver has cancelled today (the number from Api.cancel).
 */
public class CancelSuccessActivity extends BaseMVPActivity {
    TextView titleTV;
    TextView tip;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_cancel_success;
    }

    @Override
    protected void initView() {
        titleTV = findViewById(R.id.titleTV);
        tip = findViewById(R.id.tip);
        titleTV.setText("订单已取消");
    }

    @Override
    protected void initData() {
        String cancel = getIntent().getStringExtra("cancel");
        if (TextUtils.isEmpty(cancel)) {
            tip.setText("货主已取消该订单，您可以继续接单");
        } else {
            tip.setText("您今日已取消" + cancel + "次订单");
        }
    }

    @Override
    protected void initListener() {
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(R.id.backImg).setOnClickListener(close);
        findViewById(R.id.ok).setOnClickListener(close);
    }
}

/*
 * Shows a confirmation screen whose message comes from the "str" extra. Both buttons just close
 * it.
 */
package com.evtefen.InfoUi;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtefen.R;

import driver.com.baselibrary.baselibrary.base.BaseMVPActivity;

public class JoinSuccessActivity extends BaseMVPActivity {

    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.text)
    TextView text;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_join_success;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleTV.setText("提交成功");
        text.setText(getIntent().getStringExtra("str"));
        // The OK result is set as soon as the screen is built, so a caller waiting for a result
        // gets OK however the screen is closed.
        setResult(RESULT_OK);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.backImg,R.id.ok})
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
}

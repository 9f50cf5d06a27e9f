/*
 * Shows the current user's mobile number. Tapping ok opens SetNewPhoneActivity under request 888;
 * when that returns OK, its "phone" extra is sent back to this screen's caller and this screen
 * closes. Back only closes the screen.
 */
package com.evtefen.MineUi;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtefen.MyUserInfo;
import com.evtefen.R;

import driver.com.baselibrary.baselibrary.base.BaseMVPActivity;

public class EditPhoneActivity extends BaseMVPActivity {
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.phone)
    TextView phone;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_edit_phone;
    }

    @Override
    protected void initView() {
        titleTV.setText("个人信息");
        // Reads the number from the MyUserInfo singleton, so its user info bean must already be
        // set when this screen opens.
        phone.setText(MyUserInfo.getInstace().getUserInfobean().getMobile());
    }

    @Override
    protected void initData() {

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
                // The code 888 must match the check in onActivityResult, or the new number is not
                // passed back.
                startActivityForResult(new Intent(this, SetNewPhoneActivity.class), 888);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The "phone" extra is forwarded to the caller, then this screen closes.
        if (requestCode == 888 && RESULT_OK == resultCode) {
            Intent intent = new Intent();
            intent.putExtra("phone", data.getStringExtra("phone"));
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}

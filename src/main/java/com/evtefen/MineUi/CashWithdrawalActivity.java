/*
 * Lets the user request a withdrawal of part or all of the balance passed in by the caller. The
 * intent supplies the balance as a string under "money" and a "hasBank" flag. Without a bank card,
 * the bind-card row stays visible and blocks submission; tapping it opens BindBankCardActivity,
 * and a successful bind there closes this screen with RESULT_OK as well. Submission checks the
 * amount and posts it to the withdrawal endpoint. On success, the screen returns RESULT_OK and
 * finishes after a short delay.
 */
package com.evtefen.MineUi;

import android.content.Intent;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtefen.Api;
import com.evtefen.R;
import com.evtefen.util.CashierInputFilter;
import com.lzy.okgo.model.Response;

import driver.com.baselibrary.baselibrary.base.BaseMVPActivity;
import driver.com.baselibrary.baselibrary.callback.HttpRequest;
import driver.com.baselibrary.baselibrary.callback.JsonCallback;
import driver.com.baselibrary.baselibrary.callback.YsdResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 提现
 */
public class CashWithdrawalActivity extends BaseMVPActivity {


    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.isBindBank)
    RelativeLayout isBindBank;
    @BindView(R.id.withdraw_money)
    EditText withdraw_money;
    @BindView(R.id.current_money)
    TextView current_money;

    /**
     * Available balance parsed from the intent, used as the upper limit for any amount typed in.
     */
    double money;

    @Override
    protected void initView() {
        titleTV.setText("提现");

        // hasBank defaults to false, so a caller that omits it gets the bind-card row shown.
        if (getIntent().getBooleanExtra("hasBank", false)) {
            isBindBank.setVisibility(View.GONE);
        } else {
            isBindBank.setVisibility(View.VISIBLE);
        }

        // The balance arrives as a string, for example "12.5", and is parsed once here.
        money = Double.parseDouble(getIntent().getStringExtra("money"));

        current_money.setText("当前余额" + money + "元，");

        InputFilter[] filters = {new CashierInputFilter()};
        withdraw_money.setFilters(filters);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_cash_withdrawal;
    }

    @OnClick({R.id.backImg, R.id.isBindBank, R.id.getAllMoney, R.id.ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.getAllMoney:
                // Fills the field with the double's string form, so a balance of 12.5 becomes
                // "12.5" and 100 becomes "100.0".
                withdraw_money.setText(money + "");
                break;
            case R.id.isBindBank:
                startActivityForResult(new Intent(this, BindBankCardActivity.class), 901);
                break;
            case R.id.ok:

                // The visibility of the bind-card row serves as the has-bank flag, so there is no
                // separate field to keep in sync.
                if (isBindBank.getVisibility() == View.VISIBLE) {
                    showError("请先绑定银行卡");
                    return;
                }
                if (TextUtils.isEmpty(withdraw_money.getText().toString())) {
                    showError("请输入提现金额");
                    return;
                }
                double money_d = Double.parseDouble(withdraw_money.getText().toString());

                // Zero is rejected by exact comparison; for example, "0.00" parses to 0.0 and is
                // caught here.
                if (money_d == 0) {
                    showError("提现金额须大于0");
                    return;
                }

                // Compared against the balance from the intent: with a balance of 50.0, an entry
                // of 50.01 is refused while 50 passes.
                if (money_d > money) {
                    showError("金额不足");
                    return;
                }

                Map<String, String> map = new HashMap<>();
                // The amount is sent as the double's string form, so an entry of 50 goes out as
                // "50.0".
                map.put("amount", money_d + "");
                HttpRequest.postRequest(Api.cashWithdrawal, map, new JsonCallback<YsdResponse<String>>(this, true) {
                    @Override
                    public void onSuccess(Response<YsdResponse<String>> response) {
                        super.onSuccess(response);
                        showSuccess("申请提现成功");
                        // The field is cleared and RESULT_OK is set at once. finish follows 1500
                        // ms later, so the success message can be read first.
                        withdraw_money.setText("");
                        setResult(RESULT_OK);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1500);
                    }
                });

                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 901 matches the bind-card launch. A successful bind closes this screen with
        // RESULT_OK rather than updating the row here.
        if (requestCode == 901 && RESULT_OK == resultCode) {
            setResult(RESULT_OK);
            finish();
        }
    }

}

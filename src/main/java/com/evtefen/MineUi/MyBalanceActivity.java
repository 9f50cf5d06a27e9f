/*
 * Shows the balance screen and keeps it in step with MyBalancePresenter. On every resume the
 * activity asks the presenter for the balance, and the presenter answers through getbalance, which
 * fills the text views and stores the withdrawable amount and whether a bank code is set. The
 * confirm button passes those two stored values to CashWithdrawalActivity, which is started for a
 * result. If that screen returns RESULT_OK under request code 999, this activity finishes. The
 * presenter is created and attached in initView and must exist before onResume calls it.
 */
package com.evtefen.MineUi;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtefen.R;
import com.evtefen.bean.BalanceBaen;
import com.evtefen.contract.MyBalanceContract;
import com.evtefen.presenter.MyBalancePresenter;

import driver.com.baselibrary.baselibrary.base.BaseMVPActivity;

public class MyBalanceActivity extends BaseMVPActivity<MyBalancePresenter> implements MyBalanceContract.View {
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.rightTv)
    TextView rightTv;
    @BindView(R.id.totalMoney)
    TextView totalMoney;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.bond)
    TextView bond;
    @BindView(R.id.cash_withdrawal_rule)
    TextView cashWithdrawalRule;

    /**
     * Null until the first getbalance answer arrives; it is then passed on unchanged as the money
     * extra.
     */
    String cash_withdrawal_amount;//可提现余额
    /**
     * Set by each getbalance answer and sent as the hasBank extra.
     */
    boolean hasBank = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_balance;
    }

    @Override
    protected void initView() {
        titleTV.setText("余额");
        mPresenter = new MyBalancePresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume instead of initData refreshes the figures every time the user
        // returns to this screen, for example from PayBondActivity.
        mPresenter.getBalace(false);
    }

    @OnClick({R.id.backImg, R.id.ok, R.id.record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.ok:
                Intent intent = new Intent(this, CashWithdrawalActivity.class);
                intent.putExtra("money", cash_withdrawal_amount);
                intent.putExtra("hasBank", hasBank);
                startActivityForResult(intent, 999);
                break;
            case R.id.record:
                startActivity(WithdrawRecordActivity.class);
                break;
        }
    }

    @Override
    public void getbalance(BalanceBaen baen) {
        totalMoney.setText(baen.getBalance());
        balance.setText(baen.getCash_withdrawal_amount());
        bond.setText(baen.getBond());
        cashWithdrawalRule.setText(baen.getCash_withdrawal_rule());
        cash_withdrawal_amount = baen.getCash_withdrawal_amount();
        // hasBank depends only on whether the bank code is null, so an empty code still counts as
        // having a bank.
        if (baen.getBank().getBank_code()==null){
            hasBank=false;
        }else {
            hasBank=true;
        }

        // The bond-payment action is shown only when paid_bond is exactly 0. Any other value
        // blanks the action's text and hides it with GONE.
        if (baen.getPaid_bond() == 0) {
            rightTv.setText("缴纳保证金");
            rightTv.setVisibility(View.VISIBLE);
        } else {
            rightTv.setText("");
            rightTv.setVisibility(View.GONE);

        }
        // The listener is set on every answer, whether or not the action is visible.
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context,PayBondActivity.class));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 999 is the request code used when CashWithdrawalActivity is started, and only a
        // RESULT_OK from it closes this screen.
        if (requestCode==999&&RESULT_OK==resultCode){
            finish();
        }
    }
}

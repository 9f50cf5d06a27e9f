/*
 * Collects a bank card for the current user. The card number and reserved phone are typed in,
 * while the bank, branch and city are picked on separate screens started for a result.
 * onActivityResult stores the picked city code and bank id in fields and fills the matching text
 * views. If the user already has a card, getbankInfo prefills the same fields from the server.
 * Tapping ok checks every field and passes them to BindBankPresenter, whose success callback
 * BindBank marks the user as having a card and closes the screen with RESULT_OK after a short
 * delay.
 */
package com.evtefen.MineUi;

import android.content.Intent;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtefen.Api;
import com.evtefen.MyUserInfo;
import com.evtefen.R;
import com.evtefen.bean.BankBena;
import com.evtefen.bean.BankInfoBean;
import com.evtefen.contract.BindBankContract;
import com.evtefen.presenter.BindBankPresenter;
import com.evtefen.util.VerificationUtil;
import com.lzy.okgo.model.Response;

import driver.com.baselibrary.baselibrary.base.BaseMVPActivity;
import driver.com.baselibrary.baselibrary.callback.HttpRequest;
import driver.com.baselibrary.baselibrary.callback.JsonCallback;
import driver.com.baselibrary.baselibrary.callback.YsdResponse;

/**
 * 绑定银行卡
 */
public class BindBankCardActivity extends BaseMVPActivity<BindBankPresenter> implements BindBankContract.View {
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.bankId)
    EditText bankId;
    @BindView(R.id.bankName)
    TextView bankName;
    @BindView(R.id.cityName)
    TextView cityName;
    @BindView(R.id.bankDetailNameTV)
    TextView bankDetailNameTV;
    @BindView(R.id.bankPhone)
    EditText bankPhone;

    /**
     * Request codes that tell the three picker screens apart in onActivityResult; they only need
     * to differ from each other.
     */
    final int SELECT_BANK_REQUEST = 111;
    final int SELECT_CITY_REQUEST = 112;
    final int SELECT_BANKDETAIL_REQUEST = 113;
    @BindView(R.id.username)
    TextView username;

    /**
     * Branch name last returned by the branch picker. The submitted value is read from
     * bankDetailNameTV instead, which may also hold a name prefilled from the server.
     */
    String bankDetailname = "";

    @Override
    protected void initView() {
        titleTV.setText("绑定银行卡");

        // A has_bank value of 1 means a card is already bound, so the form is filled from the
        // server instead of starting empty.
        if (MyUserInfo.getInstace().getUserInfobean().getHas_bank() == 1) {
            getbankInfo();
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // mPresenter is assigned only here, and the ok branch calls it, so this must have run
        // before a submission.
        mPresenter = new BindBankPresenter();
        mPresenter.attachView(this);

        username.setText(MyUserInfo.getInstace().getUserInfobean().getName() + "(仅限本人持卡)");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bind_bank_card;
    }

    @OnClick({R.id.backImg, R.id.bankNameRL, R.id.cityNameRL, R.id.ok, R.id.bankDetailNameRL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.bankDetailNameRL:
                Intent intentDetail = new Intent(this, SelectDetailBankActivity.class);
                intentDetail.putExtra("banName", bankDetailNameTV.getText().toString());
                startActivityForResult(intentDetail, SELECT_BANKDETAIL_REQUEST);
                break;
            case R.id.bankNameRL:
                Intent intent = new Intent(this, SelectBankActivity.class);
                intent.putExtra("banName", bankName.getText().toString());
                startActivityForResult(intent, SELECT_BANK_REQUEST);
                break;
            case R.id.cityNameRL:
                Intent intentCity = new Intent(this, SelectCityActivity.class);
                startActivityForResult(intentCity, SELECT_CITY_REQUEST);
                break;
            case R.id.ok:

                // Checks run in screen order and stop at the first failure, so each tap shows only
                // one error. City and bank are tested by their stored ids, not by the visible
                // text.
                if (TextUtils.isEmpty(bankId.getText().toString())) {
                    showError("请输入银行卡号");
                    return;
                }

                // The phone must pass VerificationUtil.isMobileNO, so a malformed number that is
                // not empty gets the same prompt as an empty one.
                if (!VerificationUtil.isMobileNO(bankPhone.getText().toString())) {
                    showError("请输入银行预留手机号");
                    return;
                }

                if (cityCode == null) {
                    showError("请选择开户城市");
                    return;
                }

                if (bankIdStr == null) {
                    showError("请选择开户银行");
                    return;
                }

                if (TextUtils.isEmpty(bankDetailNameTV.getText().toString())) {
                    showError("请选择开户银行支行");
                    return;
                }

                // Arguments are passed in this order: card number, city code, bank id, branch
                // name, phone.
                mPresenter.bindBank(bankId.getText().toString(), cityCode, bankIdStr, bankDetailNameTV.getText().toString(), bankPhone.getText().toString());
                break;
        }
    }

    /**
     * Set either by the city picker result or by getbankInfo. Null means no city has been chosen
     * yet, which blocks submission.
     */
    String cityCode;
    BankBena bankBena;
    /**
     * Bank id as a string, taken from the picked BankBena or from the server's bank info. Null
     * blocks submission.
     */
    String bankIdStr;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as backing out of a picker, leaves the earlier
        // choice untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_CITY_REQUEST) {
                cityCode = data.getStringExtra("cityCode");
                cityName.setText(data.getStringExtra("cityName"));
            } else if (requestCode == SELECT_BANK_REQUEST) {
                bankBena = (BankBena) data.getSerializableExtra("bank");
                // The picked bank's id is converted with String.valueOf, so an id of 7 is
                // submitted as "7".
                bankIdStr = String.valueOf(bankBena.getId());
                bankName.setText(bankBena.getName());
            } else if (requestCode == SELECT_BANKDETAIL_REQUEST) {
                bankDetailname = data.getStringExtra("name");
                bankDetailNameTV.setText(bankDetailname);
            }
        }
    }

    /**
     * Presenter callback after a successful bind. Setting has_bank to 1 in the cached user info
     * means a later visit to this screen takes the prefill path in initView. The 1500 ms delay
     * lets the success message show before the screen closes with RESULT_OK.
     */
    @Override
    public void BindBank() {
        showSuccess("绑定成功");
        MyUserInfo.getInstace().getUserInfobean().setHas_bank(1);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_OK);
                // Skips finish if the activity is already finishing, for example because the user
                // left during the delay.
                if (!isFinishing()) {
                    finish();
                }
            }
        }, 1500);
    }


    /**
     * Fetches the bound card and fills every form field from it, including the cityCode and
     * bankIdStr fields. An unchanged form therefore passes the ok checks that depend on those
     * fields.
     */
    private void getbankInfo() {
        HttpRequest.getRequets(Api.bankInfo, null, new JsonCallback<YsdResponse<BankInfoBean>>(this, true) {

            @Override
            public void onSuccess(Response<YsdResponse<BankInfoBean>> response) {
                super.onSuccess(response);
                BankInfoBean bankInfoBean = response.body().data;

                cityCode = bankInfoBean.getArea_code();
                bankIdStr = bankInfoBean.getBank_id();
                bankId.setText(bankInfoBean.getBank_code());
                bankName.setText(bankInfoBean.getBank_name());
                bankDetailNameTV.setText(bankInfoBean.getBank_address());
                bankPhone.setText(bankInfoBean.getBank_mobile());
                cityName.setText(bankInfoBean.getArea_name());
            }
        });
    }

}

/*
 * Fills a rent-a-car application from the logged-in user, lets the driver pick a city and posts
 * the form to Api.noCarJoin. initData prefills the name and mobile and, depending on
 * rent_appliy_status, may replace the submit button with the status text. The city comes back from
 * SelectCityActivity through onActivityResult and is kept in cityCode. On success the user's local
 * status is raised to 2 and JoinSuccessActivity opens with a message.
 */
package com.evtefen.InfoUi;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evtefen.Api;
import com.evtefen.MineUi.SelectCityActivity;
import com.evtefen.MyUserInfo;
import com.evtefen.R;
import com.evtefen.bean.UserInfobean;
import com.evtefen.util.VerificationUtil;
import com.lzy.okgo.model.Response;

import driver.com.baselibrary.baselibrary.base.BaseMVPActivity;
import driver.com.baselibrary.baselibrary.callback.HttpRequest;
import driver.com.baselibrary.baselibrary.callback.JsonCallback;
import driver.com.baselibrary.baselibrary.callback.YsdResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Joining without a car: an application to rent one (name, mobile, city, remark). A driver whose
 * application is past "提交资料" (rent_appliy_status 1) sees its state instead of the button.
 */
public class NoCarJoinActivity extends BaseMVPActivity {
    /**
     * The names of rent_appliy_status 1 to 11.
     */
    static final String[] RENT_STATUS = {"", "提交资料", "待审核", "待付金", "支付", "已付款", "未上车", "已上车",
            "未提车", "已提车", "退押验车", "退押转账"};
    /**
     * Request code for SelectCityActivity; onActivityResult checks it, so other results are
     * ignored.
     */
    final int SELECT_CITY_REQUEST = 112;

    TextView titleTV;
    EditText name;
    EditText phone;
    TextView cityName;
    EditText remark;
    /**
     * Null until a city is chosen; submitting is refused while it is null, and it is the only city
     * value sent.
     */
    String cityCode;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_no_car_join;
    }

    @Override
    protected void initView() {
        titleTV = findViewById(R.id.titleTV);
        name = findViewById(R.id.name);
        phone = findViewById(R.id.phone);
        cityName = findViewById(R.id.cityName);
        remark = findViewById(R.id.remark);
        titleTV.setText("无车加盟");
    }

    @Override
    protected void initData() {
        UserInfobean user = MyUserInfo.getInstace().getUserInfobean();
        // Without a logged-in user nothing is prefilled and the button stays, so the form can
        // still be sent.
        if (user == null) return;
        name.setText(user.getName());
        phone.setText(user.getMobile());
        int status = user.getRent_appliy_status();
        // Status 0 or 1 keeps the form open, while 2 to 11 show a name from RENT_STATUS, e.g. 2
        // gives "申请状态：待审核"; 12 and above fail the bound check and are treated like 0 or 1.
        if (status > 1 && status < RENT_STATUS.length) {
            TextView statusTV = findViewById(R.id.statusTV);
            statusTV.setText("申请状态：" + RENT_STATUS[status]);
            statusTV.setVisibility(View.VISIBLE);
            // Hiding the button is the only thing that stops a second application; the fields stay
            // editable.
            findViewById(R.id.ok).setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        findViewById(R.id.backImg).setOnClickListener(listener);
        findViewById(R.id.cityNameRL).setOnClickListener(listener);
        findViewById(R.id.ok).setOnClickListener(listener);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.cityNameRL:
                startActivityForResult(new Intent(this, SelectCityActivity.class), SELECT_CITY_REQUEST);
                break;
            case R.id.ok:
                // The name is checked after trimming, so a name made only of spaces counts as
                // empty; the phone and the city are checked next, and the first failure stops the
                // submit.
                if (TextUtils.isEmpty(name.getText().toString().trim())) {
                    showError("请输入姓名");
                    return;
                }
                if (!VerificationUtil.isMobileNO(phone.getText().toString())) {
                    showError("请输入正确的手机号");
                    return;
                }
                if (cityCode == null) {
                    showError("请选择所在城市");
                    return;
                }
                apply();
                break;
        }
    }

    private void apply() {
        Map<String, String> map = new HashMap<>();
        // The name and the remark are sent trimmed; the mobile is sent as typed, the same text
        // isMobileNO accepted.
        map.put("name", name.getText().toString().trim());
        map.put("mobile", phone.getText().toString());
        map.put("city_code", cityCode);
        map.put("remark", remark.getText().toString().trim());
        HttpRequest.postRequest(Api.noCarJoin, map, new JsonCallback<YsdResponse<Void>>(this, true) {
            @Override
            public void onSuccess(Response<YsdResponse<Void>> response) {
                super.onSuccess(response);
                // Set locally as the server does, without fetching the user again.
                UserInfobean user = MyUserInfo.getInstace().getUserInfobean();
                // 2 is the index of "待审核", so reopening this page hides the button; a logged-out
                // user is left unchanged.
                if (user != null) user.setRent_appliy_status(2);
                Intent intent = new Intent(context, JoinSuccessActivity.class);
                intent.putExtra("str", "工作人员将在三个工作日内联系您");
                startActivity(intent);
                // Finishing removes the form, so Back from the success page does not return to it.
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled city pick keeps the previous choice, because the code and the name are
        // updated only on RESULT_OK.
        if (requestCode == SELECT_CITY_REQUEST && resultCode == RESULT_OK) {
            cityCode = data.getStringExtra("cityCode");
            cityName.setText(data.getStringExtra("cityName"));
        }
    }
}

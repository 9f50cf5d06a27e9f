/*
 * Edits the user's name. The field is filled from the "name" extra. The right-hand title button
 * sends the text to Api.changeName, and on success returns it to the caller as a "name" extra with
 * RESULT_OK before closing. Back closes the screen without returning a result.
 */
package com.evtefen.MineUi;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtefen.Api;
import com.evtefen.R;
import com.lzy.okgo.model.Response;

import driver.com.baselibrary.baselibrary.base.BaseMVPActivity;
import driver.com.baselibrary.baselibrary.callback.HttpRequest;
import driver.com.baselibrary.baselibrary.callback.JsonCallback;
import driver.com.baselibrary.baselibrary.callback.YsdResponse;

import java.util.HashMap;
import java.util.Map;

public class EditUserInfoActivity extends BaseMVPActivity {

    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.rightTv)
    TextView rightTv;
    @BindView(R.id.content)
    TextView content;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_edit_user_info;
    }

    @Override
    protected void initView() {
        titleTV.setText("填写姓名");
        rightTv.setText("确定");
    }

    @Override
    protected void initData() {
        // If the caller passes no "name" extra, setText receives null and the field starts empty.
        content.setText(getIntent().getStringExtra("name"));
    }

    @Override
    protected void initListener() {

    }

    private void editname() {
        // TextUtils.isEmpty only rejects text of length zero, so a name made only of spaces still
        // passes this check.
        if (TextUtils.isEmpty(content.getText().toString())) {
            showError("请输入姓名");
            return;
        }
        Map<String, String> httpParams = new HashMap<>();
        httpParams.put("name", content.getText().toString());
        HttpRequest.postRequest(Api.changeName, httpParams, new JsonCallback<YsdResponse<Void>>(this, true) {
            @Override
            public void onSuccess(Response<YsdResponse<Void>> response) {
                super.onSuccess(response);
                Intent intent = new Intent();
                // The returned name is read from the field again when the response arrives, so it
                // matches what is on screen at that moment.
                intent.putExtra("name",content.getText().toString());
                setResult(RESULT_OK,intent);
                finish();

            }
        });

    }

    @OnClick({R.id.backImg, R.id.rightTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.rightTv:
                editname();
                break;
        }
    }
}

/*
 * Shows the user's vehicle. initData first sets a verified badge from the cached user's auth
 * status, then requests the car record from the usercar endpoint and fills the text and image
 * views when the request succeeds. Clicking either photo row toggles its image between shown and
 * gone. The confirm button opens ChangeCarActivity for a result, and a RESULT_OK for request code
 * 999 closes this screen.
 */
package com.evtefen.MineUi;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtefen.Api;
import com.evtefen.MyUserInfo;
import com.evtefen.R;
import com.evtefen.bean.MyCarBean;
import com.evtefen.util.GlideUtil;
import com.lzy.okgo.model.Response;

import driver.com.baselibrary.baselibrary.base.BaseMVPActivity;
import driver.com.baselibrary.baselibrary.callback.HttpRequest;
import driver.com.baselibrary.baselibrary.callback.JsonCallback;
import driver.com.baselibrary.baselibrary.callback.YsdResponse;

public class MyCarActivity extends BaseMVPActivity {
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.carTypeImg)
    ImageView carTypeImg;
    @BindView(R.id.carNum)
    TextView carNum;
    @BindView(R.id.carType)
    TextView carType;
    @BindView(R.id.carlLength)
    TextView carlLength;
    @BindView(R.id.carBearing)
    TextView carBearing;
    @BindView(R.id.carImageIV)
    ImageView carImageIV;
    @BindView(R.id.icenseImageIV)
    ImageView icenseImageIV;
@BindView(R.id.yrz)
    ImageView yrz;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_car;
    }

    @Override
    protected void initView() {
        titleTV.setText("我的车辆");
    }

    @Override
    protected void initData() {
        // Only an auth status of exactly 3 shows the yrz badge. Any other value sets it INVISIBLE,
        // so the badge still keeps its space in the layout.
        if (MyUserInfo.getInstace().getUserInfobean().getAuth_status()==3){
            yrz.setVisibility(View.VISIBLE);
        }else {
            yrz.setVisibility(View.INVISIBLE);
        }

        // The request sends no parameters. onSuccess calls super first, so the base JsonCallback
        // handling runs before the views are filled.
        HttpRequest.getRequets(Api.usercar, null, new JsonCallback<YsdResponse<MyCarBean>>(this,true) {
            @Override
            public void onSuccess(Response<YsdResponse<MyCarBean>> response) {
                super.onSuccess(response);
                // The views are filled straight from data, so the response body is expected to
                // carry a car record.
                MyCarBean data = response.body().data;
                carNum.setText(data.getCode());
                carType.setText(data.getModel());
                carlLength.setText(data.getLength());
                // The bearing gets a fixed unit suffix, so a bearing of 5 shows as 5 followed by
                // that suffix.
                carBearing.setText(data.getBearing() + "吨");
                // The same image URL feeds both carTypeImg and carImageIV, while
                // getDriver_icense_image goes only to icenseImageIV.
                GlideUtil.LoadImg(context, data.getImage(), carTypeImg);
                GlideUtil.LoadImg(context, data.getImage(), carImageIV);
                GlideUtil.LoadImg(context, data.getDriver_icense_image(), icenseImageIV);

            }
        });

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.backImg, R.id.ok, R.id.CarimageRL, R.id.icenseRL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.ok:
                Intent intent = new Intent(this, ChangeCarActivity.class);
                startActivityForResult(intent, 999);
                break;
            case R.id.CarimageRL:
                // Each click flips the photo between VISIBLE and GONE. Any state other than
                // VISIBLE, including INVISIBLE, makes it VISIBLE.
                if (carImageIV.getVisibility() == View.VISIBLE) {
                    carImageIV.setVisibility(View.GONE);
                } else {
                    carImageIV.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.icenseRL:
                // Same toggle as for the car photo, applied to icenseImageIV.
                if (icenseImageIV.getVisibility() == View.VISIBLE) {
                    icenseImageIV.setVisibility(View.GONE);

                } else {
                    icenseImageIV.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes only when ChangeCarActivity, started with request code 999, returns RESULT_OK;
        // a cancelled result leaves the loaded data on screen.
        if (RESULT_OK == resultCode && 999 == requestCode) {
            finish();
        }
    }

}

/*
 * Lets the driver switch whether appointment orders are accepted. initListener seeds the switch
 * image and sta from the cached user info's accept_appointment value. Each tap then flips sta and
 * the image and sends the new value to Api.appointment, showing the server's message on success.
 * Back only closes the screen.
 */
package com.evtefen.HomeUi;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import butterknife.OnClick;

import com.evtefen.Api;
import com.evtefen.MyUserInfo;
import com.evtefen.R;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import driver.com.baselibrary.baselibrary.base.BaseMVPActivity;
import driver.com.baselibrary.baselibrary.callback.HttpRequest;
import driver.com.baselibrary.baselibrary.callback.JsonCallback;
import driver.com.baselibrary.baselibrary.callback.YsdResponse;

/**
 * 接单模式
 */
public class OrderPatternActivity extends BaseMVPActivity {


    ImageView sw;
    /**
     * Mirrors accept_appointment: 0 shows swi_close, and 1 shows swi_open.
     */
    int sta=0;//0关  1开
    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_pattern;
    }

    @SuppressLint("WrongViewCast")
    @Override
    protected void initView() {
        sw=findViewById(R.id.check);

    }

    @Override
    protected void initListener() {
        // Without cached user info, the switch keeps its layout image and sta stays 0.
        if(MyUserInfo.getInstace().getUserInfobean()!=null){
            sta=MyUserInfo.getInstace().getUserInfobean().getAccept_appointment();
            sw.setImageResource(sta==0? R.mipmap.swi_close:R.mipmap.swi_open);
        }
        sw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State and image flip before the request is sent, so the switch already shows the
                // new value while the call is in flight.
                if(sta==0){
                    sw.setImageResource(R.mipmap.swi_open);
                    sta=1;
                }else{
                    sw.setImageResource(R.mipmap.swi_close);
                    sta=0;
                }
                setPattern(sta);
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Sends accept under "accept_appointment" through HttpRequest.postRequestPhoto with
     * HttpParams; on success, showSuccess displays the message field of the response body.
     */
    private void setPattern(int accept){
        HttpParams params=new HttpParams();
        params.put("accept_appointment",accept);
        HttpRequest.postRequestPhoto(Api.appointment, params, new JsonCallback<YsdResponse<String>>(this,true) {
            @Override
            public void onSuccess(Response<YsdResponse<String>> response) {
                super.onSuccess(response);
                showSuccess(response.body().message);
            }
        });
    }

    @OnClick(R.id.backImg)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
        }
    }
}

package com.evtefen.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.evtefen.MineUi.PaySuccessActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;
    private final static String TAG="WXPayEntryActivityLog";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // Parses the intent that started this activity. Results come back through onResp on this
        // handler.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.d(TAG, "onResp: "+baseResp.errStr);
        Log.d(TAG, "onResp: 错误码"+baseResp.errCode);

        // 0 opens the success screen and -2 shows a cancel toast. Each of these, and any other
        // code (-4, a general failure -1...), then closes this activity.
        switch (baseResp.errCode) {
            case 0:
                startActivity(new Intent(WXPayEntryActivity.this, PaySuccessActivity.class));
                // Finishing here keeps back navigation from the success screen from returning to
                // this empty activity.
                finish();
                break;
            case -2:
                Toast.makeText(WXPayEntryActivity.this, "用户取消授支付", Toast.LENGTH_SHORT).show();
                finish();
                break;
            case -4:
            default:
                finish();
                break;
        }
    }

}

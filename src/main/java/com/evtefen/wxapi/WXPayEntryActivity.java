/*
 * Receives the result of a WeChat payment and routes the user from it. onCreate builds an IWXAPI
 * and hands it the launching intent with this activity as the handler, so the SDK calls onResp or
 * onReq with the parsed result. onResp logs the result, then opens PaySuccessActivity on success
 * or shows a toast on user cancel. In every case it finishes the activity.
 */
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
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // errStr and errCode are logged before branching, so results that fall to the default case
        // still leave a trace.
        Log.d(TAG, "onResp: "+baseResp.errStr);
        Log.d(TAG, "onResp: 错误码"+baseResp.errCode);

        // ERR_OK opens the success screen and ERR_USER_CANCEL shows a cancel toast. Each of these,
        // and any other code (ERR_AUTH_DENIED, ERR_COMM...), then closes this activity.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                startActivity(new Intent(this, PaySuccessActivity.class));
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Toast.makeText(this, "用户取消授支付", Toast.LENGTH_SHORT).show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            default:
                finish();
                break;
        }
    }

}

// Stand-in for Umeng's com.umeng.socialize.weixin.view.WXCallbackActivity (a sign-in and share
// service): the screen WeChat returns to. Nothing goes to WeChat here, so it only closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

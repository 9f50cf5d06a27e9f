package com.evtefen.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import cn.jpush.android.api.JPushInterface;

/**
 * Receives the custom messages pushed to this driver. The shipper's cancel carries the extras
 * {"type":"cancel","id":"order id"}; it is passed on as the broadcast "com.evtefen.cancel" with the
 * String extra "id", on which the open order screens close.
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) return;
        String extras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        if (TextUtils.isEmpty(extras)) return;
        JSONObject extra = JSON.parseObject(extras);
        if ("cancel".equals(extra.getString("type"))) {
            Intent cancel = new Intent("com.evtefen.cancel");
            cancel.setPackage(context.getPackageName());
            cancel.putExtra("id", extra.getString("id"));
            context.sendBroadcast(cancel);
        }
    }
}

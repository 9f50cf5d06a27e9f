package com.evtefen.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import java.util.Set;

/**
 * Binds this device's pushes to the logged-in driver: the server's jpush_code is set as the alias
 * at login, and alias, tags and shown notifications are cleared when the driver leaves.
 */
public class JPushTool {
    private static JPushTool instance;

    private final Context context;
    // Sequence number that JPush hands back with the result of each call.
    private int sequence;

    private JPushTool(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized JPushTool getInstance(Context context) {
        if (instance == null) {
            instance = new JPushTool(context);
        }
        return instance;
    }

    public void setAlias(String alias, Set<String> tags) {
        JPushInterface.setAlias(context, ++sequence, alias);
        JPushInterface.setTags(context, ++sequence, tags);
    }

    public void clearJpush() {
        JPushInterface.deleteAlias(context, ++sequence);
        JPushInterface.cleanTags(context, ++sequence);
        JPushInterface.clearAllNotifications(context);
    }
}

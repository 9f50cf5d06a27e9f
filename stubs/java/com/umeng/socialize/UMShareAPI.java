// Stand-in for Umeng's com.umeng.socialize.UMShareAPI (a sign-in and share service, which can't be
// had here): authorisation succeeds at once with the account in umeng-account.properties on the
// class path (stubs/resources); every key of that file is handed to onComplete (the app reads uid,
// name and iconurl). Callbacks come on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class UMShareAPI {

    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Authorisation is immediate here, so re-authorising or not makes no difference. */
    public void setShareConfig(UMShareConfig config) {
    }

    /** Authorises and reads the profile: the account of the settings file. */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                Map<String, String> account;
                try {
                    account = readAccount();
                } catch (Exception e) {
                    listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, e);
                    return;
                }
                listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, account);
            }
        });
    }

    /** Forgets the grant; there is none to keep here. */
    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, UMAuthListener.ACTION_DELETE, new HashMap<String, String>());
            }
        });
    }

    /** Results of platform activities; nothing is started here, so nothing to do. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static Map<String, String> readAccount() throws Exception {
        InputStream in = UMShareAPI.class.getResourceAsStream("/umeng-account.properties");
        if (in == null) {
            throw new IllegalStateException("umeng-account.properties is not on the class path");
        }
        Properties properties = new Properties();
        try {
            properties.load(new InputStreamReader(in, "UTF-8"));
        } finally {
            in.close();
        }
        Map<String, String> account = new HashMap<>();
        for (String key : properties.stringPropertyNames()) {
            account.put(key, properties.getProperty(key));
        }
        return account;
    }
}

/*
 * Sets up process-wide state at start-up: the static instance, activity lifecycle tracking through
 * TopActivityManager, screen density, the shared OkGo HTTP client, and Bugly. Code elsewhere
 * reaches the instance through getApp and sends requests through OkGo once this has run.
 */
package driver.com.baselibrary.baselibrary;

import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.SPCookieStore;
import com.tencent.bugly.Bugly;

import driver.com.baselibrary.baselibrary.util.DensityUtil;
import driver.com.baselibrary.baselibrary.weight.topmessage.TopActivityManager;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class BaseApp extends MultiDexApplication {
    public static String token = "";
    private static BaseApp app;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first, so getApp returns the running application from here on.
        app = this;
        registerActivityLifecycleCallbacks(TopActivityManager.getInstance());
        DensityUtil.setDensity(this);
        MultiDex.install(this);
        //okgo初始化
        OkHttpClient.Builder builder=new OkHttpClient.Builder();
        //全局的读取超时时间
        builder.readTimeout(120000, TimeUnit.MILLISECONDS);
        //全局的写入超时时间
        builder.writeTimeout(120000, TimeUnit.MILLISECONDS);
        //全局的连接超时时间
        builder.connectTimeout(120000, TimeUnit.MILLISECONDS);
        // Cookies are kept in shared preferences, so a session survives restarts of the process.
        builder.cookieJar(new CookieJarImpl(new SPCookieStore(this)));
        // With no cache and zero retries, each request goes to the network once, and a failure is
        // reported without another attempt.
        OkGo.getInstance().init(this)
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)
                .setRetryCount(0);
        // Bugly: crash reports and the update check (Beta) in AboutUSActivity
        Bugly.init(this, "YOUR_BUGLY_APP_ID", false);
    }

    /**
     * Returns the instance recorded in onCreate. If none has been recorded yet, a new BaseApp is
     * constructed and kept.
     */
    public static BaseApp getApp() {
        if (app == null) {
            app = new BaseApp();
        }
        return app;
    }

}

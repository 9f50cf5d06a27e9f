/*
 * Shows a full-screen splash that first makes sure the user has accepted the agreement dialog,
 * then fetches a banner list and either goes straight to MainActivity or shows the first banner's
 * image with a skip-label countdown. Control passes from initData to next(), whose request
 * callback races a 2-second toMain fallback posted on the shared handler. isCloes is set by the
 * skip label and by toMain, and a late reply or countdown tick then returns early. Tapping the
 * image opens its link in WebActivity and sets isStartMain, so coming back here in onResume goes
 * on to MainActivity.
 */
package com.evtefen.HomeUi;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evtefen.Api;
import com.evtefen.InfoUi.WebActivity;
import com.evtefen.R;
import com.evtefen.util.GlideUtil;
import com.evtefen.widget.XieyiDialog;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import driver.com.baselibrary.baselibrary.base.BaseActivity;
import driver.com.baselibrary.baselibrary.callback.HttpRequest;
import driver.com.baselibrary.baselibrary.callback.JsonCallback;
import driver.com.baselibrary.baselibrary.callback.YsdResponse;
import driver.com.baselibrary.baselibrary.util.SPUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 开屏页
 */
public class SplashActivity extends BaseActivity {

    @BindView(R.id.im)
    ImageView im;
    @BindView(R.id.finish)
    TextView finish;
    /**
     * Once set, a late banner reply or the final countdown tick does nothing, so neither opens
     * MainActivity a second time.
     */
    private boolean isCloes;

    @Override
    protected int getContentViewId() {
        // Android only honours window features requested before the content view is set, so these
        // calls sit in the method that hands over the layout id.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        // Falls back to a direct lookup if binding left the field empty; the text is cleared so no
        // skip label shows before a banner with an image arrives.
        if (finish == null) {
            finish = findViewById(R.id.finish);
        }
        finish.setText("");
    }

    @Override
    protected void initData() {
        // The "read" preference stays false until the user confirms the dialog, so only a launch
        // without it shows the dialog; later launches go straight to next().
        final boolean read = SPUtils.SPGetBoolean(this, "read", false);
        if (read) {
            next();
        } else {
            XieyiDialog xieyiDialog = new XieyiDialog(this);
            xieyiDialog.setSubmitListener(new XieyiDialog.OnButtonClickListener() {
                @Override
                public void onSure() {
                    SPUtils.SPPutBoolean(getApplicationContext(), "read", true);
                    next();
                }

                @Override
                public void onRead() {
                    startActivity(new Intent(SplashActivity.this, WebActivity.class).putExtra("url", Api.registrationAgreement));
                }

                @Override
                public void onRead2() {
                    // Same page viewer as onRead, but for the privacy page and with the extra
                    // "xieyi" flag set.
                    startActivity(new Intent(SplashActivity.this, WebActivity.class).putExtra("url", Api.privacyAgreement).putExtra("xieyi", true));
                }
            }).show();
        }

    }

    /**
     * Requests the banner list; nothing moves on until either the reply is handled or the toMain
     * fallback fires.
     */
    public void next() {
        Map<String, String> map = new HashMap<>();
        map.put("position", "5");
        HttpRequest.getRequets(Api.banner,
                map, new JsonCallback<YsdResponse<JSONArray>>() {
                    @Override
                    public void onStart(Request<YsdResponse<JSONArray>, ? extends Request> request) {
                        super.onStart(request);
                        // Armed when the request starts: if no reply has been handled within 2
                        // seconds, including when the request fails and onError does nothing,
                        // toMain opens MainActivity.
                        handler.postDelayed(toMain, 2000);
                    }

                    @Override
                    public void onSuccess(Response<YsdResponse<JSONArray>> response) {
                        super.onSuccess(response);
                        // A reply arriving after toMain or the skip label has already left must
                        // not start anything; removing toMain below hands control to the branches
                        // that follow.
                        if (isCloes) {
                            return;
                        }
                        handler.removeCallbacks(toMain);
                        if (response.body().data == null || response.body().data.size() == 0) {
                            startActivity(new Intent(SplashActivity.this, MainActivity.class));
                            finish();
                            return;
                        }
                        // Only the first banner is used, and its "icon" decides between going
                        // straight on and showing the ad.
                        JSONObject data = (JSONObject) response.body().data.get(0);
                        icon = data.getString("icon");
                        if (icon == null || icon.equals("")) {
                            startActivity(new Intent(SplashActivity.this, MainActivity.class));
                            finish();
                        } else {
                            url = data.getString("param");
                            description = data.getString("description");
                            // Countdown start; with "second" = 3 the label reads 跳过3秒, then 2,
                            // then 1, and countdown opens MainActivity on the third tick.
                            time = data.getInteger("second");
                            if (finish != null) {
                                finish.setText("跳过" + time + "秒");
                            }
                            if (im != null) {
                                GlideUtil.LoadImg(context, icon, im);
                            }
                            handler.postDelayed(countdown, 1000);
                        }
                    }

                    @Override
                    public void onError(Response<YsdResponse<JSONArray>> response) {
                        super.onError(response);

                    }
                });

    }

    @Override
    protected void initListener() {
        // Stops both pending runnables before leaving; finish() here is the Activity method, not
        // the TextView field of the same name.
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCloes = true;
                handler.removeCallbacks(countdown);
                handler.removeCallbacks(toMain);
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }
        });
        im.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // icon is only set once a banner reply arrives, so earlier taps are ignored;
                // stopping the countdown keeps the screen from leaving while the web page is open.
                if (icon == null) {
                    return;
                }
                handler.removeCallbacks(countdown);
                isStartMain = true;
                Intent intent = new Intent(context, WebActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("title", description);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
    }

    Handler handler = new Handler();

    /**
     * Seconds left on the skip label, set from the banner's "second" value and lowered by one on
     * each countdown tick.
     */
    int time;
    Runnable countdown = new Runnable() {
        @Override
        public void run() {
            time = time - 1;
            // A "second" of 0 or less also lands here, so the first tick, one second after the
            // image shows, already leaves.
            if (time <= 0) {

                if (isCloes) {
                    return;
                }
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            } else {
                if (finish != null) {
                    finish.setText("跳过" + time + "秒");
                }
                handler.postDelayed(countdown, 1000);
            }

        }
    };
    Runnable toMain = new Runnable() {
        @Override
        public void run() {
            isCloes = true;
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }
    };
    String icon = null;
    String url = null;
    String description = null;
    boolean isStartMain = false;

    @Override
    protected void onResume() {
        super.onResume();
        // False on first start; true only after the banner image was tapped, so returning from
        // WebActivity continues to MainActivity instead of staying on the splash.
        if (isStartMain) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A countdown or fallback still queued must not open MainActivity after the user left.
        handler.removeCallbacksAndMessages(null);
    }
}

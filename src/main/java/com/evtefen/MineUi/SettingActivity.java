/*
 * Settings screen. It shows the WeChat binding state, hides logout when no user is cached, toggles
 * a keep-screen-on preference stored under "screenStatus" and opens the agreement pages in
 * WebActivity. Logout clears the cached user, push state and token, then posts "loginOut" and
 * "tologin" events. Binding uses the share SDK's platform-info flow and posts the returned name,
 * uid and icon URL to the server. Unbinding calls the server first and then removes the SDK
 * authorisation. EventBus registration happens in initView and is undone in onDestroy.
 */
package com.evtefen.MineUi;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtefen.Api;
import com.evtefen.HomeUi.LoginActivity;
import com.evtefen.InfoUi.WebActivity;
import com.evtefen.MyUserInfo;
import com.evtefen.R;
import com.evtefen.jpush.JPushTool;
import com.evtefen.util.MessageWrap;
import com.evtefen.widget.OutLoginDialog;
import com.evtefen.widget.UnBindDialog;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import driver.com.baselibrary.baselibrary.BaseApp;
import driver.com.baselibrary.baselibrary.base.BaseMVPActivity;
import driver.com.baselibrary.baselibrary.callback.HttpRequest;
import driver.com.baselibrary.baselibrary.callback.JsonCallback;
import driver.com.baselibrary.baselibrary.callback.YsdResponse;
import driver.com.baselibrary.baselibrary.util.SPUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseMVPActivity {
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.loginOut)
    Button loginOut;
    @BindView(R.id.check)
    ImageView sw;
    @BindView(R.id.wxStr)
    TextView wxStr;
    /**
     * Mirrors the "screenStatus" preference; it is read in initData and flipped on each switch
     * tap.
     */
    boolean sta;
    @BindView(R.id.tv_private)
    TextView tv_private;
    @BindView(R.id.tv_use)
    TextView tv_use;

    @Override
    protected void initView() {
        titleTV.setText("设置");
        EventBus.getDefault().register(this);
        // No cached user means not logged in, so logout is hidden; the WeChat label is filled only
        // when the user has a WeChat binding.
        if (MyUserInfo.getInstace().getUserInfobean()==null){
            loginOut.setVisibility(View.GONE);
        }else if (MyUserInfo.getInstace().getUserInfobean().isWeixin_login_code()){
            wxStr.setText(MyUserInfo.getInstace().getUserInfobean().getName());
        }

    }

    @Override
    protected void initData() {
        // Defaults to false when the key was never written, so the switch starts in the off state.
        sta = SPUtils.SPGetBoolean(this,"screenStatus", false);
        sw.setImageResource(sta?R.mipmap.swi_open : R.mipmap.swi_close);
    }

    @Override
    protected void initListener() {
        tv_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent wv=new Intent(SettingActivity.this,WebActivity.class);
                wv.putExtra("url", Api.registrationAgreement);
                startActivity(wv);
            }
        });
        tv_private.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent wv=new Intent(SettingActivity.this,WebActivity.class);
                wv.putExtra("url", Api.privacyAgreement);
                wv.putExtra("xieyi", true);
                startActivity(wv);
            }
        });

        sw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new value is saved, the window flag is changed and the icon is redrawn from
                // sta, so the stored value, the flag and the icon stay in step; the flag affects
                // only this activity's window.
                if (sta) {
                    sta = false;
                    SPUtils.SPPutBoolean(context,"screenStatus",sta);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } else {
                    sta = true;
                    SPUtils.SPPutBoolean(context,"screenStatus",sta);
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
                sw.setImageResource(sta?R.mipmap.swi_open : R.mipmap.swi_close);
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting;
    }

    @OnClick({R.id.aboutusRL, R.id.loginOut, R.id.backImg, R.id.bindWeChat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aboutusRL:
                startActivity(AboutUSActivity.class);
                break;
            case R.id.loginOut:
                OutLoginDialog outLoginDialog = new OutLoginDialog(this);
                outLoginDialog.setSubmitListener(new OutLoginDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(OutLoginDialog mDialog) {
                        // The cached user and token are cleared before the events are posted, so
                        // subscribers that read them see the logged-out state.
                        MyUserInfo.getInstace().setUserInfobean(null);
                        JPushTool.getInstance(context).clearJpush();
                        BaseApp.token = "";
                        EventBus.getDefault().post(MessageWrap.getInstance("loginOut"));
                        EventBus.getDefault().post(MessageWrap.getInstance("tologin"));
                        // The stored token is blanked as well as BaseApp.token, so both copies are
                        // empty.
                        SPUtils.SPutString(context, "token", "");
                        finish();
                    }
                }).show();
                break;
            case R.id.backImg:
                finish();
                break;
            case R.id.bindWeChat:
                // With no user, the tap leads to login instead of binding.
                if (MyUserInfo.getInstace().getUserInfobean()==null){
                    startActivity(LoginActivity.class);
                    return;
                }
                // The cached isWeixin_login_code flag picks the branch: true asks to confirm an
                // unbind, false starts a new WeChat authorisation.
                if (MyUserInfo.getInstace().getUserInfobean().isWeixin_login_code()) {
                    UnBindDialog dialog= new UnBindDialog(this, "确定解绑吗？","您的微信解绑后，将无法使用微信登录，是否继续？");
                    dialog
                            .setSubmitListener(new UnBindDialog.OnButtonClickListener() {
                                @Override
                                public void onClick(UnBindDialog mDialog) {
                                    mDialog.dismiss();
                                    UnbindWx();
                                }
                            }).show();

                } else {
                    UMShareAPI mShareAPI = UMShareAPI.get(this);
                    UMShareConfig config = new UMShareConfig();
                    // Makes the SDK authorise before fetching profile info, so the map given to
                    // onComplete carries the uid, name and icon URL used for binding.
                    config.isNeedAuthOnGetUserInfo(true);
                    mShareAPI.setShareConfig(config);
                    mShareAPI.getPlatformInfo(SettingActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                        }

                        @Override
                        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                            String weixinLoginCode = map.get("uid");
                            String name = map.get("name");
                            String iconurl = map.get("iconurl");
                            bindWx(name,weixinLoginCode,iconurl);


                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                            showError("授权失败");
                        }

                        // Cancelling the authorisation does nothing and leaves the label
                        // unchanged.
                        @Override
                        public void onCancel(SHARE_MEDIA share_media, int i) {

                        }
                    });
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on to the share SDK, which completes its authorisation flows from
        // here.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Sends the nickname, login code and portrait to the bind endpoint. On success the label and
     * the cached user are updated, so a later tap on the bind row offers unbinding.
     */
    private void bindWx(String name,String weixinLoginCode,String iconurl) {
        Map<String,String> map = new HashMap<>();
        map.put("nickname",name);
        map.put("weixin_login_code",weixinLoginCode);
        map.put("portrait",iconurl);
        HttpRequest.postRequest(Api.otherLoginBind, map, new JsonCallback<YsdResponse<Void>>(this,true) {
            @Override
            public void onSuccess(Response<YsdResponse<Void>> response) {
                super.onSuccess(response);
                showSuccess("微信绑定成功");
                wxStr.setText(name);
                MyUserInfo.getInstace().getUserInfobean().setName(name);
                MyUserInfo.getInstace().getUserInfobean().setProfile(iconurl);
                MyUserInfo.getInstace().getUserInfobean().setWeixin_login_code(true);
            }
        });
    }

    /**
     * The server unbind comes first; only when it succeeds are the SDK's WeChat authorisation
     * deleted and the cached flag cleared, so a failed request leaves the binding shown.
     */
    private void UnbindWx() {
        HttpRequest.getRequets(Api.wechatUnbind, null,new JsonCallback<YsdResponse<Void>>(this,true) {
            @Override
            public void onSuccess(Response<YsdResponse<Void>> response) {
                super.onSuccess(response);
                showSuccess("解绑成功");
                UMShareAPI.get(context).deleteOauth(SettingActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {

                    }
                });
                // The label and flag are updated right away, without waiting for deleteOauth,
                // whose callbacks are empty.
                wxStr.setText("去绑定");
                MyUserInfo.getInstace().getUserInfobean().setWeixin_login_code(false);
            }
        });
    }
}

/*
 * Shows the signed-in user's profile page: masked phone, name, avatar, balance, monthly income,
 * and a tab whose icon, label and destination depend on the certification status. setuserInfo
 * fills the views from the MyUserInfo singleton when the view is created. It runs again whenever
 * an EventBus "login" message arrives, while a "loginOut" message resets the views to the
 * signed-out look. onResume refreshes only the name and avatar. Taps go through onViewClicked,
 * which sends signed-out users to login, and the share entry fetches its content from the server
 * before opening a share board.
 */
package com.evtefen.MineUi;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.xselector.XSelector;
import com.evtefen.Api;
import com.evtefen.HomeUi.LoginActivity;
import com.evtefen.InfoUi.JoinInTypeActivity;
import com.evtefen.InfoUi.JoinSuccessActivity;
import com.evtefen.InfoUi.WebActivity;
import com.evtefen.MyUserInfo;
import com.evtefen.R;
import com.evtefen.bean.UserInfobean;
import com.evtefen.util.GlideUtil;
import com.evtefen.util.MessageWrap;
import com.luck.picture.lib.tools.ScreenUtils;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import driver.com.baselibrary.baselibrary.base.BaseFragment;
import driver.com.baselibrary.baselibrary.callback.HttpRequest;
import driver.com.baselibrary.baselibrary.callback.JsonCallback;
import driver.com.baselibrary.baselibrary.callback.YsdResponse;
import driver.com.baselibrary.baselibrary.weight.topmessage.BarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment {
    @BindView(R.id.topView)
    View views;
    @BindView(R.id.userImg)
    ImageView userImg;
    @BindView(R.id.day30_moneyTV)
    TextView day30MoneyTV;
    @BindView(R.id.moneyTV)
    TextView moneyTV;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.tab2TV)
    TextView tab2TV;
    @BindView(R.id.tab2Img)
    ImageView tab2Img;
    @BindView(R.id.noLogin)
    TextView noLogin;
    @BindView(R.id.money)
    LinearLayout money;
    @BindView(R.id.moneyll)
    LinearLayout moneyll;
    @BindView(R.id.setting)
    LinearLayout setting;
    /**
     * Cached copy of the user, set only by setuserInfo and the loginOut handler. onViewClicked
     * gates on this copy rather than a fresh read, and onResume never updates it.
     */
    UserInfobean userInfobean;

    @Override
    protected int getLayout() {
        return R.layout.mine_fragment;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy; without it the bus would keep delivering to
        // this fragment after it is destroyed.
        EventBus.getDefault().register(this);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) views.getLayoutParams();
        // Sizes the top spacer to the status bar height, so the content below starts under the
        // status bar.
        layoutParams.height = BarUtil.getStatusBarHeight(getActivity());
        views.setLayoutParams(layoutParams);
        setuserInfo();
    }

    private void setuserInfo() {
        userInfobean = MyUserInfo.getInstace().getUserInfobean();
        // Null means no one is signed in: phone and name are hidden, the sign-in prompt is shown
        // and both amounts read "0.00".
        if (userInfobean == null) {
            phone.setVisibility(View.GONE);
            username.setVisibility(View.GONE);
            noLogin.setVisibility(View.VISIBLE);
            moneyTV.setText("0.00");
            day30MoneyTV.setText("0.00");
        } else {
            phone.setVisibility(View.VISIBLE);
            username.setVisibility(View.VISIBLE);
            noLogin.setVisibility(View.GONE);
            // mask the middle digits of the mobile number
            String s = userInfobean.getMobile().substring(0, 3) + "****" + userInfobean.getMobile().substring(7, userInfobean.getMobile().length());
            // For an 11-digit number, the text keeps the first three and last four digits, with
            // the four middle ones replaced by asterisks.
            phone.setText(s);
            username.setText(userInfobean.getName());
            moneyTV.setText(userInfobean.getBalance());
            // A zero income arrives as "0" and is padded to "0.00", the same text as the
            // signed-out default. Any other value, such as "12.5", is shown as received.
            if (userInfobean.getMonth_income().equals("0")) {
                day30MoneyTV.setText(userInfobean.getMonth_income() + ".00");
            } else {
                day30MoneyTV.setText("" + userInfobean.getMonth_income());
            }

            // An empty or missing profile URL falls back to the bundled head image; otherwise the
            // URL is loaded and cropped to a circle.
            if (TextUtils.isEmpty(userInfobean.getProfile())) {
                GlideUtil.LoadImg(context, R.mipmap.mine_head, userImg);
            } else {
                GlideUtil.circleCrop(context, userInfobean.getProfile(), userImg);
            }
            // Status 3 shows the car icon and label; every other status shows the certification
            // icon and label. onViewClicked reads the same status to choose where the tab leads.
            if (userInfobean.getAuth_status() == 3) {
                tab2Img.setImageResource(R.mipmap.mine_car);
                tab2TV.setText("我的车辆");
            } else {
                tab2Img.setImageResource(R.mipmap.mine_certification);
                tab2TV.setText("司机认证");
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Updates only the name and avatar from the current singleton. The phone, amounts, tab and
        // cached userInfobean change only through setuserInfo or the loginOut message.
        if (MyUserInfo.getInstace().getUserInfobean() != null) {
            String profile = MyUserInfo.getInstace().getUserInfobean().getProfile();
            username.setText(MyUserInfo.getInstace().getUserInfobean().getName());
            if (TextUtils.isEmpty(MyUserInfo.getInstace().getUserInfobean().getProfile())) {
                GlideUtil.LoadImg(context, R.mipmap.mine_head, userImg);
            } else {
                GlideUtil.circleCrop(context, profile, userImg);
            }
        }
    }

    /**
     * Delivered on the main thread, so views can be changed directly. Messages other than "login"
     * and "loginOut" are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap message) {
        if (message.message.equals("login")) {
            setuserInfo();
        } else if (message.message.equals("loginOut")) {
            // Re-reads the singleton rather than assigning null, so the cached copy follows
            // whatever MyUserInfo now holds. The tab icon and label keep their last values.
            userInfobean = MyUserInfo.getInstace().getUserInfobean();
            phone.setVisibility(View.GONE);
            username.setVisibility(View.GONE);
            noLogin.setVisibility(View.VISIBLE);
            GlideUtil.LoadImg(context, R.mipmap.mine_head, userImg);
            moneyTV.setText("0.00");
            day30MoneyTV.setText("0.00");
        }
    }

    @Override
    protected void initListener() {
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SettingActivity.class);
            }
        });
        // Gives the balance block a white rounded background with a shadow. The corner radius,
        // shadow size and both offsets are given in dp and converted to pixels for this screen.
        XSelector.shadowHelper() //创建阴影描边管理器
                .setShape(1) //阴影描边的形状
                .setBgColor(Color.parseColor("#FFFFFF")) //设置背景颜色
                .setShapeRadius(ScreenUtils.dip2px(context, 15)) //阴影描边的圆角
                .setShadowColor(Color.parseColor("#11E70012"))//设置阴影颜色
                .setShadowRadius(ScreenUtils.dip2px(context, 15)) //阴影描边的大小
                .setOffsetX(ScreenUtils.dip2px(context, 2)) //阴影描边偏移量
                .setOffsetY(ScreenUtils.dip2px(context, 2))
                .into(moneyll);
    }


    @OnClick({R.id.userRL, R.id.day30_money, R.id.order, R.id.tab2, R.id.share, R.id.service, R.id.moneyll})
    public void onViewClicked(View view) {
        // While the cached user is null, every tap goes to login instead of its own target.
        if (userInfobean == null) {
            startActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.userRL:
                if (MyUserInfo.getInstace().getUserInfobean() == null) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(UserInfoActivity.class);
                }

                break;
            case R.id.day30_money:
                startActivity(MonthlyIncomeActivity.class);
                break;
            case R.id.order:
                startActivity(OrderManageActivity.class);
                break;
            case R.id.tab2:
                // Status 3 opens the car page, and 2 or 0 opens the join-type choice. Any other
                // value, such as 1, opens the success screen with a fixed message in the "str"
                // extra.
                if (userInfobean.getAuth_status() == 3) {
                    startActivity(MyCarActivity.class);
                } else if (userInfobean.getAuth_status() == 2 || userInfobean.getAuth_status() == 0) {
                    startActivity(new Intent(context, JoinInTypeActivity.class));
                } else {
                    Intent intent = new Intent(context, JoinSuccessActivity.class);
                    intent.putExtra("str", "工作人员将在三个工作日内联系您");
                    startActivity(intent);
                }
                break;
            case R.id.share:
                // The share board needs server data, so it opens only after this request succeeds.
                getShareInfo();
                break;
            case R.id.service:
                // Opens the service agreement page, passing its address in the "url" extra.
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("url", Api.serviceAgreement);
                startActivity(intent);
                break;
            case R.id.moneyll:
                startActivity(MyBalanceActivity.class);
                break;
        }
    }

    private void getShareInfo() {
        // A GET with no parameters. The reply's data object supplies the logo, link, title and
        // description for the shared web page.
        HttpRequest.getRequets(Api.share, null, new JsonCallback<YsdResponse<JSONObject>>(context, true) {
            @Override
            public void onSuccess(Response<YsdResponse<JSONObject>> response) {
                super.onSuccess(response);

                UMImage thumb = new UMImage(context, response.body().data.getString("app_share_logo"));
                //分享内容
                UMWeb web = new UMWeb(response.body().data.getString("app_share_url"));
                web.setTitle(response.body().data.getString("app_share_title"));
                web.setThumb(thumb);
                web.setDescription(response.body().data.getString("app_share_description"));

                // The board lists four platforms. Tapping one starts a new ShareAction for that
                // platform with the same web object and umShareListener, so the branches differ
                // only in the platform passed.
                new ShareAction(context).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE).setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA media) {
                        if (media == SHARE_MEDIA.QQ) {
                            new ShareAction(context).setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(umShareListener).share();
                        } else if (media == SHARE_MEDIA.WEIXIN) {
                            new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(umShareListener).share();
                        } else if (media == SHARE_MEDIA.QZONE) {
                            new ShareAction(context).setPlatform(SHARE_MEDIA.QZONE).withMedia(web).setCallback(umShareListener).share();
                        } else if (media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                            new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(umShareListener).share();
                        }
                    }
                }).open();


            }
        });
    }

    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Runs a driver's home screen: while a login token exists, each resume asks the presenter for user
 * info, config, stats and a cloud token, and the presenter answers through the
 * HomePageContract.View callbacks below, which update the views. Starting or stopping order taking
 * goes through the presenter's orderTaking and comes back to orderTaking(int, String), which posts
 * or cancels two Handler tasks: a poll for a new order 5000 ms later and a ten-minute sound
 * reminder. EventBus messages feed the same start, stop and poll paths. A location callback
 * uploads the position, fetches the nearby list once and keeps the coordinates and city code in
 * public static fields.
 */
package com.evtefen.HomeUi;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.evtefen.Api;
import com.evtefen.InfoUi.WebActivity;
import com.evtefen.MineUi.OrderManageActivity;
import com.evtefen.MyUserInfo;
import com.evtefen.R;
import com.evtefen.adapter.MyBannerAdapter;
import com.evtefen.aliyun.NlsUtil;
import com.evtefen.bean.BannerBean;
import com.evtefen.bean.DataBoardBean;
import com.evtefen.bean.NearbyBean;
import com.evtefen.bean.NewOrderBean;
import com.evtefen.bean.UserInfobean;
import com.evtefen.contract.HomePageContract;
import com.evtefen.presenter.HomePagePresenter;
import com.evtefen.util.LocationUtil;
import com.evtefen.util.MPUtil;
import com.evtefen.util.MessageWrap;
import com.evtefen.widget.CertificationDialog;
import com.evtefen.widget.HasOrderDialog;
import com.evtefen.widget.PayBondDialog;
import com.example.bannerview.banner_view.BannerView;
import com.loper7.pricetextviewlibrary.PriceTextView;

import driver.com.baselibrary.baselibrary.BaseApp;
import driver.com.baselibrary.baselibrary.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * isStartGetOrder is the one flag for whether the driver is taking orders; the button, the
 * EventBus handler, getNewOrder and configinfo all read or set it.
 */
public class HomeFragment extends BaseFragment<HomePagePresenter> implements HomePageContract.View {


    @BindView(R.id.startOrderView)
    RelativeLayout startOrderView;
    @BindView(R.id.getOrderType)
    TextView getOrderType;
    @BindView(R.id.orderRecoder)
    TextView orderRecoder;
    @BindView(R.id.startOrder)
    TextView startOrder;
    @BindView(R.id.orderStatusTv)
    TextView orderStatusTv;
    @BindView(R.id.banner)
    BannerView bottomBanner;
    @BindView(R.id.emptyLL)
    LinearLayout emptyLL;
    @BindView(R.id.TopBanner)
    BGABanner topBanner;
    @BindView(R.id.waitImg)
    ImageView waitImg;
    @BindView(R.id.driverEvaluate)
    LinearLayout driverEvaluate;
    @BindView(R.id.driverEvaluate1)
    LinearLayout driverEvaluate1;
    @BindView(R.id.noLoginLL)
    LinearLayout noLoginLL;
    @BindView(R.id.completion_percent)
    PriceTextView completionPercent;
    @BindView(R.id.snatch_percent)
    PriceTextView snatchPercent;
    @BindView(R.id.score)
    PriceTextView score;

    /**
     * Gets every banner list appended to it; onResume requests banners only while it is empty.
     */
    List<BannerBean> topBannerDatas = new ArrayList<>();

    /**
     * Set when a stop is asked for by the button or an endJob message; the END_JOB callback then
     * speaks the income summary once and clears it, so other END_JOB callbacks stay silent.
     */
    private boolean isClike;

    RotateAnimation rotateAnimation;

    int height = 0;

    /**
     * Lets configinfo restore the taking state only on its first response that reports status 1;
     * cleared there.
     */
    boolean isFristOpen = true;
    boolean isStartUpLocation = true;

    @Override
    protected int getLayout() {
        return R.layout.home_fragment;
    }

    /**
     * True while taking orders; getNewOrder drops its result when this is false, and the button
     * sends END_JOB or START_JOB depending on it.
     */
    boolean isStartGetOrder;
    List<NearbyBean> list = new ArrayList<>();

    @Override
    protected void initView() {
        // Must be paired with the unregister in onDestroyView, or a second registration of the
        // same subscriber happens when the view is created again.
        EventBus.getDefault().register(this);
        mPresenter = new HomePagePresenter();
        mPresenter.attachView(this);
        // Only a session with a non-empty token asks for the order list.
        if (!TextUtils.isEmpty(BaseApp.token)) {
            mPresenter.getOrderList();
        }
    }

    @Override
    protected void initListener() {


        // Spins about the view's own centre (0.5 of its width and height), one linear turn every
        // 1000 ms, repeating until clearAnimation is called.
        rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        // The spinner stays hidden until order taking starts.
        waitImg.setVisibility(View.GONE);
        // Location updates start here with a 5000 ms interval and run until onDestroyView stops
        // them.
        setLocationCallBack(5000);
    }

    //第一次是否显示认证提示对话框
    static boolean isShowCertification;

    /**
     * The flag is static, so it outlives this fragment instance; getUserInfo sets it after showing
     * the certification dialog, and this setter lets other code reset it.
     */
    public static void setShowCertification(boolean showCertification) {
        isShowCertification = showCertification;
    }

    private void startWaitAnimation() {
        waitImg.startAnimation(rotateAnimation);
    }


    @Override
    public void getUserInfo(UserInfobean bean) {
        // The stored bean is what onViewClicked later checks for login and auth status.
        MyUserInfo.getInstace().setUserInfobean(bean);
        noLoginLL.setVisibility(View.GONE);
        driverEvaluate.setVisibility(View.VISIBLE);
        driverEvaluate1.setVisibility(View.VISIBLE);
        EventBus.getDefault().post(MessageWrap.getInstance("login"));
        // Auth status 0 gets the certification dialog at most once while the static flag stays
        // true.
        if(!isShowCertification&&bean.getAuth_status()==0){
            isShowCertification=true;
            CertificationDialog certificationDialog = new CertificationDialog(context);
            certificationDialog.show();
        }
    }

    @Override
    public void getBannerList(List<BannerBean> topBannerlist) {
        // A null list leaves the banner as it was.
        if (topBannerlist == null) {
            return;
        }
        topBannerDatas.addAll(topBannerlist);
        topBanner.setAdapter(new BGABanner.Adapter<ImageView, BannerBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, BannerBean model, int position) {
                Glide.with(context).load(model.getIcon()).into(itemView);
            }
        });
        // One empty caption per item keeps the tips list the same length as the data list passed
        // to setData.
        ArrayList<String> tips = new ArrayList<>();
        for (int i = 0; i < topBannerDatas.size(); i++) {
            tips.add("");
        }
        topBanner.setData(topBannerDatas, tips);
        topBanner.setDelegate(new BGABanner.Delegate<ImageView, BannerBean>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, BannerBean model, int position) {
                // Banners with event_type 2 do nothing on tap; any other type opens its param as a
                // URL in WebActivity.
                if (model.getEvent_type() == 2) {
                    return;
                }
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("title", "详情");
                intent.putExtra("url", model.getParam());
                startActivity(intent);
            }
        });
        // Only the size of the incoming list decides autoplay: one item turns it off, anything
        // else turns it on.
        if (topBannerlist.size() == 1) {
            topBanner.setAutoPlayAble(false);
        } else {
            topBanner.setAutoPlayAble(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume with a token refreshes user info, config and stats; the cloud token is
        // fetched on the first resume or whenever the static aliyuntoken is still empty.
        if (!TextUtils.isEmpty(BaseApp.token)) {
            mPresenter.getUserinfo();
            mPresenter.configinfo();
            mPresenter.getDataBoard();
            if (isFristGetToken || TextUtils.isEmpty(aliyuntoken)) {
                mPresenter.getCloudToken(context);
                // Cleared as soon as the request is sent, so later resumes retry only while
                // aliyuntoken stays empty.
                isFristGetToken = false;
            }
        }
        // Banners are requested again on each resume until some have been stored.
        if (topBannerDatas.size() == 0) {
            mPresenter.getbanner();
        }
    }


    @OnClick({R.id.getOrderType, R.id.orderRecoder, R.id.todata, R.id.startOrder})
    public void onViewClicked(View view) {
        // 未登录，则去登录
        if (MyUserInfo.getInstace().getUserInfobean() == null || BaseApp.token.equals("")) {
            startActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            //  开始接单
            case R.id.startOrder:
                // Status 0 opens the certification dialog, 1 reports review in progress, 2 reports
                // a failed review; any other value may toggle taking.
                if (MyUserInfo.getInstace().getUserInfobean().getAuth_status() == 0) {
                    CertificationDialog certificationDialog = new CertificationDialog(context);
                    certificationDialog.show();
                } else if (MyUserInfo.getInstace().getUserInfobean().getAuth_status() == 1) {
                    showError("您的认证信息正在审核中...");
                } else if (MyUserInfo.getInstace().getUserInfobean().getAuth_status() == 2) {
                    showError("认证失败，请重新认证");
                } else {
                    // Sends END_JOB when already taking and START_JOB otherwise; the views change
                    // only when the presenter calls orderTaking back. isClike is set only for a
                    // stop, so that callback speaks the summary.
                    mPresenter.orderTaking(isStartGetOrder ? END_JOB : START_JOB);
                    if (isStartGetOrder) {
                        isClike = true;
                    }
                }
                break;
            case R.id.orderRecoder:
                startActivity(OrderRecordActivity.class);
                break;
            //  切换订单类型
            case R.id.getOrderType:
                startActivity(OrderPatternActivity.class);
                break;
            //  司机数据统计
            case R.id.todata:
                startActivity(DataBoardActivity.class);
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap) {
        // Logging out resets the idle views and cancels both handler tasks locally, without any
        // presenter call.
        if (messageWrap.message.equals("loginOut")) {
            noLoginLL.setVisibility(View.VISIBLE);
            driverEvaluate.setVisibility(View.GONE);
            driverEvaluate1.setVisibility(View.GONE);
            startOrder.setText("开始接单");
            waitImg.clearAnimation();
            waitImg.setVisibility(View.GONE);
            orderStatusTv.setText("  空闲中，点击“开始接单”，可收听附近订单");
            isStartGetOrder = false;
            handler.removeCallbacks(runnable);//将任务从队列中移除
            handler.removeCallbacks(tenMinutes);//将任务从队列中移除
        } else if (messageWrap.message.equals("endJob")) {
            // Treated like a manual stop, including the spoken income summary.
            mPresenter.orderTaking(END_JOB);
            isClike = true;
        } else if (messageWrap.message.equals("startJob")) {
            // Ignored while already taking, so the poll and reminder tasks are not posted twice.
            if (!isStartGetOrder) {
                mPresenter.orderTaking(START_JOB);
            }
        } else if (messageWrap.message.equals("start")) {
            // Re-arms one poll 5000 ms later, restarting the loop that getNewOrder leaves stopped
            // after it opens an order.
            handler.postDelayed(runnable, getOrderTime);
        }
    }

    /**
     * @param type 0 结束抢单  1开始抢单
     */
    @Override
    public void orderTaking(int type, String income) {
        // Start: sets the flag, shows the spinner, plays a sound, posts the first poll after 5000
        // ms and the first reminder after 10 × 60 × 1000 = 600000 ms.
        if (type == START_JOB) {
            isStartGetOrder = true;
            startOrder.setText("停止接单");
            startWaitAnimation();
            waitImg.setVisibility(View.VISIBLE);
            orderStatusTv.setText("  听单中，正在为您推送收听附近订单");
            MPUtil.showSound(context, "startjob.mp3");
            handler.postDelayed(runnable, getOrderTime);
            handler.postDelayed(tenMinutes, 10 * 60 * 1000);//10分钟后开始周期提醒

        } else if (type == END_JOB) {
            isStartGetOrder = false;
            startOrder.setText("开始接单");
            waitImg.clearAnimation();
            waitImg.setVisibility(View.GONE);
            orderStatusTv.setText("  空闲中，点击“开始接单”，可收听附近订单");

            // Removing both tasks stops the loop; a poll already sent can still answer, but
            // getNewOrder then returns early because the flag is false.
            handler.removeCallbacks(runnable);//将任务从队列中移除
            handler.removeCallbacks(tenMinutes);//将任务从队列中移除
            //手动点击停止接单才会播报
            if (isClike) {
                NlsUtil.getInstance().startAudio(context, "下班啦，今天收入" + income + "元，好好休息，明天继续加油哦！");
                isClike = false;
            }
        } else if (type == 60003) {
            PayBondDialog payBondDialog = new PayBondDialog(context);
            payBondDialog.show();
        }
    }

    /**
     * These two values are both what is sent to the presenter and what orderTaking compares
     * against.
     */
    public static final int END_JOB = 0;
    public static final int START_JOB = 1;

    //循环进行获取新的订单
    /**
     * 1秒 = 1000  3秒 = 3000
     */
    public static final int getOrderTime = 5000;
    /**
     * Each post runs one poll and does not post itself again; getNewOrder re-posts it after an
     * empty answer, so polls are spaced 5000 ms plus the request time.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mPresenter.getNewOrder();
        }
    };
    //每大于10分钟提升一次抢单
    Runnable tenMinutes = new Runnable() {
        @Override
        public void run() {
            // Posting itself before playing the sound keeps the reminder repeating every 600000 ms
            // until removeCallbacks is called.
            handler.postDelayed(tenMinutes, 10 * 60 * 1000);//10分钟循环执行
            MPUtil.showSound(context, "ten.mp3");
        }
    };

    /**
     * The no-argument Handler uses the looper of the thread that creates the fragment, so both
     * tasks run on that thread.
     */
    Handler handler = new Handler();

    @Override
    public void getNewOrder(NewOrderBean data) {
        if (!isStartGetOrder) return;
        // A non-null order is spoken and opened in NewOrderActivity without re-posting the poll; a
        // null answer re-posts it.
        if (data != null) {
            // Type 1 is read as a real-time order; any other type as a booked order with its show
            // time before the start address.
            if (data.getType() == 1) {
                if (data.getPoints().size() == 0) {
                    NlsUtil.getInstance().startAudio(context, "实时订单:" + data.getStart_address() + "到" + data.getEnd_address() + "," + data.getGoods() + ",预计运费" + data.getEstimated_price() + "元");
                } else {
                    String pointStr = "";
                    // For waypoints A and B, pointStr becomes ",A,B", so the spoken text has
                    // "途径点2个," followed by ",A,B".
                    for (int j = 0; j < data.getPoints().size(); j++) {
                        pointStr = pointStr + ("," + data.getPoints().get(j).getAddress());
                    }
                    NlsUtil.getInstance().startAudio(context, "实时订单:" + data.getStart_address() + "到" + data.getEnd_address() + ",途径点" + data.getPoints().size() + "个," + pointStr + "," + data.getGoods() + ",预计运费" + data.getEstimated_price() + "元");

                }
            } else {
                if (data.getPoints().size() == 0) {
                    NlsUtil.getInstance().startAudio(context, "预约订单:" + data.getShow_time() + data.getStart_address() + "到" + data.getEnd_address() + "," + data.getGoods() + ",预计运费" + data.getEstimated_price() + "元");

                } else {
                    String pointStr = "";
                    for (int j = 0; j < data.getPoints().size(); j++) {
                        pointStr = pointStr + ("," + data.getPoints().get(j).getAddress());
                    }
                    NlsUtil.getInstance().startAudio(context, "预约订单:" + data.getShow_time() + data.getStart_address() + "到" + data.getEnd_address() + ",途径点" + data.getPoints().size() + "个," + pointStr + "," + data.getGoods() + ",预计运费" + data.getEstimated_price() + "元");
                }
            }
            Intent intent = new Intent(context, NewOrderActivity.class);
            intent.putExtra("data", data);
            startActivity(intent);
        } else {
            handler.postDelayed(runnable, getOrderTime);
        }
    }

    @Override
    public void existOrder(boolean exist) {
        // Each call shows a dialog whose submit button closes it and opens OrderManageActivity.
        HasOrderDialog hasOrderDialog = new HasOrderDialog(context);
        hasOrderDialog.setSubmitListener(new HasOrderDialog.OnButtonClickListener() {
            @Override
            public void onClick(HasOrderDialog dialog) {
                dialog.dismiss();
                startActivity(OrderManageActivity.class);
            }
        });
        hasOrderDialog.show();

    }


    @Override
    public void configinfo(JSONObject configBean) {
        // Copies the service id and name into static fields on Api for other code to read.
        Api.SERVICE_ID = configBean.getLong("service_id");
        Api.TERMINAL_NAME = configBean.getString("service_name");

        if (isStartUpLocation) {
            configBean.getInteger("vehicle_owner_position_time").intValue();
            isStartUpLocation = false;
        }

        //app又后台进入前台获取司机状态
        if (configBean.getIntValue("order_taking_status") == 1 && isFristOpen) {
            if (isStartGetOrder) {
                isFristOpen = false;
                return;
            }
            isStartGetOrder = true;
            isFristOpen = false;
            startOrder.setText("停止接单");
            startWaitAnimation();
            MPUtil.showSound(context, "startjob.mp3");
            waitImg.setVisibility(View.VISIBLE);
            orderStatusTv.setText("  听单中，正在为您推送收听附近订单");
            handler.postDelayed(runnable, getOrderTime);
            handler.postDelayed(tenMinutes, 10 * 60 * 1000);//10分钟后开始周期提醒
        }
    }

    //    第一次加载请求附近反馈
    int nearbyLoadCount = 0;

    @Override
    public void nearbyListPage(List<NearbyBean> nearbyBeans) {
        // The list is replaced rather than appended; an empty result shows emptyLL and hides the
        // banner.
        list.clear();
        list.addAll(nearbyBeans);
        if (list.size() == 0) {
            emptyLL.setVisibility(View.VISIBLE);
            bottomBanner.setVisibility(View.GONE);
        } else {
            emptyLL.setVisibility(View.GONE);
            bottomBanner.setVisibility(View.VISIBLE);
            MyBannerAdapter myBannerAdapter = new MyBannerAdapter(getActivity(), R.layout.home_page_order_item, nearbyBeans);
            bottomBanner.setAdapter(myBannerAdapter);
            bottomBanner.setAutoPlaying(true);
            // Tapping anywhere on the banner opens the login screen.
            bottomBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(LoginActivity.class);
                }
            });
        }
    }

    @Override
    public void getDataBoard(DataBoardBean data) {
        // A value of exactly "0" is shown as "0.0%"; any other string is shown as sent.
        if (data.getCompletion_percent().equals("0")) {
            completionPercent.setText("0.0%");
        } else {
            completionPercent.setText(data.getCompletion_percent());
        }
        if (data.getSnatch_percent().equals("0")) {
            snatchPercent.setText("0.0%");
        } else {
            snatchPercent.setText(data.getSnatch_percent());
        }
        // Concatenating with "" turns the score into text whatever its type.
        score.setText(data.getScore() + "");

    }

    //是否第一次拿到cloudtoken
    boolean isFristGetToken = true;

    //云端token
    public static String aliyuntoken = "";

    public static String CityCode = "";

    @Override
    public void nologin() {

        // An implicit Intent by action name, resolved through an intent filter, unlike the
        // class-based startActivity calls elsewhere here.
        Intent intent = new Intent("LoginActivity");//Intent是Android程序中各组件之间进行交互的一种重要方式
        intent.putExtra("nologin", true);
        startActivity(intent);
    }

    private LocationUtil locationUtil;

    /**
     * intervalMs is passed straight to startLocate. initListener uses 5000.
     */
    private void setLocationCallBack(int intervalMs) {

        /**
         * 定位通用类
         */
        locationUtil = new LocationUtil();
        // Runs on every fix: uploads the position when logged in, fetches the nearby list only on
        // the first fix, then stores city code and coordinates in the statics.
        locationUtil.setLocationCallBack(new LocationUtil.ILocationCallBack() {
            @Override
            public void callBack(String address, double lat, double lgt, AMapLocation aMapLocation) {
                /**上传信息给服务器*/
                if (!TextUtils.isEmpty(BaseApp.token)) {
                    mPresenter.updateLocation(lat, lgt, address);
                }

                // 请求附近反馈一次
                if (nearbyLoadCount == 0) {
                    mPresenter.getNearList(lat, lgt);
                    nearbyLoadCount++;
                }
                CityCode = aMapLocation.getCityCode();
                MyLocation_LAT = lat;
                MyLocation_LgT = lgt;
            }
        });
        locationUtil.startLocate(context, intervalMs);
    }

    /**
     * 得到当前纬度
     **/
    public static double MyLocation_LAT = 0.0;
    /**
     * 得到当前经度
     **/
    public static double MyLocation_LgT = 0.0;


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // The polls, the reminder and the location updates end with the view; they use its
        // presenter, which BaseFragment releases here.
        handler.removeCallbacks(runnable);
        handler.removeCallbacks(tenMinutes);
        locationUtil.stopLocate();

    }

}

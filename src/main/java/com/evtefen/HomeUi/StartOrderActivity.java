/*
 * Walks a driver through one order's trip after pickup: loading at the start, going to the
 * destination through any waypoints, arriving, and unloading. Each step runs the same way. The
 * confirm button calls the presenter, the presenter's callback fetches the order again, and
 * getOrderinfo redraws the screen from the new status. A Handler runs two loops. One counts
 * waiting time while the driver loads or unloads. The other polls the order every five seconds
 * until loading is done, and leaves the screen if the order is cancelled. EventBus carries
 * tracking start and stop messages out and distance updates in.
 */
package com.evtefen.HomeUi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.bumptech.glide.Glide;
import com.evtefen.Api;
import com.evtefen.MineUi.OrderManageActivity;
import com.evtefen.R;
import com.evtefen.adapter.PathWayAdapter;
import com.evtefen.bean.OrderDetail;
import com.evtefen.contract.StartOrderContract;
import com.evtefen.presenter.StartOrderPresenter;
import com.evtefen.util.MessageWrap;
import com.evtefen.util.PictureSelectorUtil;
import com.evtefen.widget.LoadingOrUnLoadingPop;
import com.jaeger.library.StatusBarUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;

import driver.com.baselibrary.baselibrary.base.BaseMVPActivity;
import driver.com.baselibrary.baselibrary.callback.HttpRequest;
import driver.com.baselibrary.baselibrary.callback.JsonCallback;
import driver.com.baselibrary.baselibrary.callback.YsdResponse;
import driver.com.baselibrary.baselibrary.util.Utils;
import driver.com.baselibrary.baselibrary.weight.topmessage.BarUtil;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 出发页面
 */

public class StartOrderActivity extends BaseMVPActivity<StartOrderPresenter> implements StartOrderContract.View, LoadingOrUnLoadingPop.LoadingOrUnLoadingInterFace, INaviInfoCallback {


    @BindView(R.id.distanceTV)
    TextView distanceTV;

    @BindView(R.id.start_address)
    TextView startAddress;

    @BindView(R.id.startadsDetail)
    TextView startadsDetail;

    @BindView(R.id.end_address)
    TextView endAddress;

    @BindView(R.id.endadsDetail)
    TextView endadsDetail;

    @BindView(R.id.overtime)
    TextView overtime;

    @BindView(R.id.ok)
    Button ok;

    @BindView(R.id.titleTV)
    TextView titleTV;

    @BindView(R.id.topView)
    View view;

    @BindView(R.id.goodsImgLL)
    LinearLayout goodsImgll;

    @BindView(R.id.goodsImg)
    ImageView goodsImg;

    @BindView(R.id.remake)
    TextView remake;

    @BindView(R.id.rightTv)
    TextView rightTv;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.typename)
    TextView typename;

    @BindView(R.id.money)
    TextView money;

    @BindView(R.id.time)
    TextView time;

    @BindView(R.id.topTips)
    TextView topTips;

    @BindView(R.id.chronometer)
    TextView timetv;

    /**
     * Request code for the start-loading or final-unloading photo. Waypoint photos use 456
     * instead, chosen by hasPoint when the picture is clicked.
     */
    int IMG_REQUEST = 901;
    /**
     * File path of the photo for status 3 or 5. getOrderinfo clears it, so each state needs a new
     * photo.
     */
    String LoadingUlr;
    /**
     * File path of the photo for the current waypoint's load or unload. getOrderinfo clears it
     * too.
     */
    String PointImas;
    /**
     * True only while status is 4 and some waypoint's load_status is neither 2 nor 4. The confirm
     * button then acts on that waypoint instead of heading to the destination.
     */
    boolean hasPoint;
    int pointId = -1;//当前在哪个装卸货点
    int free_wait_time;
    int pointLoadStatus = -1;//装卸货状态（ 0待开始 1装货中 2装货完成 3卸货中 4卸货完成）
    int pointStatus = -1;//0出发前往 1到达 2开始按照装卸货状态走
    /**
     * Navigation target latitude. It is 0 until a render sets it, which the rightTv check treats
     * as "no destination yet".
     */
    double lat;
    double lot;
    String cname;
    int status = 0;
    /**
     * Waiting seconds shown by timeRunable. It is seeded from the order's wait_time on every
     * render and grows by one each tick.
     */
    int miss = 0;
    /**
     * Backs pathWayAdapter directly, so it is cleared and refilled in place and never replaced.
     */
    List<OrderDetail.PointsBean> Pointlist = new ArrayList<>();
    OrderDetail orderDetail;
    /**
     * Latest order fetched by the status poll. It keeps its old value when a poll fails.
     */
    OrderDetail orderDetailStrtus;
    PathWayAdapter pathWayAdapter;
    String orderId;

    @Override
    protected void initListener() {

    }

    /**
     * Attaches the presenter and registers for EventBus before anything can post to this screen.
     * initData later uses the orderId read here, so it must run after this method.
     */
    @Override
    protected void initView() {
        mPresenter = new StartOrderPresenter();
        mPresenter.attachView(this);
        EventBus.getDefault().register(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        // Sizes the top spacer view to the status bar height, because the status bar is made
        // translucent above it.
        ViewGroup.MarginLayoutParams mParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        mParams.height = BarUtil.getStatusBarHeight(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        pathWayAdapter = new PathWayAdapter(this, R.layout.channel_adress_item, Pointlist);
        recyclerView.setAdapter(pathWayAdapter);
        view.setLayoutParams(mParams);
        orderId = getIntent().getStringExtra("orderId");
        setReceiver();
    }

    /**
     * Listens for the cancel broadcast for as long as the screen lives. onDestroy unregisters it.
     */
    public void setReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.evtefen.cancel");
        registerReceiver(myReceiver, filter);
    }

    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a broadcast whose "id" extra matches this order acts. It opens the order list
            // at position 2 and closes this screen.
            if (intent.getStringExtra("id").equals(orderId)) {
                Intent intent2 = new Intent(context, OrderManageActivity.class);
                intent2.putExtra("position", 2);
                startActivity(intent2);
                finish();
            }
        }
    };

    @Override
    protected void initData() {
        mPresenter.getOrderInfo(orderId);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_start_order;
    }

    /**
     * Every button action depends on the state that getOrderinfo last drew. Nothing changes
     * locally; each presenter call ends in a callback that fetches the order again.
     */
    @OnClick({R.id.goodsImg, R.id.ok, R.id.telPhone, R.id.backImg, R.id.rightTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goodsImg:
                // The request code records which photo field the result fills: 456 fills PointImas
                // for a waypoint, and IMG_REQUEST fills LoadingUlr.
                if (hasPoint) {
                    PictureSelectorUtil.startCamera(this, 456);
                } else {
                    PictureSelectorUtil.startCamera(this, IMG_REQUEST);
                }
                break;
            case R.id.rightTv:
                // A zero latitude from HomeFragment counts as "location unknown". A target
                // latitude that is not positive counts as "no destination loaded yet".
                if (HomeFragment.MyLocation_LAT != 0) {
                    if (lat > 0) {
                        Poi start = new Poi("我的位置", new LatLng(HomeFragment.MyLocation_LAT, HomeFragment.MyLocation_LgT), "");
                        Poi end = new Poi(cname, new LatLng(lat, lot), "");
                        AmapNaviParams params = new AmapNaviParams(start, null, end, AmapNaviType.DRIVER);
                        // Opens the driving route page from the current position to the point in
                        // lat, lot and cname. This activity is passed as the navigation callback.
                        AmapNaviPage.getInstance().showRouteActivity(context, params, this);
                    } else {
                        showError("暂无目的地信息，请稍后");
                    }
                } else {
                    showError("获取当前位置信息失败");
                }
                break;
            case R.id.ok:
                // Status 3 needs a photo before it can complete loading, and status 5 needs one
                // before it can complete unloading.
                if (status == 3) {
                    if (TextUtils.isEmpty(LoadingUlr)) {
                        showError("请拍摄装车后的照片");
                        return;
                    }
                    mPresenter.completeLoading(orderId, new File(LoadingUlr));
                } else if (status == 4) {
                    // A waypoint moves through pointStatus 0, then 1, then 2. Each confirm press
                    // sends the next status with a label naming the waypoint. After that its
                    // pointLoadStatus decides the action: 0 asks whether to load or unload, while
                    // 1 and 3 need a photo and finish as 2 and 4.
                    if (hasPoint) {
                        if (pointStatus == 0) {
                            mPresenter.changePointStatus(orderId, pointId, "前往途径地" + pointName, 1);
                        } else if (pointStatus == 1) {
                            mPresenter.changePointStatus(orderId, pointId, "到达途径地" + pointName, 2);
                        } else {
                            if (pointLoadStatus == 0) {
                                new XPopup.Builder(this).asCustom(new LoadingOrUnLoadingPop(this, pointName).setLoadingOrUnLoadingInterFace(this)).show();
                            } else if (pointLoadStatus == 1) {
                                if (TextUtils.isEmpty(PointImas)) {
                                    showError("请拍摄装车后的照片");
                                    return;
                                }
                                mPresenter.changePointLoadStatus(orderId, pointId, 2, new File(PointImas));
                            } else if (pointLoadStatus == 3) {
                                if (TextUtils.isEmpty(PointImas)) {
                                    showError("请拍摄卸货后的照片");
                                    return;
                                }
                                mPresenter.changePointLoadStatus(orderId, pointId, 4, new File(PointImas));
                            }
                        }
                    } else {
                        mPresenter.goToEnd(orderId);
                    }
                } else if (status == 41) {
                    mPresenter.arriveEnd(orderId);
                } else if (status == 5) {
                    if (TextUtils.isEmpty(LoadingUlr)) {
                        showError("请拍摄卸货后的照片");
                        return;
                    }
                    mPresenter.completeUnloading(orderId, new File(LoadingUlr));
                }
                break;
            case R.id.telPhone:
                // tel is the start contact at status 3, the current waypoint's contact when there
                // is one, and otherwise the destination contact.
                Utils.call(tel, context);
                break;
            case R.id.backImg:
                finish();
                break;
        }
    }

    @Override
    public void getOrderinfo(OrderDetail detail) {
        Log.e("ok", " start trace_id = " + detail.getTrace_id());
        orderDetail = detail;
        LoadingUlr = "";
        PointImas = "";
        EventBus.getDefault().post(MessageWrap.getInstance2("开启鹰眼", detail.getTrace_id(), detail.getTerminal_id()));
        status = detail.getStatus();
        remake.setText(Html.fromHtml(TextUtils.isEmpty(detail.getGoods_remarks()) ? "无备注信息" : "<font color = '#E60012'>备注：</font>" + detail.getGoods_remarks()));
        typename.setText(orderDetail.getType_name());
        time.setText(orderDetail.getShow_time());
        money.setText("￥" + orderDetail.getEstimated_price());
        startAddress.setText(orderDetail.getStart_address());
        endAddress.setText(orderDetail.getEnd_address());
        startadsDetail.setText(detail.getStart_navigation_address());
        endadsDetail.setText(detail.getEnd_navigation_address());
        // Each refresh restarts the wait count from the server's wait_time, so the local count
        // cannot drift across renders.
        miss = detail.getWait_time();
        free_wait_time = detail.getFree_wait_time();
        // The photo area is hidden first, and only the photo-taking states show it again.
        goodsImgll.setVisibility(View.INVISIBLE);
        tel = detail.getStart_tel();
        if (status == 3) {
            // Starts the cancellation poll while loading at the start point. The check near the
            // end of this method stops it once status reaches 4.
            handler.postDelayed(runnable, 1);
            goodsImgll.setVisibility(View.VISIBLE);
            rightTv.setVisibility(View.GONE);
            timeorDistance(0);
            ok.setText("完成装货");
            titleTV.setText("完成装货");
            recyclerView.setVisibility(View.GONE);
        } else if (status == 4) {//前往目的地
            if (orderDetail.getPoints().size() != 0) {
                Pointlist.clear();
                Pointlist.addAll(orderDetail.getPoints());
                pathWayAdapter.setDatasize(orderDetail.getPoints().size());
                pathWayAdapter.notifyDataSetChanged();
                // Picks the first waypoint in list order whose load_status is not 2 or 4. Example:
                // points with load_status 2, 0, 0 select the second point and ignore the third.
                hasPoint = false;
                for (int i = 0; i < orderDetail.getPoints().size(); i++) {
                    OrderDetail.PointsBean pointsBean = orderDetail.getPoints().get(i);
                    if (pointsBean.getLoad_status() == 2 || pointsBean.getLoad_status() == 4) {
                        continue;
                    } else {
                        hasPoint = true;
                        tel = pointsBean.getTel();
                        pointLoadStatus = pointsBean.getLoad_status();
                        pointStatus = pointsBean.getStatus();
                        pointId = pointsBean.getId();
                        pointName = pointsBean.getAddress();
                        // The selected waypoint's contact, state, id, name and coordinates become
                        // the current target for the buttons and navigation.
                        this.pointsBean = pointsBean;
                        lat = pointsBean.getLatitude();
                        lot = pointsBean.getLongitude();
                        cname = pointsBean.getNavigation_address();
                        break;
                    }
                }
                // Every waypoint is finished, so the screen falls back to heading for the
                // destination. The waypoint list stays visible as a record.
                if (!hasPoint) {
                    tel = detail.getEnd_tel();
                    ok.setText("前往目的地");
                    titleTV.setText("前往目的地");
                    rightTv.setVisibility(View.VISIBLE);
                    lat = orderDetail.getEnd_latitude();
                    lot = orderDetail.getEnd_longitude();
                    cname = orderDetail.getEnd_navigation_address();
                    recyclerView.setVisibility(orderDetail.getPoints().size() == 0 ? View.GONE : View.VISIBLE);
                } else {
                    rightTv.setVisibility(View.VISIBLE);
                    if (pointStatus == 0) {
                        ok.setText("前往途径地" + pointName);
                        titleTV.setText("前往途径地");
                        recyclerView.setVisibility(View.VISIBLE);
                    } else if (pointStatus == 1) {
                        ok.setText("到达途径地" + pointName);
                        titleTV.setText("到达途径地");
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        rightTv.setVisibility(View.GONE);
                        if (pointLoadStatus == 0) {//未装货
                            timeorDistance(1);
                            ok.setText("请选择装卸货");
                            titleTV.setText("请选择装卸货");
                            recyclerView.setVisibility(View.VISIBLE);
                        } else if (pointLoadStatus == 1) {//装货中
                            timeorDistance(0);
                            ok.setText("完成装货");
                            titleTV.setText("完成装货");
                            recyclerView.setVisibility(View.GONE);
                            goodsImg.setImageResource(R.mipmap.toimg);
                            goodsImgll.setVisibility(View.VISIBLE);
                        } else if (pointLoadStatus == 3) {
                            timeorDistance(0);
                            ok.setText("完成卸货");
                            titleTV.setText("完成卸货");
                            recyclerView.setVisibility(View.GONE);
                            goodsImg.setImageResource(R.mipmap.toimg);
                            goodsImgll.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                hasPoint = false;
                ok.setText("前往目的地");
                titleTV.setText("前往目的地");
                rightTv.setVisibility(View.VISIBLE);
                lat = orderDetail.getEnd_latitude();
                lot = orderDetail.getEnd_longitude();
                cname = orderDetail.getEnd_navigation_address();
                recyclerView.setVisibility(View.GONE);
            }
        } else if (status == 41) {//到达目的地
            lat = orderDetail.getEnd_latitude();
            lot = orderDetail.getEnd_longitude();
            cname = orderDetail.getEnd_navigation_address();
            rightTv.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(orderDetail.getPoints().size() == 0 ? View.GONE : View.VISIBLE);
            tel = detail.getEnd_tel();
            timeorDistance(1);
            ok.setText("到达目的地");
            titleTV.setText("运输中");
        } else if (status == 5) {//完成卸货
            lat = orderDetail.getEnd_latitude();
            lot = orderDetail.getEnd_longitude();
            cname = orderDetail.getEnd_navigation_address();
            rightTv.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            goodsImg.setImageResource(R.mipmap.toimg);
            goodsImgll.setVisibility(View.VISIBLE);
            tel = detail.getEnd_tel();
            timeorDistance(0);
            ok.setText("完成卸货");
            titleTV.setText("完成卸货");
        }
        // Status 4 and later no longer need the cancellation poll, so it is removed.
        if (status >= 4) {
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    public void completeLoading() {
        timeorDistance(1);
        mPresenter.getOrderInfo(orderId);
    }

    @Override
    public void completeUnLoading() {
        timeorDistance(1);
        Intent intent = new Intent(this, CostConfirmeActivity.class);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
        finish();
    }

    @Override
    public void arriveEnd() {
        mPresenter.getOrderInfo(orderId);
    }

    @Override
    public void goToEnd() {
        mPresenter.getOrderInfo(orderId);
    }

    @Override
    public void arrivePoint() {
        // pointStatus still holds the value from the last render here. If it was already 2, the
        // load-or-unload chooser opens directly; otherwise the order is fetched again to move to
        // the next waypoint state.
        if (pointStatus == 2) {
            new XPopup.Builder(this).asCustom(new LoadingOrUnLoadingPop(this, pointName).setLoadingOrUnLoadingInterFace(this)).show();
        } else {
            mPresenter.getOrderInfo(orderId);
        }
    }

    @Override
    public void changePointLoadStatus() {
        mPresenter.getOrderInfo(orderId);
        // pointLoadStatus 1 or 3 at the last render means this change finished a load or an
        // unload. The wait timer therefore stops and the distance view returns.
        if (pointLoadStatus == 1 || pointLoadStatus == 3) {
            timeorDistance(1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled pickers. A result of 999 is passed back up as RESULT_OK and closes
        // this screen.
        if (RESULT_OK == resultCode) {
            if (requestCode == 999) {
                setResult(RESULT_OK);
                this.finish();
            } else if (requestCode == IMG_REQUEST) {
                List<LocalMedia> select = PictureSelector.obtainMultipleResult(data);
                // Only the first picked item is used, and a cropped path is preferred over the
                // original. The preview then replaces the placeholder image.
                LocalMedia localMedia = select.get(0);
                if (localMedia.isCut()) {
                    LoadingUlr = localMedia.getCutPath();
                } else {
                    LoadingUlr = localMedia.getPath();
                }
                Glide.with(context).load(new File(LoadingUlr)).into(goodsImg);
            } else if (requestCode == 456) {
                List<LocalMedia> select = PictureSelector.obtainMultipleResult(data);
                LocalMedia localMedia = select.get(0);
                if (localMedia.isCut()) {
                    PointImas = localMedia.getCutPath();
                } else {
                    PointImas = localMedia.getPath();
                }
                Glide.with(context).load(new File(PointImas)).into(goodsImg);
            }
        }
    }

    String pointName = "";
    OrderDetail.PointsBean pointsBean = null;

    @Override
    public void loading_pop() {
        timeorDistance(0);
        mPresenter.changePointLoadStatus(orderId, pointId, 1);
    }

    @Override
    public void unLoading_pop() {
        timeorDistance(0);
        mPresenter.changePointLoadStatus(orderId, pointId, 3);
    }

    String tel = "";

    Handler handler = new Handler();

    /**
     * Formats seconds as hh:mm:ss, with each part padded to two digits. Example: 3725 gives 1
     * hour, a remainder of 125, then 2 minutes and 5 seconds, so "01:02:05". Hours above 99 are
     * printed in full.
     */
    public String FormatMiss(int seconds) {
        String hour = seconds / 3600 > 9 ? seconds / 3600 + "" : "0" + seconds / 3600;
        String minute = (seconds % 3600) / 60 > 9 ? (seconds % 3600) / 60 + "" : "0" + (seconds % 3600) / 60;
        String second = (seconds % 3600) % 60 > 9 ? (seconds % 3600) % 60 + "" : "0" + (seconds % 3600) % 60;
        return hour + ":" + minute + ":" + second;
    }

    /**
     * Type 0 shows the wait clock with its free-minutes note and restarts timeRunable. It removes
     * the timer first so that two ticking loops never overlap. Any other type shows the driving
     * distance and stops the clock.
     */
    private void timeorDistance(int type) {
        if (type == 0) {//等待计费
            topTips.setText("累计等待时长（" + free_wait_time + "分钟内免费）");
            distanceTV.setVisibility(View.GONE);
            timetv.setVisibility(View.VISIBLE);
            handler.removeCallbacks(timeRunable);
            handler.postDelayed(timeRunable, 1);
        } else {
            topTips.setText("当前行驶");
            distanceTV.setVisibility(View.VISIBLE);
            timetv.setVisibility(View.GONE);
            handler.removeCallbacks(timeRunable);
            overtime.setVisibility(View.GONE);
        }
    }

    Runnable timeRunable = new Runnable() {
        @Override
        public void run() {
            // Stops ticking once the bound views are gone.
            if (overtime == null) return;
            miss = miss + 1;
            // The overtime notice appears once the count passes the free minutes. Example:
            // free_wait_time 10 gives 601 seconds. The notice is only hidden again by
            // timeorDistance.
            if (miss >= ((free_wait_time * 60) + 1)) {
                overtime.setVisibility(View.VISIBLE);
            }
            if (timetv != null) {
                timetv.setText(FormatMiss(miss));
            }
            handler.postDelayed(timeRunable, 1000);
        }
    };


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap) {
        // The distance arrives in metres as a string. It is shown in kilometres with one decimal
        // place, and anything under 0.1 km shows as 0. Example: "1234" gives 1.234, which shows as
        // "1.2KM".
        if (messageWrap.message.equals("distance")) {
            double m = Double.parseDouble(messageWrap.str);
            m = m / 1000;
            if (m < 0.1) m = 0;
            distanceTV.setText(changeDouble(m) + "KM");
        }
    }

    /**
     * DecimalFormat rounds half-even by default. The space in the pattern goes away because
     * Double.valueOf trims whitespace.
     */
    public double changeDouble(Double douVal) {//转成小数点后一位小数
        DecimalFormat decimalFormat = new DecimalFormat("0.0 ");//格式化成小数点后一位小数
        String p = decimalFormat.format(douVal);//格式化
        return Double.valueOf(p); //返回double值
    }

    /**
     * One poll step. getOrderStatus schedules the next one itself, so this loop repeats only
     * through that request's completion.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            getOrderStatus();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(MessageWrap.getInstance("停止鹰眼"));
        EventBus.getDefault().unregister(this);
        handler.removeCallbacks(timeRunable);
        handler.removeCallbacks(runnable);
        unregisterReceiver(myReceiver);
    }

    /**
     * Fetches the order directly rather than through the presenter, so getOrderinfo is not called
     * and the screen is not redrawn. Only the returned status is inspected.
     */
    private void getOrderStatus() {
        Map<String, String> map = new HashMap<>();
        map.put("id", orderId);
        HttpRequest.getRequets(Api.orderinfo, map, new JsonCallback<YsdResponse<OrderDetail>>() {
            @Override
            public void onSuccess(Response<YsdResponse<OrderDetail>> response) {
                super.onSuccess(response);
                orderDetailStrtus = response.body().data;
            }

            @Override
            public void onFinish() {
                // onFinish runs after both success and failure. After a failed request,
                // orderDetailStrtus keeps the last successful result, or null if there has been
                // none, and polling continues while the order is still loading (status below 4)
                // and this screen is not destroyed.
                super.onFinish();
                // Status 11, 1 or 10 ends the poll and opens the cancellation screen.
                if (orderDetailStrtus != null
                        && (orderDetailStrtus.getStatus() == 11 || orderDetailStrtus.getStatus() == 1 || orderDetailStrtus.getStatus() == 10)) {
                    handler.removeCallbacks(runnable);
                    Intent intent = new Intent(context, CancelSuccessActivity.class);
                    intent.putExtra("cancel", "");
                    startActivity(intent);
                    finish();
                } else {
                    if (handler != null && status < 4 && !isDestroyed()) {
                        handler.postDelayed(runnable, 5000);
                    }
                }
            }
        });
    }

    /**
     * The methods below exist only to satisfy INaviInfoCallback. No navigation event changes this
     * screen, and the three custom-view getters supply no views.
     */
    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onArriveDestination(boolean b) {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onStopSpeaking() {

    }

    @Override
    public void onReCalculateRoute(int i) {

    }

    @Override
    public void onExitPage(int i) {

    }

    @Override
    public void onStrategyChanged(int i) {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    @Override
    public View getCustomNaviView() {
        return null;
    }

    @Override
    public View getCustomMiddleView() {
        return null;
    }

    @Override
    public void onScaleAutoChanged(boolean b) {

    }

    @Override
    public void onNaviDirectionChanged(int i) {

    }

    @Override
    public void onDayAndNightModeChanged(int i) {

    }

    @Override
    public void onBroadcastModeChanged(int i) {

    }

}

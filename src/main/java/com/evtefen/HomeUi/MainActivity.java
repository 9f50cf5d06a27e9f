/*
 * Hosts the three bottom tabs and reacts to EventBus messages for logout, login, job start and
 * end, unread hints, and starting or stopping location tracking. Tracking runs in steps. A start
 * message stores terminalId and trackId and calls startTrack. On success, ServiceStatus sets the
 * track id, starts gathering and schedules runnable, which queries the driving distance. Each
 * result comes back through the TerminalInfo callback getDistance, which posts the distance as an
 * event and reschedules the query while isServiceRunning stays true. The activity also restores
 * the saved token at start, forwards activity results to the share SDK, and exits on two back
 * presses within 2 s.
 */
package com.evtefen.HomeUi;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.TrackParam;
import com.amap.api.track.query.entity.Point;
import com.amap.api.track.query.model.DistanceRequest;
import com.amap.api.track.query.model.DistanceResponse;
import com.evtefen.Api;
import com.evtefen.InfoUi.InfoFragment;
import com.evtefen.MineUi.MineFragment;
import com.evtefen.MyUserInfo;
import com.evtefen.R;
import com.evtefen.aliyun.NlsUtil;
import com.evtefen.util.MessageWrap;
import com.evtefen.util.RxPesUtil;
import com.evtefen.util.ServiceResult;
import com.evtefen.util.SimpleOnTrackLifecycleListener;
import com.evtefen.util.SimpleOnTrackListener;
import com.evtefen.util.TerminalInfo;
import com.jaeger.library.StatusBarUtil;
import com.next.easynavigation.constant.Anim;
import com.next.easynavigation.view.EasyNavigationBar;
import com.umeng.socialize.UMShareAPI;

import driver.com.baselibrary.baselibrary.BaseApp;
import driver.com.baselibrary.baselibrary.base.BaseMVPActivity;
import driver.com.baselibrary.baselibrary.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseMVPActivity implements ServiceResult, TerminalInfo {
    private static final String TAG = "MainActivity";
    /**
     * The fragment order must match names, normalIcon and selectIcon; index 1 is the messages tab
     * that setHintPoint(1, …) marks.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    private int[] normalIcon = {R.mipmap.home, R.mipmap.info, R.mipmap.mine};
    private int[] selectIcon = {R.mipmap.home_check, R.mipmap.info_check, R.mipmap.mine_check};
    EasyNavigationBar navigationBar;

    private static final String CHANNEL_ID_SERVICE_RUNNING = "CHANNEL_ID_SERVICE_RUNNING";
    private AMapTrackClient aMapTrackClient;
    private SimpleOnTrackLifecycleListener onTrackListener = new SimpleOnTrackLifecycleListener();
    private SimpleOnTrackListener simpleOnTrackListener = new SimpleOnTrackListener();
    /**
     * Both ids come from the start message and are reused by the stop call and by every distance
     * query.
     */
    private long terminalId;
    private long trackId;
    /**
     * Set to true only by ServiceStatus after a successful start and cleared on stop; it prevents
     * a second start and gates the distance polling loop.
     */
    private boolean isServiceRunning;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }


    @Override
    protected void initView() {
        JPushInterface.init(this);
        EventBus.getDefault().register(this);
        // Restores the token that LoginActivity saved, so tab requests carry it after a restart;
        // an empty string means no one is logged in.
        BaseApp.token = SPUtils.SPGetString(this, "token", "");
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        fragmentList.add(new HomeFragment());
        fragmentList.add(new InfoFragment());
        fragmentList.add(new MineFragment());
        String[] names = new String[]{"首页", "消息", "我的"};
        navigationBar = findViewById(R.id.navigationBar);
        navigationBar.titleItems(names)
                .selectTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
                .normalTextColor(Color.parseColor("#B0B3BF"))
                .normalIconItems(normalIcon)
                .navigationBackground(ContextCompat.getColor(context, R.color.white))
                .selectIconItems(selectIcon)
                .lineHeight(1)
                .canScroll(false)
                .mode(0)
                .addLayoutRule(1)
                .anim(Anim.BounceIn)
                .fragmentList(fragmentList)
                .fragmentManager(getSupportFragmentManager())
                .build();
        // A limit of 3 keeps all three tab fragments alive while switching, so none is rebuilt.
        navigationBar.getmViewPager().setOffscreenPageLimit(3);
        navigationBar.getmViewPager().setCurrentItem(0);
        RxPesUtil.rxPermission(this);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void initData() {
        // Both listeners report back to this activity through the ServiceResult and TerminalInfo
        // callbacks below; simpleOnTrackListener also gets the client so it can issue queries.
        aMapTrackClient = new AMapTrackClient(getApplicationContext());
        onTrackListener.setServiceResult(this);
        simpleOnTrackListener.setTerminalInfo(this);
        simpleOnTrackListener.setaMapTrackClient(aMapTrackClient);
        aMapTrackClient.setInterval(2, 20);
    }

    @Override
    protected void initListener() {
        Log.d(TAG, "initListener: " + JPushInterface.getRegistrationID(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap) {
        // LoginActivity posts "loginOut" when a session is rejected; here the cached user, the
        // in-memory token and the saved token are all cleared before showing the first tab.
        if (messageWrap.message.equals("loginOut")) {
            MyUserInfo.getInstace().setUserInfobean(null);
            BaseApp.token = "";
            SPUtils.SPutString(context, "token", "");
            navigationBar.getmViewPager().setCurrentItem(0);
        } else if (messageWrap.message.equals("tologin")) {
            startActivity(LoginActivity.class);
        } else if (messageWrap.message.equals("开启鹰眼")) {
            // str1 carries the terminal id and str the track id; parseLong throws
            // NumberFormatException if either is not numeric.
            terminalId = Long.parseLong(messageWrap.str1);
            trackId = Long.parseLong(messageWrap.str);
            if (!isServiceRunning) {
                TrackParam mTrackParam = new TrackParam(Api.SERVICE_ID, terminalId);
                // From Android O a foreground service must show a notification, so one is attached
                // only on those versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mTrackParam.setNotification(createNotification());
                }
                aMapTrackClient.startTrack(mTrackParam, onTrackListener);
                Log.e("ok", "terminalId = " + terminalId + " trackId= " + trackId);
            }
        } else if (messageWrap.message.equals("停止鹰眼")) {
            if (isServiceRunning) {
                // Clearing the flag and removing runnable before stopTrack keeps the distance loop
                // from scheduling itself again.
                isServiceRunning = false;
                handler.removeCallbacks(runnable);
                aMapTrackClient.stopTrack(new TrackParam(Api.SERVICE_ID, terminalId), onTrackListener);
            }
        } else if (messageWrap.message.equals("endJob")||messageWrap.message.equals("startJob")){
            navigationBar.getmViewPager().setCurrentItem(0);
        }else if (messageWrap.message.equals("noread")){
            // The value "1" shows the unread dot on tab 1; any other value hides it.
            if (messageWrap.str.equals("1")){
                navigationBar.setHintPoint(1,true);
            }else {
                navigationBar.setHintPoint(1,false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels a pending distance query so runnable does not fire after the activity is gone.
        handler.removeCallbacks(runnable);
        NlsUtil nlsUtil = NlsUtil.getInstance();
        nlsUtil.relaese();
    }

    @Override
    public void ServiceStatus(int status, String msg) {
        // SUCCESS and SUCCESS_AGAIN both mean the service is up. The stored trackId is applied
        // before startGather, and the first distance query runs 2000 ms later.
        if (status == SimpleOnTrackLifecycleListener.SUCCESS || status == SimpleOnTrackLifecycleListener.SUCCESS_AGAIN) {
            isServiceRunning = true;
            aMapTrackClient.setTrackId(trackId);
            aMapTrackClient.startGather(onTrackListener);
            getDistance(2000);
        } else if (status == SimpleOnTrackLifecycleListener.STOP_SUCCESS) {
            isServiceRunning = false;
            aMapTrackClient.stopGather(onTrackListener);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                }
            }, 2000);
        }
    }

    @Override
    public void collectLocationStatus(int status, String msg) {
        // Any other status retries startGather after 2 s; each new failure report schedules one
        // more retry.
        if (status == SimpleOnTrackLifecycleListener.SUCCESS || status == SimpleOnTrackLifecycleListener.SUCCESS_AGAIN || status == SimpleOnTrackLifecycleListener.STOP_SUCCESS) {

        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    aMapTrackClient.startGather(onTrackListener);
                }
            }, 2000);
        }
    }

    @Override
    public void createTerminal(boolean success, long tid, long trid) {
        if (success) {

            // A newly created terminal starts tracking on its own tid, and the same rule applies
            // for attaching a notification on Android O and later.
            TrackParam mTrackParam = new TrackParam(Api.SERVICE_ID, tid);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mTrackParam.setNotification(createNotification());
            }
            aMapTrackClient.startTrack(mTrackParam, onTrackListener);
        }
    }

    @Override
    public void getLocation(boolean success, Point point) {
        if (success) {
            Log.w(TAG, "getLocation: " + point.getLat() + "   " + point.getLng());
        }
    }

    @Override
    public void getDistance(boolean success, DistanceResponse distanceResponse) {
        if (success) {
            // The distance is posted as text under "distance" for any subscriber that shows it.
            EventBus.getDefault().post(MessageWrap.getInstance1("distance", distanceResponse.getDistance() + ""));
        } else {
            Toast.makeText(context, "查询行驶距离失败" + distanceResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
        }
        // This runs on failure too, so polling continues every 5000 ms until a stop clears the
        // flag. For example, with the service up at t, the first query runs at t+2 s, and each
        // later query runs about 5 s after the previous reply.
        if (isServiceRunning) {
            getDistance(5000);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public Notification createNotification() {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID_SERVICE_RUNNING, "app service", NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(notificationChannel);
            builder = new Notification.Builder(getApplicationContext(), CHANNEL_ID_SERVICE_RUNNING);
        } else {
            builder = new Notification.Builder(getApplicationContext());
        }
        Intent nfIntent = new Intent(this, MainActivity.class);
        nfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        builder.setContentIntent(PendingIntent.getActivity(this, 0, nfIntent, 0)).setSmallIcon(R.mipmap.ic_launcher).setContentTitle("猎鹰sdk运行中").setContentText("猎鹰sdk运行中");
        return builder.build();
    }

    //查询行驶距离
    Handler handler = new Handler();
    /**
     * Each run covers the span from 86400000 ms before now up to now, and reads terminalId and
     * trackId at run time, not at scheduling time.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            long endTime = System.currentTimeMillis();
            // last 24 hours
            long startTime = endTime - 86400000L;
            DistanceRequest distanceRequest = new DistanceRequest(Api.SERVICE_ID, terminalId, startTime, endTime, trackId);
            aMapTrackClient.queryDistance(distanceRequest, simpleOnTrackListener);
        }
    };

    /**
     * Reusing the one runnable lets a single removeCallbacks(runnable) cancel whatever query is
     * pending.
     */
    private void getDistance(int delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    /**
     * Starting at 0 means the first press always shows the hint, because the current time is far
     * more than 2000 ms past it.
     */
    private long currentBackPressedTime = 0;
    private static final int BACK_PRESSED_INTERVAL = 2000;

    /**
     * Presses at 10,000 ms and 11,500 ms exit the process, since the 1,500 ms gap is within 2,000.
     * Presses at 10,000 and 12,500 only show the hint again and restart the window.
     */
    @Override
    public void onBackPressed() {
        // 判断时间间隔
        if (System.currentTimeMillis() - currentBackPressedTime > BACK_PRESSED_INTERVAL) {
            currentBackPressedTime = System.currentTimeMillis();
            Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
        } else {// 退出程序
            System.exit(0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passing the result on lets the share SDK finish authorization flows whose results come
        // back to this activity.
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
    }

}

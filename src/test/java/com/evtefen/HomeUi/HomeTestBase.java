package com.evtefen.HomeUi;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.evtefen.MyUserInfo;
import com.evtefen.TestSupport;


import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import server.Driver;
import server.State;

import static org.robolectric.Shadows.shadowOf;

/** Shared by the home tab's tests: the seeded driver, located, with the screens it opens closed after each test. */
public abstract class HomeTestBase {
    static final String DRIVER = "13800138000";
    State state;
    Driver driver;
    Application app;
    final List<ActivityController<?>> opened = new ArrayList<>();
    /** Bytes of speech written to the AudioTrack, and prompt sounds handed to a MediaPlayer. */
    final AtomicInteger speech = new AtomicInteger(), sounds = new AtomicInteger();
    private final ShadowAudioTrack.OnAudioDataWrittenListener listener = (t, data, f) -> speech.addAndGet(data.length);

    @Before
    public void setUp() throws Exception {
        state = TestSupport.server();
        driver = state.driver(DRIVER);
        app = RuntimeEnvironment.getApplication();
        HomeFragment.aliyuntoken = "";
        HomeFragment.setShowCertification(false);
        MyUserInfo.getInstace().setUserInfobean(null);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowAudioTrack.addAudioDataListener(listener);
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            sounds.incrementAndGet();
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
    }

    @After
    public void tearDown() {
        ShadowAudioTrack.removeAudioDataListener(listener);
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).destroy();
    }

    /** Android's location, as the device reports it. */
    void locate(double lat, double lng) {
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(l);
    }

    <T extends Activity> T open(Class<T> c, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(c, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The logged-in driver's main screen at that place, once its user info has come. */
    MainActivity home(double lat, double lng) {
        TestSupport.login(state, DRIVER);
        locate(lat, lng);
        MainActivity main = open(MainActivity.class, null);
        TestSupport.waitFor(() -> MyUserInfo.getInstace().getUserInfobean() != null && driver.located);
        return main;
    }

    /** Near the seed's orders. */
    MainActivity home() {
        return home(31.23, 121.47);
    }

    /** Leaves the main screen and comes back (the home tab reloads the user info). */
    void reenterHome() {
        MyUserInfo.getInstace().setUserInfobean(null);
        opened.get(0).pause().resume();
        TestSupport.waitFor(() -> MyUserInfo.getInstace().getUserInfobean() != null);
    }

    /** Waits for the app to start that activity, skipping others started before it. */
    Intent started(Class<?> c) {
        Intent[] found = new Intent[1];
        TestSupport.waitFor(() -> {
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(c.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}

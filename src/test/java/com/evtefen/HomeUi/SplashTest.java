/*
 * Tests the launch path: the agreement dialog on first start, the splash banner's countdown, and
 * the move on to MainActivity. The "read" preference records acceptance. agreedSplash sets it and
 * waits for the three-second label, and each idle advances the main looper one second, so the
 * label goes 3, 2, 1 before MainActivity starts. Other tests cover skipping, a banner with no
 * image or no banner, back during the countdown, and tapping the banner.
 */
package com.evtefen.HomeUi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtefen.Api;
import com.evtefen.InfoUi.WebActivity;
import com.evtefen.R;
import com.evtefen.TestSupport;

import driver.com.baselibrary.baselibrary.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: the agreement on the first launch, then the splash banner and on to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private State state;

    @Before
    public void setUp() throws Exception {
        state = TestSupport.server();
    }

    @Test
    public void firstLaunchAgreement() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With read unset, the agreement dialog is the latest dialog and is showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.tv_read1).performClick();
        // Each link opens WebActivity; assertPage consumes that started intent so the next one can
        // be checked.
        assertPage(splash, Api.registrationAgreement, "用户协议", "用户注册协议");
        dialog.findViewById(R.id.tv_read2).performClick();
        assertPage(splash, Api.privacyAgreement, "隐私政策", "隐私政策");
        // Opening the documents leaves the dialog up; only tv_sure closes it and stores read.
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.tv_sure).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(SPUtils.SPGetBoolean(RuntimeEnvironment.getApplication(), "read", false));
        TestSupport.waitFor(() -> "跳过3秒".equals(label(splash)));

        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A second launch after acceptance shows no new dialog: the latest dialog is still the
        // first one.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        TestSupport.waitFor(() -> "跳过3秒".equals(label(second)));
    }

    @Test
    public void bannerCountsDownToMain() {
        SplashActivity splash = agreedSplash().get();
        ImageView im = splash.findViewById(R.id.im);
        TestSupport.waitFor(() -> im.getDrawable() != null);
        // Each one-second idle lowers the label by one; after the third, the splash finishes and
        // starts MainActivity.
        idle();
        assertEquals("跳过2秒", label(splash));
        idle();
        assertEquals("跳过1秒", label(splash));
        idle();
        Intent main = nextMain(splash);
        Robolectric.buildActivity(MainActivity.class, main).setup();
    }

    @Test
    public void skipOpensMain() {
        SplashActivity splash = agreedSplash().get();
        splash.findViewById(R.id.finish).performClick();
        nextMain(splash);
    }

    @Test
    public void bannerWithoutImageOrNoBannerGoesStraightOn() {
        // With banner 5 given an empty icon, and later with no banner 5 at all, the splash
        // finishes without a countdown and leaves the label empty.
        state.setBannerIcon(5, "");
        SPUtils.SPPutBoolean(RuntimeEnvironment.getApplication(), "read", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.waitFor(splash::isFinishing);
        nextMain(splash);
        assertEquals("", label(splash));

        state.removeBanners(5);
        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.waitFor(second::isFinishing);
        nextMain(second);
    }

    @Test
    public void backDuringTheCountdownOpensNothing() {
        ActivityController<SplashActivity> controller = agreedSplash();
        // Back, then destroying the screen, must stop the remaining ticks from starting
        // MainActivity.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        for (int i = 0; i < 3; i++) idle();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void tappedBannerOpensItsPageThenMain() {
        ActivityController<SplashActivity> controller = agreedSplash();
        SplashActivity splash = controller.get();
        // Tapping the image opens its page in WebActivity and halts the countdown, so three idle
        // seconds start nothing.
        splash.findViewById(R.id.im).performClick();
        Intent page = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(Api.serviceAgreement, page.getStringExtra("url"));
        assertEquals("服务说明", page.getStringExtra("title"));
        for (int i = 0; i < 3; i++) idle();
        assertNull(shadowOf(splash).getNextStartedActivity());

        controller.pause().stop();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        web.findViewById(R.id.backImg).performClick();
        assertTrue(web.isFinishing());
        // Coming back from the page resumes the splash, which goes straight on to MainActivity.
        controller.restart().start().resume();
        nextMain(splash);
    }

    /** A launch after the agreement was accepted, showing the banner's countdown. */
    private static ActivityController<SplashActivity> agreedSplash() {
        SPUtils.SPPutBoolean(RuntimeEnvironment.getApplication(), "read", true);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        TestSupport.waitFor(() -> "跳过3秒".equals(label(controller.get())));
        return controller;
    }

    private static void assertPage(Activity splash, String url, String bar, String title) throws Exception {
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("url"));
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals(bar, ((TextView) web.findViewById(R.id.titleTV)).getText().toString());
        // The WebView must have loaded exactly this URL.
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        // Reads the page from the URL itself and checks that its title element holds the expected
        // title.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<title>" + title + "</title>"));
        }
    }

    private static Intent nextMain(Activity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return next;
    }

    private static String label(Activity splash) {
        return ((TextView) splash.findViewById(R.id.finish)).getText().toString();
    }

    /** One second on; a runnable run late in a longer idle would post its next tick late. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}

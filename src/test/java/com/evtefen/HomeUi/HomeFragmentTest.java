/*
 * Tests the home tab of MainActivity through HomeTestBase, which logs in the seeded driver,
 * reports a device location and counts speech bytes and prompt sounds. The tests cover what the
 * tab loads, the one-time certification dialog, how location fixes reach the server, starting and
 * stopping order taking, refusals by certification state and the speech token. Driver fields such
 * as authStatus are set on the server before home() or reenterHome(), because the tab reads them
 * with the user info.
 */
package com.evtefen.HomeUi;

import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.evtefen.InfoUi.WebActivity;
import com.evtefen.R;
import com.evtefen.TestSupport;
import com.evtefen.aliyun.NlsUtil;
import com.evtefen.widget.CertificationDialog;
import com.evtefen.widget.PayBondDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.evtefen.TestSupport.text;
import static com.evtefen.TestSupport.topMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends HomeTestBase {

    @Test
    public void homeShowsBannersNearbyOrdersAndDataBoard() {
        MainActivity a = home();
        BGABanner top = a.findViewById(R.id.TopBanner);
        // Banners, the nearby order and the score fill asynchronously, so all three are awaited in
        // one condition.
        TestSupport.waitFor(() -> top.getItemCount() == 2 && a.findViewById(R.id.banner).getVisibility() == View.VISIBLE
                && "5.0".equals(text(a, R.id.score)));
        assertEquals(View.GONE, a.findViewById(R.id.emptyLL).getVisibility());
        View nearby = a.findViewById(R.id.banner);
        TestSupport.waitFor(() -> nearby.findViewById(R.id.start_address) != null);
        assertEquals("城东物流园", ((TextView) nearby.findViewById(R.id.start_address)).getText().toString());
        assertEquals("0.0%", text(a, R.id.completion_percent));
        top.setCurrentItem(0);
        top.getItemImageView(0).performClick();
        // The first top banner opens the web screen on the service agreement; the second starts
        // nothing.
        assertTrue(started(WebActivity.class).getStringExtra("url").endsWith("api/serviceAgreement"));
        top.setCurrentItem(1);
        top.getItemImageView(1).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void uncertifiedDriverSeesCertificationDialogOnce() {
        driver.authStatus = 0;
        home();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CertificationDialog);
        // Reentering reloads the user info, yet the dialog is not shown again; HomeTestBase resets
        // the shown flag only before each test.
        reenterHome();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void locationFixesAreSentAndOnlyTheFirstLoadsNearbyOrders() {
        MainActivity a = home(30.27, 120.15);
        // No order is near this place, so the empty view shows.
        TestSupport.waitFor(() -> a.findViewById(R.id.emptyLL).getVisibility() == View.VISIBLE);
        state.publishOrder(30.28, 120.16);
        locate(30.28, 120.16);
        idle(5);
        TestSupport.waitFor(() -> driver.latitude == 30.28 && driver.longitude == 120.16);
        // For one second of wall time the looper keeps being idled and the empty view must stay: a
        // later fix updates the server's position but does not reload nearby orders, though one is
        // now near.
        for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; idle(0)) {
            assertEquals(View.VISIBLE, a.findViewById(R.id.emptyLL).getVisibility());
        }
    }

    @Test
    public void paidDriverGoesOnlineAndStopsWithTodaysIncomeAnnounced() {
        state.markDepositPaid(DRIVER);
        MainActivity a = home(30.27, 120.15);
        // Waiting for the token lets the start-up sounds play before they are counted.
        TestSupport.waitFor(() -> !HomeFragment.aliyuntoken.isEmpty());
        int before = sounds.get();
        a.findViewById(R.id.startOrder).performClick();
        TestSupport.waitFor(() -> "停止接单".equals(text(a, R.id.startOrder)));
        assertTrue(driver.taking);
        // Going online plays a prompt sound and shows the waiting image but writes no speech; only
        // stopping writes speech.
        assertTrue(sounds.get() > before);
        assertEquals(View.VISIBLE, a.findViewById(R.id.waitImg).getVisibility());
        assertEquals(0, speech.get());
        a.findViewById(R.id.startOrder).performClick();
        TestSupport.waitFor(() -> "开始接单".equals(text(a, R.id.startOrder)) && speech.get() > 0);
        assertFalse(driver.taking);
        assertEquals(View.GONE, a.findViewById(R.id.waitImg).getVisibility());
    }

    @Test
    public void leavingTheMainScreenWhileTakingOrdersStopsPollsRemindersAndLocation() {
        state.markDepositPaid(DRIVER);
        MainActivity a = home(30.27, 120.15);
        a.findViewById(R.id.startOrder).performClick();
        TestSupport.waitFor(() -> "停止接单".equals(text(a, R.id.startOrder)));
        // The controller is taken out of opened so tearDown does not destroy it twice; eleven
        // minutes after a new fix must then play no prompt sound.
        opened.remove(0).pause().stop().destroy();
        int before = sounds.get();
        locate(30.28, 120.16);
        idle(11 * 60);
        assertEquals(before, sounds.get());
    }

    @Test
    public void takingOrdersIsRefusedUnderReviewRejectedOrUnpaid() {
        driver.authStatus = 1;
        MainActivity a = home();
        a.findViewById(R.id.startOrder).performClick();
        // authStatus 1 and 2 are refused with top messages; reenterHome makes the tab read the
        // changed status.
        assertEquals("您的认证信息正在审核中...", topMessage(a));
        driver.authStatus = 2;
        reenterHome();
        a.findViewById(R.id.startOrder).performClick();
        assertEquals("认证失败，请重新认证", topMessage(a));
        driver.authStatus = 3;
        reenterHome();
        a.findViewById(R.id.startOrder).performClick();
        // authStatus 3 without a paid deposit opens the deposit dialog instead, and order taking
        // stays off.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PayBondDialog);
        assertFalse(driver.taking);
        assertEquals("开始接单", text(a, R.id.startOrder));
    }

    @Test
    public void cloudTokenIsStoredWithTheStartSoundAndSpeechPlays() {
        MainActivity a = home();
        TestSupport.waitFor(() -> !HomeFragment.aliyuntoken.isEmpty());
        // The start sound has played by the time the token is stored, and speaking text writes
        // audio bytes.
        assertTrue(sounds.get() > 0);
        NlsUtil.getInstance().startAudio(a, "测试播报");
        TestSupport.waitFor(() -> speech.get() > 0);
    }
}

/*
 * Reaches AboutUSActivity the way a driver does, through the mine tab and settings. It checks the
 * customer phone, the dial intent, the update check and the feedback form against the State for
 * the logged-in driver. Mine.open gives the mine tab's fragment and Mine.next the screen a click
 * started, so each step waits on the one before. The empty-feedback test builds FeedBackActivity
 * on its own, since its check needs no navigation.
 */
package com.evtefen.MineUi;

import android.content.Intent;
import android.os.Looper;

import com.evtefen.R;
import com.evtefen.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;

import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    State state;

    @Before
    public void setUp() throws Exception {
        state = TestSupport.server();
        TestSupport.login(state, "13800138000");
    }

    /** Mine tab, settings, about: as the driver reaches the screen. */
    private AboutUSActivity openAbout() {
        MineFragment mine = Mine.open(true);
        Mine.click(mine.setting);
        SettingActivity setting = Mine.next(Mine.main, SettingActivity.class);
        Mine.click(setting.findViewById(R.id.aboutusRL));
        return Mine.next(setting, AboutUSActivity.class);
    }

    @Test
    public void aboutShowsAndDialsTheCustomerPhoneAndFindsNoUpdate() {
        AboutUSActivity about = openAbout();
        // The phone number is filled in after the screen opens, so the click waits for it; the
        // dial intent carries it as a tel: URI.
        TestSupport.waitFor(() -> "400-000-0000".equals(about.tvMobile.getText().toString()));
        Mine.click(about.findViewById(R.id.mobileRL));
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());

        Mine.click(about.findViewById(R.id.update));
        assertEquals("暂无升级信息", TestSupport.topMessage(about));
    }

    @Test
    public void feedbackIsSentFromAbout() {
        AboutUSActivity about = openAbout();
        Mine.click(about.findViewById(R.id.feedbackRL));
        FeedBackActivity feedback = Mine.next(about, FeedBackActivity.class);
        feedback.content.setText("接单提醒声音太小");
        // The counter shows characters typed out of 100, so the eight-character text gives 8/100.
        assertEquals("8/100", feedback.numberTV.getText().toString());
        Mine.click(feedback.findViewById(R.id.ok));
        TestSupport.waitFor(() -> "提交成功".equals(TestSupport.topMessage(feedback)));
        assertEquals(Collections.singletonList("接单提醒声音太小"), state.driver("13800138000").feedback);
        // The screen closes after the success message, so one simulated second is run before
        // checking that it is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void emptyFeedbackIsRefused() {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        Mine.click(feedback.findViewById(R.id.ok));
        assertEquals("请输入意见反馈", TestSupport.topMessage(feedback));
        // Empty input is refused on the screen: no feedback reaches the driver and the screen
        // stays open.
        assertTrue(state.driver("13800138000").feedback.isEmpty());
        assertFalse(feedback.isFinishing());
    }
}

/*
 * Checks one rule of each util helper: the phone number check, the amount input filter, card
 * number masking, how the track listener turns callback codes into service and gather statuses,
 * the list of recent months, and the countdown on the verification code button. Filter cases go
 * through type(), which builds a fresh field carrying only that filter and types key by key.
 */
package com.evtefen.util;

import android.os.Looper;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.track.ErrorCode.TrackListen;

import driver.com.baselibrary.baselibrary.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules of the utils that the login, wallet, profile and tracking jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void phoneCheck() {
        assertTrue(VerificationUtil.isMobileNO("13800138000"));
        assertTrue(VerificationUtil.isMobileNO("19912345678"));
        // Each wrong case is checked on its own: null, empty, a second digit of 2, ten or twelve
        // digits, a letter, and a leading space. The string is the assertion message, so a failure
        // names the case.
        for (String wrong : new String[]{null, "", "12800138000", "1380013800", "138001380001", "1380013800a", " 13800138000"}) {
            assertFalse(wrong, VerificationUtil.isMobileNO(wrong));
        }
    }

    @Test
    public void amountFilterKeepsMoneyOnly() {
        // At most two decimals are kept, so the third 5 is dropped. A second dot and a leading dot
        // are refused. A digit after a leading 0 is refused, so 01 stays 0, while 0.5 passes.
        assertEquals("12.05", type("12.055"));
        assertEquals("1.23", type("1.2.3"));
        assertEquals("5", type(".5"));
        assertEquals("0.5", type("0.5"));
        assertEquals("0", type("01"));
        EditText amount = field();
        amount.setText("1.05");
        // Deleting the dot from 1.05 is kept and leaves 105.
        amount.getText().delete(1, 2);
        assertEquals("105", amount.getText().toString());
    }

    @Test
    public void cardNumbersMasked() {
        // The first three and last four characters stay and the rest become stars. Eighteen
        // characters mask 11 and eight mask 1, but seven characters are masked entirely.
        assertEquals("110***********1234", HideDataUtil.hideCardNo("110101199001011234"));
        assertEquals("123*5678", HideDataUtil.hideCardNo("12345678"));
        assertEquals("*******", HideDataUtil.hideCardNo("1234567"));
    }

    @Test
    public void trackStatusesMapped() {
        final List<String> seen = new ArrayList<>();
        SimpleOnTrackLifecycleListener listener = new SimpleOnTrackLifecycleListener();
        listener.setServiceResult(new ServiceResult() {
            @Override
            public void ServiceStatus(int status, String msg) {
                seen.add("service " + status);
            }

            @Override
            public void collectLocationStatus(int status, String msg) {
                seen.add("gather " + status);
            }
        });
        // Twelve callbacks give eleven entries in call order, so one of the four start-track codes
        // reports nothing. Stopping gather reports 3 whether or not gather was running.
        listener.onBindServiceCallback(TrackListen.BIND_SUCCESS, "");
        listener.onStartTrackCallback(TrackListen.START_TRACK_SUCEE, "");
        listener.onStartTrackCallback(TrackListen.START_TRACK_SUCEE_NO_NETWORK, "");
        listener.onStartTrackCallback(TrackListen.START_TRACK_ALREADY_STARTED, "");
        listener.onStartTrackCallback(TrackListen.SERVICE_ID_ILLEGAL, "");
        listener.onStopTrackCallback(TrackListen.STOP_TRACK_SUCCE, "");
        listener.onStopTrackCallback(TrackListen.STOP_TRACK_TRACK_NOT_STARTED, "");
        listener.onStartGatherCallback(TrackListen.START_GATHER_SUCEE, "");
        listener.onStartGatherCallback(TrackListen.START_GATHER_ALREADY_STARTED, "");
        listener.onStartGatherCallback(TrackListen.START_GATHER_TRACK_NOT_STARTED, "");
        listener.onStopGatherCallback(TrackListen.STOP_GATHER_SUCCE, "");
        listener.onStopGatherCallback(TrackListen.GATHER_NOT_STARTED, "");
        assertEquals(Arrays.asList("service 1", "service 1", "service 2", "service 2019", "service 3", "service 2011",
                "gather 1", "gather 2", "gather 2008", "gather 3", "gather 3"), seen);
    }

    @Test
    public void recentMonthsNewestFirst() {
        // Index i is the current month less i, in YearMonth's year-month form, so 13 entries reach
        // back a full year to the same month.
        String[] months = Utils.getTime(13);
        assertEquals(13, months.length);
        for (int i = 0; i < months.length; i++) {
            assertEquals(YearMonth.now().minusMonths(i).toString(), months[i]);
        }
    }

    @Test
    public void codeButtonCountsDownThenReopens() {
        TextView button = new TextView(RuntimeEnvironment.getApplication());
        // A 60 second countdown in 1 second ticks. The first idle runs the start, which shows 60s
        // and disables the button.
        new CountDownTimerUtils(button, 60000, 1000).start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("60s后重新获取", button.getText().toString());
        assertFalse(button.isEnabled());
        // That is 61 one-second steps, one more than the 60 ticks, so the finish has run and the
        // button reopens.
        for (int i = 0; i < 61; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals("重新获取", button.getText().toString());
        assertTrue(button.isEnabled() && button.isClickable());
    }

    private static EditText field() {
        EditText amount = new EditText(RuntimeEnvironment.getApplication());
        // The field gets only the amount filter; this replaces any filters it had.
        amount.setFilters(new InputFilter[]{new CashierInputFilter()});
        return amount;
    }

    /** Types the keys one by one, as a keyboard would. */
    private static String type(String keys) {
        EditText amount = field();
        // Appending key by key calls the filter once per key, whereas setting the whole string
        // would filter it in one go.
        for (char key : keys.toCharArray()) {
            amount.getText().append(key);
        }
        return amount.getText().toString();
    }
}

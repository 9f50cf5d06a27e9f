/*
 * Tests the waiting-for-payment screen for an order in status 7 and the order-done screen that
 * follows. setUp logs the driver in, creates the order through TestSupport.orderAt, opens
 * WaitingForPaymentActivity on it, and waits until the total shows in yuan with two decimals. poll
 * advances the main looper five seconds, and done builds OrderDoneActivity from the intent the
 * payment screen started. Tests cover payment found by polling, polling paused in the background,
 * waiving the charge, and the done screen's continue and stop buttons.
 */
package com.evtefen.HomeUi;

import android.content.Intent;
import android.os.Looper;

import com.evtefen.R;
import com.evtefen.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Duration;

import server.Driver;
import server.Order;
import server.State;

import static com.evtefen.TestSupport.started;
import static com.evtefen.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Waiting for payment (status 7) and the order-done screen. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    private State state;
    private Order order;
    /**
     * Kept so tests can pause, stop and restart the payment screen.
     */
    private ActivityController<WaitingForPaymentActivity> controller;

    @Before
    public void setUp() throws Exception {
        state = TestSupport.server();
        TestSupport.login(state, "13800138000");
        order = state.order(TestSupport.orderAt(state, 0, 7));
        controller = TestSupport.orderScreen(WaitingForPaymentActivity.class, order.id);
        TestSupport.waitFor(() -> money(order.total()).equals(text(controller.get(), R.id.total_amount)));
    }

    private static String money(long cents) {
        // Cents to a plain two-place decimal string: 12345 gives 123.45 and 500 gives 5.00.
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    private OrderDoneActivity done() {
        return Robolectric.buildActivity(OrderDoneActivity.class, started(controller.get(), OrderDoneActivity.class)).setup().get();
    }

    private void poll() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    @Test
    public void thePaymentIsNoticedByPolling() {
        state.payOrder(order.id, false);
        poll();
        // The done screen reports the order's income figure, which the state computes apart from
        // its total.
        assertEquals("本单总收入" + money(order.income()) + "元", text(done(), R.id.tip1));
    }

    @Test
    public void pollingStopsInTheBackgroundAndGoesOnAfter() {
        // the driver switches away while a status request is out (its reply waits for the state)
        synchronized (state) {
            poll();
            controller.pause().stop();
        }
        // orderDetail being set means the reply to the request sent before stopping was handled
        // after the lock was released.
        TestSupport.waitFor(() -> controller.get().orderDetail != null);
        state.payOrder(order.id, true);
        poll();
        // Even after the payment and another interval, nothing may start while the screen is
        // stopped.
        TestSupport.settle();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        // Once resumed, the next poll finds the paid order and opens the done screen.
        controller.restart().resume();
        poll();
        done();
    }

    @Test
    public void forFreeWaivesTheCharge() {
        // Confirming the waive dialog marks the order forFree and still opens the done screen,
        // which notes the charge is not yet collected.
        controller.get().findViewById(R.id.rightTv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_submit).performClick();
        assertEquals("注意：本单还没完成收费，可通过订单管理—进行中页面进行收费", text(done(), R.id.tip1));
        assertTrue(order.forFree);
    }

    @Test
    public void orderDoneContinuesOrStopsTakingOrders() {
        Robolectric.buildActivity(MainActivity.class).setup();
        Driver driver = state.driver("13800138000");
        state.payOrder(order.id, false);
        poll();
        Intent next = started(controller.get(), OrderDoneActivity.class);
        // One started intent builds two done screens: getOrder switches taking orders on at the
        // server, ok switches it off.
        Robolectric.buildActivity(OrderDoneActivity.class, next).setup().get().findViewById(R.id.getOrder).performClick();
        TestSupport.waitFor(() -> driver.taking);
        Robolectric.buildActivity(OrderDoneActivity.class, next).setup().get().findViewById(R.id.ok).performClick();
        TestSupport.waitFor(() -> !driver.taking);
    }
}

/*
 * Covers how an open order screen learns that the shipper cancelled: the loading screen's own
 * polling, a poll reply that lands after that screen is gone, and a push routed to whichever
 * screen shows that order. setUp logs in the seeded driver; each test picks an order by status
 * with TestSupport.orderAt and cancels it on the server.
 */
package com.evtefen.HomeUi;

import android.content.Intent;
import android.os.Looper;

import com.evtefen.MineUi.OrderManageActivity;
import com.evtefen.R;
import com.evtefen.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import cn.jpush.android.api.JPushInterface;
import server.State;

import static com.evtefen.TestSupport.started;
import static com.evtefen.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The shipper cancels: noticed by the loading screen's polling, or pushed to the other order screens. */
@RunWith(RobolectricTestRunner.class)
public class CancelTest {

    private State state;

    @Before
    public void setUp() throws Exception {
        state = TestSupport.server();
        TestSupport.login(state, "13800138000");
    }

    /** The shipper's cancel as the JPush stand-in hands it to the app's receiver. */
    private static void push(long id) {
        // The payload gives the type and the order id as a string; the main looper is idled so the
        // receiver's work runs before the caller asserts.
        JPushInterface.deliverMessage(RuntimeEnvironment.getApplication(), "订单已取消", "货主已取消订单" + id,
                "{\"type\":\"cancel\",\"id\":\"" + id + "\"}");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadingScreenNoticesTheCancelByPolling() throws Exception {
        long id = TestSupport.orderAt(state, 0, 3);
        StartOrderActivity activity = TestSupport.orderScreen(StartOrderActivity.class, id).get();
        // Waiting for the button text means the details have loaded, so the cancel is seen by a
        // later poll rather than by the first load.
        TestSupport.waitFor(() -> "完成装货".equals(text(activity, R.id.ok)));
        state.cancelOrder(id);
        // Five seconds of main-looper time are advanced so a poll can run and see the cancel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = started(activity, CancelSuccessActivity.class);
        CancelSuccessActivity done = Robolectric.buildActivity(CancelSuccessActivity.class, next).setup().get();
        assertEquals("货主已取消该订单，您可以继续接单", text(done, R.id.tip));
    }

    @Test
    public void aLoadingScreenLeftWhileItsPollIsOutPollsNoMore() throws Exception {
        long id = TestSupport.orderAt(state, 0, 3);
        ActivityController<StartOrderActivity> controller = TestSupport.orderScreen(StartOrderActivity.class, id);
        StartOrderActivity activity = controller.get();
        TestSupport.waitFor(() -> "完成装货".equals(text(activity, R.id.ok)));
        // the poll goes out, and its reply waits for the server's state until the screen is gone
        synchronized (state) {
            // Holding the server state's lock keeps the poll's reply from being built while the
            // looper advances one millisecond to send the poll and the screen is destroyed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            controller.pause().stop().destroy();
        }
        // orderDetailStrtus turning non-null shows the reply was applied after destruction; the
        // cancel and five more seconds must then start no screen, so the destroyed screen polls no
        // more.
        TestSupport.waitFor(() -> activity.orderDetailStrtus != null);
        state.cancelOrder(id);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TestSupport.settle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void pushedCancelReturnsTheOpenScreenOfThatOrderToOrderManagement() throws Exception {
        long id = TestSupport.orderAt(state, 0, 6);
        ActivityController<CostConfirmeActivity> costs = TestSupport.orderScreen(CostConfirmeActivity.class, id);
        TestSupport.waitFor(() -> !text(costs.get(), R.id.total_amount).isEmpty());
        // A push for another order's id leaves this screen open.
        push(id + 1000);
        assertFalse(costs.get().isFinishing());
        costs.get().findViewById(R.id.ok).performClick();
        Intent waiting = started(costs.get(), WaitingForPaymentActivity.class);
        // The cost screen is destroyed before the payment screen is built, so the later push finds
        // only the payment screen showing the order.
        costs.pause().stop().destroy();
        WaitingForPaymentActivity activity = Robolectric.buildActivity(WaitingForPaymentActivity.class, waiting).setup().get();

        state.cancelOrder(id);
        push(id);
        // The cancel sends the payment screen to order management at position 2, and the destroyed
        // cost screen starts nothing.
        assertEquals(2, started(activity, OrderManageActivity.class).getIntExtra("position", 0));
        assertNull(shadowOf(costs.get()).getNextStartedActivity());
    }
}

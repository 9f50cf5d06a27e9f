/*
 * Covers new-order offers on the home screen, building on HomeTestBase for state, driver, the
 * speech counter, app and the helpers home, idle, started and open. online marks the deposit paid,
 * opens home, waits for the cloud token and switches to taking orders. offer then calls idle(5)
 * and takes the NewOrderActivity that polling has started, with the order as the serializable
 * "data" extra, and show opens that screen with the bean. The tests cover snatching an order,
 * closing an offer and then confirming one whose status changed meanwhile, and the dialog for an
 * order already running.
 */
package com.evtefen.HomeUi;

import android.content.Intent;

import com.evtefen.MineUi.OrderManageActivity;
import com.evtefen.R;
import com.evtefen.TestSupport;
import com.evtefen.bean.NewOrderBean;
import com.evtefen.widget.HasOrderDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Order;

import static com.evtefen.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NewOrderTest extends HomeTestBase {

    /** Online near the seed's orders, the cloud token in hand. */
    MainActivity online() {
        state.markDepositPaid(DRIVER);
        MainActivity a = home();
        TestSupport.waitFor(() -> !HomeFragment.aliyuntoken.isEmpty());
        a.findViewById(R.id.startOrder).performClick();
        // The app starts polling once the reply has come, not when the server has it.
        TestSupport.waitFor(() -> "停止接单".equals(text(a, R.id.startOrder)));
        return a;
    }

    NewOrderBean offer() {
        idle(5);
        return (NewOrderBean) started(NewOrderActivity.class).getSerializableExtra("data");
    }

    NewOrderActivity show(NewOrderBean bean) {
        return open(NewOrderActivity.class, new Intent(app, NewOrderActivity.class).putExtra("data", bean));
    }

    @Test
    public void publishedOrderIsAnnouncedShownAndSnatched() {
        online();
        // publishOrder at these coordinates, near the seed's orders, returns the new order's id.
        long id = state.publishOrder(31.23, 121.47);
        NewOrderBean bean = offer();
        assertEquals(id, bean.getId());
        TestSupport.waitFor(() -> speech.get() > 0);
        NewOrderActivity n = show(bean);
        assertEquals(bean.getStart_address(), text(n, R.id.startaddress));
        n.findViewById(R.id.ok).performClick();
        assertEquals(String.valueOf(id), started(ArriveAddressActivity.class).getStringExtra("orderId"));
        // A snatched order has status 2 and this driver's id on the server; the app passes the id
        // as a string to ArriveAddressActivity.
        assertEquals(2, state.order(id).status);
        assertEquals(driver.id, state.order(id).driverId);
        assertTrue(n.isFinishing());
    }

    @Test
    public void closingResumesPollingAndAnOrderTakenMeanwhileGivesTheServerMessage() {
        online();
        // The first offer comes from the seed and is only closed; polling must restart for the
        // second offer to arrive.
        NewOrderBean first = offer();
        show(first).findViewById(R.id.close).performClick();
        long id = state.publishOrder(31.23, 121.47);
        NewOrderBean second = offer();
        assertEquals(id, second.getId());
        // Setting status 2 before confirming makes the snatch fail: the toast carries the server's
        // message and the order's driver id stays different from this driver's.
        state.order(id).status = 2;
        show(second).findViewById(R.id.ok).performClick();
        TestSupport.waitFor(() -> "订单已被抢".equals(ShadowToast.getTextOfLatestToast()));
        assertNotEquals(driver.id, state.order(id).driverId);
    }

    @Test
    public void runningOrderShowsHasOrderDialogLeadingToOrderManagement() {
        Order o = state.order(state.publishOrder(31.23, 121.47));
        // Status 3 with this driver's id is a running order, which home finds on start and answers
        // with HasOrderDialog.
        o.status = 3;
        o.driverId = driver.id;
        home();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof HasOrderDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_submit).performClick();
        started(OrderManageActivity.class);
    }
}

/*
 * Drives the screen for heading to an order's loading address against the test server. setUp logs
 * the driver in, takes the seeded order with status 2 and opens its screen, then waits for the
 * start address so each test starts from loaded data. One test dials, navigates and confirms
 * arrival; the other cancels through the dialog.
 */
package com.evtefen.HomeUi;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.amap.api.navi.AmapNaviPage;
import com.evtefen.R;
import com.evtefen.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Order;
import server.State;

import static com.evtefen.TestSupport.started;
import static com.evtefen.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Heading to the loading address: an order the driver took (status 2). */
@RunWith(RobolectricTestRunner.class)
public class ArriveAddressTest {

    private State state;
    private Order order;
    private ArriveAddressActivity activity;

    @Before
    public void setUp() throws Exception {
        state = TestSupport.server();
        TestSupport.login(state, "13800138000");
        order = state.order(TestSupport.orderAt(state, 0, 2));
        activity = TestSupport.orderScreen(ArriveAddressActivity.class, order.id).get();
        // The screen fills from an asynchronous reply, so views are read only after the start
        // address matches the server's order.
        TestSupport.waitFor(() -> order.start.address.equals(text(activity, R.id.start_address)));
    }

    @Test
    public void showsCallsNavigatesAndArrives() {
        assertEquals(order.end.address, text(activity, R.id.end_address));
        activity.findViewById(R.id.telPhone).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:" + order.start.tel), dial.getData());

        // HomeFragment's location fields are static; a zero latitude counts as no fix, so
        // navigation is refused with a top message.
        HomeFragment.MyLocation_LAT = 0;
        activity.findViewById(R.id.rightTv).performClick();
        assertEquals("获取当前位置信息失败", TestSupport.topMessage(activity));
        HomeFragment.MyLocation_LAT = 31.2;
        HomeFragment.MyLocation_LgT = 121.4;
        activity.findViewById(R.id.rightTv).performClick();
        // With a fix, the navigation target is the loading address, checked by latitude to within
        // 1e-9.
        assertEquals(order.start.latitude, AmapNaviPage.getInstance().getLastParams().getEnd().getCoordinate().latitude, 1e-9);

        activity.findViewById(R.id.ok).performClick();
        assertEquals("" + order.id, started(activity, StartOrderActivity.class).getStringExtra("orderId"));
        // Confirming arrival moves the order from status 2 to 3 and passes its id as a string to
        // the loading screen.
        assertEquals(3, order.status);
    }

    @Test
    public void cancelAsksThenEndsTheOrder() {
        activity.findViewById(R.id.cancel).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.cancel2).performClick();
        Intent next = started(activity, CancelSuccessActivity.class);
        // The driver's cancel sets the order to status 1, and the success screen counts one cancel
        // today.
        assertEquals(1, order.status);
        CancelSuccessActivity done = Robolectric.buildActivity(CancelSuccessActivity.class, next).setup().get();
        assertEquals("您今日已取消1次订单", text(done, R.id.tip));
    }
}

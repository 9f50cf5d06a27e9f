/*
 * Checks OrderManageActivity: which screen a tap on an order opens for each status, and that the
 * finished tab pages ten at a time and asks again for a page whose request failed. open builds the
 * activity from an intent and waits until its list holds the expected count and refreshing has
 * stopped. tap lays out the RecyclerView so its rows exist, then clicks a row's detail view.
 * Server state and login are renewed before each test, and again for each status in the first
 * test.
 */
package com.evtefen.MineUi;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evtefen.Api;
import com.evtefen.HomeUi.ArriveAddressActivity;
import com.evtefen.HomeUi.CostConfirmeActivity;
import com.evtefen.HomeUi.MainActivity;
import com.evtefen.HomeUi.StartOrderActivity;
import com.evtefen.HomeUi.WaitingForPaymentActivity;
import com.evtefen.R;
import com.evtefen.TestSupport;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.State;

import static com.evtefen.TestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Order management, from the mine tab: both tabs, paging, and the screen a tap opens for each status. */
@RunWith(RobolectricTestRunner.class)
public class OrderManageTest {

    private State state;

    @Before
    public void setUp() throws Exception {
        state = TestSupport.server();
        TestSupport.login(state, "13800138000");
    }

    private static OrderManageActivity open(Intent intent, int rows) {
        OrderManageActivity activity = Robolectric.buildActivity(OrderManageActivity.class, intent).setup().get();
        SmartRefreshLayout refresh = activity.findViewById(R.id.srl);
        // Waiting on the count alone could return while the refresh is still running.
        TestSupport.waitFor(() -> activity.list.size() == rows && !refresh.isRefreshing());
        return activity;
    }

    private static void tap(OrderManageActivity activity, int row) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Without a layout pass the RecyclerView has no child views, and getChildAt would return
        // null.
        TestSupport.layout(list);
        list.getChildAt(row).findViewById(R.id.showDetail).performClick();
    }

    @Test
    public void mineTabOpensTheOrdersAndATapTheScreenOfTheStatus() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitFor(() -> main.findViewById(R.id.noLogin).getVisibility() == View.GONE);
        main.findViewById(R.id.order).performClick();
        // The intent the Mine tab started is captured once and reused to build a fresh
        // OrderManageActivity for each status.
        Intent manage = started(main, OrderManageActivity.class);

        // Parallel arrays: status 2 opens ArriveAddressActivity, 41 StartOrderActivity, 6
        // CostConfirmeActivity and 7 WaitingForPaymentActivity.
        int[] statuses = {2, 41, 6, 7};
        Class<?>[] screens = {ArriveAddressActivity.class, StartOrderActivity.class, CostConfirmeActivity.class, WaitingForPaymentActivity.class};
        for (int i = 0; i < statuses.length; i++) {
            // A new server for each status keeps exactly one order listed, so row 0 is always the
            // order just made.
            state = TestSupport.server();
            TestSupport.login(state, "13800138000");
            long id = TestSupport.orderAt(state, 0, statuses[i]);
            OrderManageActivity activity = open(manage, 1);
            tap(activity, 0);
            // orderId travels as a string extra, so the long id is compared as text.
            assertEquals("" + id, started(activity, screens[i]).getStringExtra("orderId"));
        }
    }

    @Test
    public void finishedTabPagesAndShowsTheDetail() throws Exception {
        // Eleven cancelled orders fill one page of ten plus one more on the next page.
        for (int i = 0; i < 11; i++) state.cancelOrder(TestSupport.orderAt(state, 0, 2));
        OrderManageActivity activity = open(new Intent(), 0);
        // Idling the main looper runs whatever the first load posted before the finished tab is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.doneRL).performClick();
        TestSupport.waitFor(() -> activity.list.size() == 10);
        SmartRefreshLayout srl = activity.findViewById(R.id.srl);
        // The first load-more fails; once it stops loading, a second one must still bring the
        // eleventh order, so a failed page is asked for again rather than skipped.
        TestSupport.failOnce(Api.getByPage);
        srl.autoLoadMore();
        TestSupport.waitFor(() -> !srl.isLoading());
        srl.autoLoadMore();
        TestSupport.waitFor(() -> activity.list.size() == 11);
        tap(activity, 0);
        // A finished order shows a dialog instead of starting a screen.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}

/*
 * Drives StartOrderActivity through an order's loading, way point and unloading steps against the
 * State from TestSupport.server(), reading the ok button's text as the current step. open() stores
 * a new order with the given way point count and status and opens its screen into the activity
 * field. step(), photo() and the assertions all work on that field. step() waits for one button
 * text, clicks, and waits for the next, so each call returns only once the screen has moved on.
 * The tracking test feeds two GPS fixes through the shadow LocationManager and checks the distance
 * the screen shows.
 */
package com.evtefen.HomeUi;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.evtefen.Api;
import com.evtefen.R;
import com.evtefen.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import server.Order;
import server.State;

import static com.evtefen.TestSupport.started;
import static com.evtefen.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Loading and unloading (status 3 to 5), with the way points and the distance travelled. */
@RunWith(RobolectricTestRunner.class)
public class StartOrderTest {

    private State state;
    private StartOrderActivity activity;

    @Before
    public void setUp() throws Exception {
        state = TestSupport.server();
        TestSupport.login(state, "13800138000");
        TestSupport.picture();
    }

    /**
     * Returns the stored Order, so tests assert on the same object whose status, points, remark
     * and images change as the steps are clicked.
     */
    private Order open(int points, int status) throws Exception {
        Order order = state.order(TestSupport.orderAt(state, points, status));
        activity = TestSupport.orderScreen(StartOrderActivity.class, order.id).get();
        return order;
    }

    /** Clicks ok once it shows the step, and waits for the next step. */
    private void step(String button, String next) {
        // Waiting first keeps the click from landing on an earlier step's button while the screen
        // is still updating.
        TestSupport.waitFor(() -> button.equals(text(activity, R.id.ok)));
        activity.findViewById(R.id.ok).performClick();
        TestSupport.waitFor(() -> next.equals(text(activity, R.id.ok)));
    }

    /** The goods photo (ButterKnife takes a click only once the looper ran after the last one). */
    private void photo() {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.goodsImg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadsDrivesAndUnloadsToTheCosts() throws Exception {
        Order order = open(0, 3);
        TestSupport.waitFor(() -> "完成装货".equals(text(activity, R.id.ok)));
        // Clicking before any photo is taken must be refused with a prompt, and the step must not
        // advance: the step() after photo() still expects 完成装货.
        activity.findViewById(R.id.ok).performClick();
        assertEquals("请拍摄装车后的照片", TestSupport.topMessage(activity));
        photo();
        step("完成装货", "前往目的地");
        step("前往目的地", "到达目的地");
        step("到达目的地", "完成卸货");
        photo();
        // After the unloading photo there is no next button text to wait for: this click starts
        // CostConfirmeActivity with the order id as a string extra.
        activity.findViewById(R.id.ok).performClick();
        assertEquals("" + order.id, started(activity, CostConfirmeActivity.class).getStringExtra("orderId"));
        assertEquals(6, order.status);
    }

    @Test
    public void wayPointIsReachedAndLoadedWithAPhoto() throws Exception {
        Order.Point point = open(1, 4).points.get(0);
        TestSupport.waitFor(() -> ("前往途径地" + point.address).equals(text(activity, R.id.ok)));
        // Forces a layout pass so the way point row is bound and its address view exists for
        // text() to read.
        TestSupport.layout(activity.findViewById(R.id.recyclerView));
        assertEquals(point.address, text(activity, R.id.address));

        step("前往途径地" + point.address, "到达途径地" + point.address);
        // Leaving for a way point records that button's text as the point's remark.
        assertEquals("前往途径地" + point.address, point.remark);
        step("到达途径地" + point.address, "请选择装卸货");
        activity.findViewById(R.id.ok).performClick();
        assertEquals("您已到达" + point.address + "，请选择", text(activity, R.id.text));
        // Choosing loading in the arrival prompt sets loadStatus to 1; finishing loading with a
        // photo then moves it to 2 and stores one image.
        activity.findViewById(R.id.loadingLL).performClick();
        TestSupport.waitFor(() -> "完成装货".equals(text(activity, R.id.ok)));
        assertEquals(1, point.loadStatus);
        photo();
        step("完成装货", "前往目的地");
        assertEquals(2, point.loadStatus);
        assertEquals(1, point.images.size());
    }

    @Test
    public void showsTheDistanceTravelledFromTracking() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The two fixes differ by 0.01° of latitude at the same longitude, about 1.11 km, which
        // the screen must show as 1.1KM.
        fix(locations, 31.20);
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.waitFor(() -> Api.SERVICE_ID != 0);
        open(0, 41);
        TestSupport.waitFor(() -> "到达目的地".equals(text(activity, R.id.ok)));
        // Runs three simulated seconds of main-looper tasks with only the first fix in place,
        // before the position moves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        fix(locations, 31.21);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("1.1KM", text(activity, R.id.distanceTV));
    }

    /**
     * Longitude stays at 121.47 so only latitude changes, and the current time stamp gives each
     * fix a fresh time.
     */
    private static void fix(LocationManager locations, double latitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(121.47);
        location.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(location);
    }
}

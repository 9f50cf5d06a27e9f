/*
 * Checks that StartOrderActivity, opened for an order in status 3 assigned to the base class's
 * driver, posts one notification while tracking. It must show 1.1KM once the fix moves from 31.23
 * to 31.24, 0.01° of latitude or about 1.11 km, and remove the notification once destroyed.
 */
package com.evtefen.HomeUi;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.evtefen.Api;
import com.evtefen.R;
import com.evtefen.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Order;

import static com.evtefen.TestSupport.text;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrackingTest extends HomeTestBase {

    @Test
    public void startOrderTracksTheDriveAndGetsTheDistanceUntilStopped() {
        Order o = state.order(state.publishOrder(31.23, 121.47));
        o.status = 3;
        o.driverId = driver.id;
        home();
        // The screen is opened only after home() has led to a positive Api.SERVICE_ID.
        TestSupport.waitFor(() -> Api.SERVICE_ID > 0);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        StartOrderActivity s = open(StartOrderActivity.class, new Intent(app, StartOrderActivity.class).putExtra("orderId", o.id + ""));
        TestSupport.waitFor(() -> shadowOf(nm).getAllNotifications().size() == 1);
        idle(2);
        locate(31.24, 121.47);
        idle(6);
        TestSupport.waitFor(() -> "1.1KM".equals(text(s, R.id.distanceTV)));
        // Destroys the last opened screen, the StartOrderActivity, which must cancel its
        // notification.
        opened.remove(opened.size() - 1).destroy();
        TestSupport.waitFor(() -> shadowOf(nm).getAllNotifications().isEmpty());
    }
}

/*
 * Tests the screens opened from the home tab: the data board, the order pattern switch and the
 * paged order records. grabbed adds snatch records for the driver straight into the server state,
 * and open keeps each screen's controller so HomeTestBase closes it after the test.
 */
package com.evtefen.HomeUi;

import android.support.v7.widget.RecyclerView;

import com.evtefen.Api;
import com.evtefen.R;
import com.evtefen.TestSupport;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Driver;

import static com.evtefen.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest extends HomeTestBase {

    void grabbed(long orderId, int status) {
        Driver.SnatchLog log = new Driver.SnatchLog();
        // Ids start at 9000 and grow with the list size, so each added record gets a distinct id.
        log.id = 9000 + driver.snatchLogs.size();
        log.orderId = orderId;
        log.status = status;
        driver.snatchLogs.add(log);
    }

    @Test
    public void dataBoardShowsTheStatistics() {
        long id = state.publishOrder(31.23, 121.47);
        grabbed(id, 1);
        grabbed(id, 2);
        MainActivity a = home();
        a.findViewById(R.id.todata).performClick();
        DataBoardActivity board = open(DataBoardActivity.class, started(DataBoardActivity.class));
        // One of the two records counts toward the rate, giving 50%; the seeded driver shows score
        // 5.0 and a week count of 0.
        TestSupport.waitFor(() -> "50%".equals(text(board, R.id.snatch_percent)));
        assertEquals("5.0", text(board, R.id.score));
        assertEquals("0", text(board, R.id.week_count));
    }

    @Test
    public void orderPatternSwitchesReservationsAndKeepsTheChoice() {
        MainActivity a = home();
        a.findViewById(R.id.getOrderType).performClick();
        OrderPatternActivity pattern = open(OrderPatternActivity.class, started(OrderPatternActivity.class));
        pattern.findViewById(R.id.check).performClick();
        TestSupport.waitFor(() -> driver.acceptAppointment == 1);
        pattern.finish();
        reenterHome();
        a.findViewById(R.id.getOrderType).performClick();
        OrderPatternActivity again = open(OrderPatternActivity.class, started(OrderPatternActivity.class));
        // After reentering, the switch icon shows the stored choice, and a second click turns
        // reservations off again.
        assertEquals(R.mipmap.swi_open, shadowOf(((android.widget.ImageView) again.findViewById(R.id.check)).getDrawable()).getCreatedFromResId());
        again.findViewById(R.id.check).performClick();
        TestSupport.waitFor(() -> driver.acceptAppointment == 0);
    }

    @Test
    public void orderRecordsPageWithRefreshAndLoadMore() {
        long id = state.publishOrder(31.23, 121.47);
        // Twelve records alternate status 1 and 2; pages hold ten, so the first load shows 10.
        for (int i = 0; i < 12; i++) grabbed(id, 1 + i % 2);
        MainActivity a = home();
        a.findViewById(R.id.orderRecoder).performClick();
        OrderRecordActivity records = open(OrderRecordActivity.class, started(OrderRecordActivity.class));
        RecyclerView list = records.findViewById(R.id.recyclerView);
        SmartRefreshLayout srl = records.findViewById(R.id.srl);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 10 && !srl.isRefreshing());
        // a failed load more asks for the same page again the next time
        TestSupport.failOnce(Api.snatchLogs);
        srl.autoLoadMore();
        TestSupport.waitFor(() -> !srl.isLoading());
        srl.autoLoadMore();
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 12 && !srl.isLoading());
        srl.autoRefresh();
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 10 && !srl.isRefreshing());
    }
}

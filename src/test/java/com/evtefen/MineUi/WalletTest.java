/*
 * Tests the balance screen, withdrawal records and monthly income reached from the Mine tab, and
 * holds static helpers that DepositTest imports. earn makes paid orders for MOBILE on the server.
 * mine and balance open screens from a fresh MainActivity. start, open and next build the activity
 * a screen started after checking its class. Records and income are checked for totals, rows and
 * the month picker, and for paging in tens, including a failed page that is fetched again.
 */
package com.evtefen.MineUi;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evtefen.Api;
import com.evtefen.HomeUi.MainActivity;
import com.evtefen.MyUserInfo;
import com.evtefen.R;
import com.evtefen.TestSupport;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import driver.com.baselibrary.baselibrary.util.Utils;
import server.Driver;
import server.Order;
import server.State;

import static com.evtefen.TestSupport.click;
import static com.evtefen.TestSupport.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Balance, records and monthly income from the Mine tab; the wallet tests' helpers. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * Also used by DepositTest through a static import; setUp logs this number in.
     */
    static final String MOBILE = "13800138000";
    private State state;

    @Before
    public void setUp() throws Exception {
        state = TestSupport.server();
        TestSupport.login(state, MOBILE);
    }

    /** A customer pays the driver an order online: an income of the given cents. */
    static long earn(State state, long cents) {
        // An order is published, assigned to MOBILE's driver, set to status 7 with startPrice as
        // its amount, and paid through the server; its id is returned so callers can look the
        // order up.
        long id = state.publishOrder(31.23, 121.47);
        Order o = state.order(id);
        o.driverId = state.driver(MOBILE).id;
        o.status = 7;
        // Amounts are in cents: 12345 shows as 123.45.
        o.startPrice = cents;
        state.payOrder(id, false);
        return id;
    }

    /** From the main screen, with the user loaded, clicks an entry of the Mine tab. */
    static MainActivity mine(int id) {
        // The cached user is cleared first, so the wait below ends only after MainActivity has
        // loaded the user again from this test's server.
        MyUserInfo.getInstace().setUserInfobean(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitFor(() -> MyUserInfo.getInstace().getUserInfobean() != null);
        click(main.findViewById(id));
        return main;
    }

    /** Mine → balance, figures loaded. */
    static ActivityController<MyBalanceActivity> balance() {
        ActivityController<MyBalanceActivity> c = start(mine(R.id.moneyll), MyBalanceActivity.class);
        // A non-empty withdrawal rule is the condition taken for the figures having loaded.
        TestSupport.waitFor(() -> text(c.get(), R.id.cash_withdrawal_rule).length() > 0);
        return c;
    }

    /** Builds the activity that from started, which must be of that type. */
    static <T extends Activity> ActivityController<T> start(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, next(from, type)).setup();
    }

    static <T extends Activity> T open(Activity from, Class<T> type) {
        return start(from, type).get();
    }

    /** The next activity started by name (permission requests left out). */
    static Intent next(Activity from, Class<?> type) {
        Intent intent;
        do {
            // Intents without a component, such as permission requests, are skipped; the loop
            // stops at the first named intent or when the queue is empty.
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        // An empty queue compares null with the expected class name, so it fails as an assertion
        // and not with a NullPointerException.
        assertEquals(type.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    private static String row(RecyclerView list, int position, int id) {
        // Reads a TextView from the row at that position among the list's current child views.
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    /** Opens the month picker, taps the month below the first and confirms. */
    private static void pickPreviousMonth(Activity a) {
        click(a.findViewById(R.id.timeLL));
        View wheel = a.findViewById(R.id.options);
        TestSupport.waitFor(() -> wheel.getHeight() > 0);
        // Half the wheel's height plus 44 dp: for a 300 px wheel at density 2, y = 150 + 88 = 238.
        float y = wheel.getHeight() / 2f + 44 * a.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        // DOWN and UP at the same point and time make a tap rather than a scroll.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, y, 0));
        click(a.findViewById(R.id.loadingLL));
        // After confirming, the screen's month label must equal Utils.getTime(5)[1].
        assertEquals(Utils.getTime(5)[1], text(a, R.id.time));
    }

    private static WithdrawRecordActivity records() {
        MyBalanceActivity balance = balance().get();
        click(balance.findViewById(R.id.record));
        WithdrawRecordActivity records = open(balance, WithdrawRecordActivity.class);
        // A non-empty total is the condition taken for the records having loaded.
        TestSupport.waitFor(() -> text(records, R.id.total).length() > 0);
        return records;
    }

    @Test
    public void balanceShowsFiguresAndOpensWithdrawalRecordsAndDeposit() {
        // 12345 cents gives a total and a withdrawable balance of 123.45, with the bond at 0.00.
        earn(state, 12345);
        MyBalanceActivity balance = balance().get();
        assertEquals("123.45", text(balance, R.id.totalMoney));
        assertEquals("123.45", text(balance, R.id.balance));
        assertEquals("0.00", text(balance, R.id.bond));
        click(balance.findViewById(R.id.ok));
        // The withdrawal screen receives the balance as a string extra.
        assertEquals("123.45", next(balance, CashWithdrawalActivity.class).getStringExtra("money"));
        click(balance.findViewById(R.id.record));
        next(balance, WithdrawRecordActivity.class);
        click(balance.findViewById(R.id.rightTv));
        next(balance, PayBondActivity.class);
    }

    @Test
    public void recordsShowExpenseAndIncomeTabsOfThePickedMonth() {
        earn(state, 1200);
        earn(state, 3050);
        Driver.Record out = new Driver.Record();
        // One expense of 1000 cents, of type 1, beside the incomes of 12.00 and 30.50.
        out.type = 1;
        out.label = "提现";
        out.amount = 1000;
        out.time = System.currentTimeMillis();
        state.driver(MOBILE).records.add(out);
        WithdrawRecordActivity records = records();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> list.getChildCount() == 1);
        // The expense tab shows first: one withdrawal of 10.00, listed with a minus sign.
        assertEquals("共支出1笔，合计", text(records, R.id.total));
        assertEquals("10.00", text(records, R.id.money));
        assertEquals("-10.00", row(list, 0, R.id.money));
        assertEquals("提现", row(list, 0, R.id.typename));

        click(records.findViewById(R.id.getMoneyRL));
        TestSupport.waitFor(() -> text(records, R.id.total).equals("共收入2笔，合计") && list.getChildCount() == 2);
        // The income total is 12.00 + 30.50 = 42.50, and the later income, 30.50, is row 0.
        assertEquals("42.50", text(records, R.id.money));
        assertEquals("+30.50", row(list, 0, R.id.money));

        // No records fall in the previous month, so both the total and the list empty out.
        pickPreviousMonth(records);
        TestSupport.waitFor(() -> text(records, R.id.total).equals("共收入0笔，合计"));
        assertEquals("0.00", text(records, R.id.money));
        assertEquals(0, records.listBeans.size());
    }

    @Test
    public void recordsPageOnLoadMoreAndStartOverOnPull() {
        // Twelve incomes of 1.00 to 12.00 fill one page of ten and two more on the next.
        for (int i = 1; i <= 12; i++) earn(state, 100 * i);
        WithdrawRecordActivity records = records();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        SmartRefreshLayout srl = records.findViewById(R.id.srl);
        click(records.findViewById(R.id.getMoneyRL));
        TestSupport.waitFor(() -> records.listBeans.size() == 10 && !srl.isRefreshing());
        // The first load-more fails; once loading stops, a second one must still bring the last
        // two, so the failed page is fetched again.
        TestSupport.failOnce(Api.walletgetByPage);
        srl.autoLoadMore();
        TestSupport.waitFor(() -> !srl.isLoading());
        srl.autoLoadMore();
        TestSupport.waitFor(() -> records.listBeans.size() == 12 && !srl.isLoading());
        // A pull to refresh starts over at page one, leaving ten rows again.
        srl.autoRefresh();
        TestSupport.waitFor(() -> records.listBeans.size() == 10 && !srl.isRefreshing());
    }

    @Test
    public void monthlyIncomePagesOnLoadMoreAndStartsOverOnPull() {
        for (int i = 1; i <= 12; i++) earn(state, 100 * i);
        MonthlyIncomeActivity income = open(mine(R.id.day30_money), MonthlyIncomeActivity.class);
        SmartRefreshLayout srl = income.findViewById(R.id.srl);
        TestSupport.waitFor(() -> income.list.size() == 10 && !srl.isRefreshing());
        // The month total counts all twelve orders, not just the ten shown: 1 + 2 + … + 12 = 78,
        // so 78.00元.
        assertEquals("78.00元", text(income, R.id.money));
        TestSupport.failOnce(Api.monthlyIncome);
        srl.autoLoadMore();
        TestSupport.waitFor(() -> !srl.isLoading());
        srl.autoLoadMore();
        TestSupport.waitFor(() -> income.list.size() == 12 && !srl.isLoading());
        srl.autoRefresh();
        TestSupport.waitFor(() -> income.list.size() == 10 && !srl.isRefreshing());
    }

    @Test
    public void monthlyIncomeListsThePaidOrdersOfTheMonth() {
        earn(state, 1200);
        Order last = state.order(earn(state, 3050));
        MonthlyIncomeActivity income = open(mine(R.id.day30_money), MonthlyIncomeActivity.class);
        RecyclerView list = income.findViewById(R.id.recyclerView);
        // The total is 12.00 + 30.50 = 42.50元; the later order, 30.50, is row 0, with its start
        // address.
        TestSupport.waitFor(() -> text(income, R.id.money).equals("42.50元") && list.getChildCount() == 2);
        assertEquals("￥30.50", row(list, 0, R.id.money));
        assertEquals(last.start.address, row(list, 0, R.id.start_address));

        // The previous month has no paid orders, so the total drops to 0.00元 and the list empties.
        pickPreviousMonth(income);
        TestSupport.waitFor(() -> text(income, R.id.money).equals("0.00元"));
        assertEquals(0, income.list.size());
    }
}

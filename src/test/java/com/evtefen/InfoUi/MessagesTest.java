/*
 * Tests MainActivity's messages tab and InfoListActivity against the State from
 * TestSupport.server(), with MOBILE logged in before each test. The account already holds one
 * system message, 欢迎加入, so system counts and lists start at one. addMessage's second argument puts
 * a message in the system list (1) or the order list (2). openList opens a list from the tab and
 * waits for its first page, row scrolls a row into view before reading it, and confirm accepts the
 * latest dialog. Reading sets a message's status to 2, and the tab's counts fall once MainActivity
 * resumes.
 */
package com.evtefen.InfoUi;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtefen.Api;
import com.evtefen.HomeUi.ArriveAddressActivity;
import com.evtefen.HomeUi.LoginActivity;
import com.evtefen.HomeUi.MainActivity;
import com.evtefen.R;
import com.evtefen.TestSupport;
import com.evtefen.util.MessageWrap;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.Order;
import server.State;

import static com.evtefen.TestSupport.click;
import static com.evtefen.TestSupport.next;
import static com.evtefen.TestSupport.topMessage;
import static com.evtefen.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The messages tab, the message lists, reading and deleting, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    static final String MOBILE = "13800138000";
    State state;
    ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        state = TestSupport.server();
        TestSupport.login(state, MOBILE);
    }

    @After
    public void tearDown() {
        // Only tests that called startMain have a controller to tear down.
        if (main != null) main.pause().stop().destroy();
    }

    private MainActivity startMain() {
        main = TestSupport.startMain();
        return main.get();
    }

    /** The red dot of the messages tab (EasyNavigationBar: pager, line, tab row; each tab: column, dot). */
    private static View dot(MainActivity a) {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) a.findViewById(R.id.navigationBar)).getChildAt(2);
        return ((ViewGroup) tabs.getChildAt(1)).getChildAt(1);
    }

    /** Taps an entry of the messages tab and opens the list it starts. */
    private InfoListActivity openList(MainActivity a, int entry, int size) {
        a.findViewById(entry).performClick();
        InfoListActivity list = next(a, InfoListActivity.class);
        waitFor(() -> list.list.size() == size);
        return list;
    }

    private static View row(InfoListActivity a, int position, int id) {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // A row has no view holder until it is scrolled into view; row 10 of the 12-row list needs
        // this.
        rv.scrollToPosition(position);
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static void confirm() {
        // Clicks submit on the most recent dialog, which in these tests is the delete
        // confirmation.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_submit).performClick();
    }

    @Test
    public void tabShowsUnreadCountsAndDotAndSendsLoggedOutToLogin() {
        state.addMessage(MOBILE, 2, "订单已完成", "订单1已完成", "1");
        state.addMessage(MOBILE, 2, "订单已支付", "订单1已支付", "1");
        MainActivity a = startMain();
        TextView system = a.findViewById(R.id.systemCount), order = a.findViewById(R.id.orderCount);
        // The two order messages give orderCount 2; systemCount 1 comes from the welcome message
        // alone.
        waitFor(() -> "2".equals(order.getText().toString()));
        assertEquals("1", system.getText().toString());
        assertEquals(View.VISIBLE, dot(a).getVisibility());

        // A loginOut event hides both counts and the dot, and a tap on an entry then starts
        // LoginActivity instead of a list.
        EventBus.getDefault().post(MessageWrap.getInstance("loginOut"));
        assertTrue(system.getVisibility() == View.GONE && order.getVisibility() == View.GONE);
        assertEquals(View.GONE, dot(a).getVisibility());
        a.findViewById(R.id.systemRL).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listPagesWithRefreshAndLoadMoreMarkingUnread() {
        for (int i = 1; i <= 11; i++) state.addMessage(MOBILE, 1, "通知" + i, "内容" + i, "");
        // Stored index 0 is the welcome message and index 1 is 通知1. The list is newest first, so
        // marking 通知1 read shows up as a hidden noRed in list row 10.
        state.messagesOf(MOBILE).get(1).status = 2;   // 通知1, the eleventh row
        InfoListActivity a = openList(startMain(), R.id.systemRL, 10);
        assertEquals("通知11", a.list.get(0).getTitle());
        // Unread rows show the noRed view.
        assertEquals(View.VISIBLE, row(a, 0, R.id.noRed).getVisibility());

        // The first load-more fails, and the retry must still bring page two, 通知1 and 欢迎加入, making
        // 12 rows with none lost or repeated.
        TestSupport.failOnce(Api.message_getByPage);
        a.smartRefreshLayout.autoLoadMore();
        waitFor(() -> !a.smartRefreshLayout.isLoading());
        a.smartRefreshLayout.autoLoadMore();
        waitFor(() -> a.list.size() == 12);
        assertEquals("通知1", a.list.get(10).getTitle());
        assertEquals(View.GONE, row(a, 10, R.id.noRed).getVisibility());
        assertEquals("欢迎加入", a.list.get(11).getTitle());

        state.addMessage(MOBILE, 1, "通知12", "内容12", "");
        // Refreshing drops the loaded pages and reloads page one: 10 of the 13 messages, with the
        // new 通知12 on top.
        a.smartRefreshLayout.autoRefresh();
        waitFor(() -> a.list.size() == 10 && a.list.get(0).getTitle().equals("通知12"));
    }

    @Test
    public void readingOpensTheMessageOrItsOrderAndCountsFall() {
        MainActivity m = startMain();
        InfoListActivity a = openList(m, R.id.systemRL, 1);
        // Opening a system message marks it read on the server and starts WebActivity at its
        // messageinfo URL.
        row(a, 0, R.id.detail).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        long id = state.messagesOf(MOBILE).get(0).id;
        assertTrue(web.getStringExtra("url").endsWith("api/messageinfo?id=" + id));
        assertEquals(2, state.messagesOf(MOBILE).get(0).status);
        assertEquals(View.GONE, row(a, 0, R.id.noRed).getVisibility());
        main.pause().resume();
        waitFor(() -> m.findViewById(R.id.systemCount).getVisibility() == View.GONE);

        // The order is given status 2 and this driver before its message is added. A type 2
        // message carrying the order id opens ArriveAddressActivity for that order instead of a
        // web page.
        Order order = state.order(state.publishOrder(31.23, 121.47));
        order.status = 2;
        order.driverId = state.driver(MOBILE).id;
        state.addMessage(MOBILE, 2, "抢单成功", "请前往装货地", String.valueOf(order.id));
        // Resuming MainActivity brings the new unread order count into the tab.
        main.pause().resume();
        waitFor(() -> "1".equals(((TextView) m.findViewById(R.id.orderCount)).getText().toString()));
        InfoListActivity orders = openList(m, R.id.orderRL, 1);
        row(orders, 0, R.id.detail).performClick();
        waitFor(() -> shadowOf(orders).peekNextStartedActivity() != null);
        Intent screen = shadowOf(orders).getNextStartedActivity();
        assertEquals(ArriveAddressActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals(String.valueOf(order.id), screen.getStringExtra("orderId"));
        main.pause().resume();
        waitFor(() -> m.findViewById(R.id.orderCount).getVisibility() == View.GONE);
    }

    @Test
    public void deletesOneBySwipeMenuAndSeveralInEditMode() {
        for (int i = 1; i <= 3; i++) state.addMessage(MOBILE, 1, "通知" + i, "内容" + i, "");
        InfoListActivity a = openList(startMain(), R.id.systemRL, 4);
        // The swipe menu's delete on row 0 removes 通知3, the newest, from both the list and the
        // server once the dialog is confirmed.
        row(a, 0, R.id.ll_delete).performClick();
        confirm();
        waitFor(() -> a.list.size() == 3);
        assertEquals(3, state.messagesOf(MOBILE).size());
        assertEquals("通知2", a.list.get(0).getTitle());

        TextView right = a.findViewById(R.id.rightTv);
        // The first tap enters edit mode and turns the text into 删除. A second tap with nothing
        // checked only shows a prompt.
        click(right);
        assertEquals("删除", right.getText().toString());
        click(right);
        assertEquals("选择您要删除的消息", topMessage(a));
        // Rows 0 and 2 are now 通知2 and 欢迎加入, so deleting them leaves only 通知1, and the right text
        // goes back to 选择.
        row(a, 0, R.id.check).performClick();
        row(a, 2, R.id.check).performClick();
        click(right);
        confirm();
        waitFor(() -> a.list.size() == 1);
        assertEquals("通知1", a.list.get(0).getTitle());
        assertEquals(1, state.messagesOf(MOBILE).size());
        assertEquals("选择", right.getText().toString());
    }
}

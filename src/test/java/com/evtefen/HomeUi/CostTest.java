/*
 * Exercises the cost screens of an order with status 6: CostConfirmeActivity shows the price items
 * and total, EditCostActivity edits extra fees that each need an uploaded receipt, and its result
 * is handed back before the order is confirmed. Server amounts are in cents and are compared as
 * text through money.
 */
package com.evtefen.HomeUi;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evtefen.R;
import com.evtefen.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import server.Order;
import server.State;

import static com.evtefen.TestSupport.started;
import static com.evtefen.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Costs of an unloaded order (status 6): the items, the extra fees with receipts, the confirmation. */
@RunWith(RobolectricTestRunner.class)
public class CostTest {

    private State state;
    private Order order;
    private CostConfirmeActivity activity;
    private Intent editIntent;

    @Before
    public void setUp() throws Exception {
        state = TestSupport.server();
        TestSupport.login(state, "13800138000");
        order = state.order(TestSupport.orderAt(state, 0, 6));
        activity = TestSupport.orderScreen(CostConfirmeActivity.class, order.id).get();
        // Setup waits until the shown total matches the server's, so the screen's reply has been
        // applied.
        TestSupport.waitFor(() -> money(order.total()).equals(text(activity, R.id.total_amount)));
    }

    /**
     * Formats cents with two decimals: 1000 gives "10.00", 3435 gives "34.35".
     */
    private static String money(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    private EditCostActivity edit() {
        activity.findViewById(R.id.rightTv).performClick();
        // The edit intent is kept so its result can later be passed to the confirm screen with
        // receiveResult.
        editIntent = started(activity, EditCostActivity.class);
        return Robolectric.buildActivity(EditCostActivity.class, editIntent).setup().get();
    }

    /** Picks a photo as the parking fee's receipt and waits until it is uploaded. */
    private static void parkingReceipt(EditCostActivity edit) throws Exception {
        TestSupport.picture();
        RecyclerView receipts = edit.findViewById(R.id.parking_feeRV);
        // The receipt list is laid out by hand so its first child exists to be clicked.
        TestSupport.layout(receipts);
        receipts.getChildAt(0).findViewById(R.id.img).performClick();
        // The upload is done when the list grows from one item to two.
        TestSupport.waitFor(() -> receipts.getAdapter().getItemCount() == 2);
    }

    @Test
    public void showsTheItemsAddsAFeeWithItsReceiptAndConfirms() throws Exception {
        assertEquals(money(order.startPrice) + "元", text(activity, R.id.start_price));
        assertEquals(money(order.amount()) + "元", text(activity, R.id.orderPrice));
        // With no parking fee yet, its row on the confirm screen is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.parking_feeRL).getVisibility());

        EditCostActivity edit = edit();
        ((TextView) edit.findViewById(R.id.parking_fee)).setText("10");
        // Typing 10 raises the edit screen's total by 1000 cents at once, before anything is sent.
        assertEquals(money(order.amount() + 1000), text(edit, R.id.total_amount));
        parkingReceipt(edit);
        edit.findViewById(R.id.ok).performClick();
        TestSupport.waitFor(edit::isFinishing);
        assertEquals(1000L, (long) order.fees.get("parking_fee"));
        assertEquals(1, order.feeImages.get("parking_fee").size());

        // The edit screen was built on its own, so its result code and intent are passed to the
        // confirm screen by hand; it then shows the fee row.
        shadowOf(activity).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        TestSupport.waitFor(() -> "10.00元".equals(text(activity, R.id.parking_fee)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.parking_feeRL).getVisibility());
        assertEquals(money(order.total()), text(activity, R.id.total_amount));

        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.ok).performClick();
        assertEquals("" + order.id, started(activity, WaitingForPaymentActivity.class).getStringExtra("orderId"));
        // Confirming moves the order to status 7 and opens the payment wait screen with the id as
        // a string.
        assertEquals(7, order.status);
    }

    @Test
    public void aFeeWithoutReceiptIsNotSentAndTheFormIsSentAgainWithoutIt() throws Exception {
        EditCostActivity edit = edit();
        ((TextView) edit.findViewById(R.id.parking_fee)).setText("25.55");
        parkingReceipt(edit);
        ((TextView) edit.findViewById(R.id.handling_fee)).setText("8.8");
        // 25.55 plus 8.8 gives 34.35, and the total grows by 3435 cents.
        assertEquals("34.35元", text(edit, R.id.editMoney));
        assertEquals(money(order.amount() + 3435), text(edit, R.id.total_amount));
        TestSupport.click(edit.findViewById(R.id.ok));
        // The handling fee has no receipt, so the submit is refused with a top message, the screen
        // stays open and the server's handling fee stays 0.
        assertEquals("未上传单据凭证", TestSupport.topMessage(edit));
        assertFalse(edit.isFinishing());
        assertEquals(0L, (long) order.fees.get("handling_fee"));

        ((TextView) edit.findViewById(R.id.handling_fee)).setText("");
        TestSupport.click(edit.findViewById(R.id.ok));
        TestSupport.waitFor(edit::isFinishing);
        assertEquals(2555L, (long) order.fees.get("parking_fee"));
        assertEquals(0L, (long) order.fees.get("handling_fee"));
    }
}

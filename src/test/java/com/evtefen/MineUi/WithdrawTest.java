/*
 * Drives a withdrawal through the balance screen and the cash withdrawal screen against the
 * in-process server, then checks the driver's figures on the server. Each test starts with a fresh
 * server state, the driver MOBILE logged in and 10000 earned. withdraw() opens the balance screen,
 * taps its ok button and opens the screen that tap started. Server amounts are in hundredths of
 * the typed figure, so typing 30 withdraws 3000.
 */
package com.evtefen.MineUi;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.evtefen.R;
import com.evtefen.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import server.Driver;
import server.State;

import static com.evtefen.TestSupport.click;
import static com.evtefen.TestSupport.topMessage;
import static com.evtefen.MineUi.WalletTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Withdrawal from the balance screen. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    private State state;
    /**
     * Both are kept so the first test can hand the withdrawal screen's result back to the balance
     * screen.
     */
    private MyBalanceActivity balance;
    private Intent intent;

    @Before
    public void setUp() throws Exception {
        state = TestSupport.server();
        TestSupport.login(state, MOBILE);
        earn(state, 10000);
    }

    private CashWithdrawalActivity withdraw(boolean card) {
        // A bank entry on the server's driver, set before any screen opens, counts as a bound
        // card.
        if (card) state.driver(MOBILE).bank = JSONObject.parseObject("{\"bank_code\":\"6217001234567890123\"}");
        balance = balance().get();
        click(balance.findViewById(R.id.ok));
        intent = next(balance, CashWithdrawalActivity.class);
        return Robolectric.buildActivity(CashWithdrawalActivity.class, intent).setup().get();
    }

    /** Types one key at a time, as the keyboard does. */
    private static void type(Activity a, String keys) {
        EditText field = a.findViewById(R.id.withdraw_money);
        // Appending one character at a time runs the field's input filter once per key, so it can
        // drop keys as it would during typing.
        for (char key : keys.toCharArray()) field.getText().append(key);
    }

    @Test
    public void withdrawalLowersTheBalanceAndAddsAnExpense() {
        CashWithdrawalActivity cash = withdraw(true);
        assertEquals(View.GONE, cash.findViewById(R.id.isBindBank).getVisibility());
        type(cash, "30");
        click(cash.findViewById(R.id.ok));
        TestSupport.waitFor(() -> "申请提现成功".equals(topMessage(cash)));
        Driver d = state.driver(MOBILE);
        // 10000 less the 3000 withdrawn; the balance and the withdrawable drop together.
        assertEquals(7000, d.balance);
        assertEquals(7000, d.withdrawable);
        Driver.Record last = d.records.get(d.records.size() - 1);
        assertEquals(1, last.type);
        assertEquals(3000, last.amount);

        // The screen finishes on a delay after the success message, so the clock is moved on 1.6
        // seconds before checking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertTrue(cash.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cash).getResultCode());
        // Given RESULT_OK from the withdrawal, the balance screen closes as well.
        shadowOf(balance).receiveResult(intent, Activity.RESULT_OK, null);
        assertTrue(balance.isFinishing());
    }

    @Test
    public void withoutACardItAsksToBindOneFirst() {
        CashWithdrawalActivity cash = withdraw(false);
        type(cash, "30");
        click(cash.findViewById(R.id.ok));
        assertEquals("请先绑定银行卡", topMessage(cash));
        click(cash.findViewById(R.id.isBindBank));
        next(cash, BindBankCardActivity.class);
        // The refusal comes before any money moves.
        assertEquals(10000, state.driver(MOBILE).balance);
    }

    @Test
    public void amountTakesMoneyOnlyAndIsCheckedAgainstTheWithdrawable() {
        CashWithdrawalActivity cash = withdraw(true);
        EditText amount = cash.findViewById(R.id.withdraw_money);
        // Trace: the filter drops the leading dot, the letter, the second dot and a third decimal,
        // so .1a2.345 leaves 12.34.
        type(cash, ".1a2.345");
        assertEquals("12.34", amount.getText().toString());
        // Typing appends, so the field is emptied before each new amount.
        amount.setText("");
        click(cash.findViewById(R.id.ok));
        assertEquals("请输入提现金额", topMessage(cash));
        type(cash, "0.00");
        click(cash.findViewById(R.id.ok));
        assertEquals("提现金额须大于0", topMessage(cash));
        amount.setText("");
        // 100.01 is 10001 hundredths, one more than the 10000 that can be withdrawn.
        type(cash, "100.01");
        click(cash.findViewById(R.id.ok));
        assertEquals("金额不足", topMessage(cash));
        assertEquals(10000, state.driver(MOBILE).balance);
    }
}

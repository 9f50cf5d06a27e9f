/*
 * Drives the deposit from the balance screen through the pay-type screen into WeChat Pay, and
 * checks that the driver's server record stays unpaid either way. payBond reuses WalletTest's
 * balance and open helpers to reach PayBondActivity once its amount has loaded. payResult builds
 * WeChat's reply as a PayResp, sends it through the SDK's MMessageActV2 channel, and builds the
 * activity that send started. Each test starts from a new server State with MOBILE logged in.
 */
package com.evtefen.MineUi;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.evtefen.R;
import com.evtefen.TestSupport;
import com.evtefen.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.State;

import static com.evtefen.TestSupport.click;
import static com.evtefen.TestSupport.text;
import static com.evtefen.TestSupport.topMessage;
import static com.evtefen.MineUi.WalletTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The deposit: its screen, WeChat Pay, and a pay result as WeChat would send it back. */
@RunWith(RobolectricTestRunner.class)
public class DepositTest {
    /**
     * Renewed before each test; the assertions read the driver's paidBond and bond from it.
     */
    private State state;

    @Before
    public void setUp() throws Exception {
        state = TestSupport.server();
        TestSupport.login(state, MOBILE);
    }

    /** Balance → deposit, amount loaded. */
    private PayBondActivity payBond() {
        MyBalanceActivity balance = balance().get();
        click(balance.findViewById(R.id.rightTv));
        PayBondActivity bond = open(balance, PayBondActivity.class);
        // The amount loads asynchronously, so callers get the screen only after it reads "500.00".
        TestSupport.waitFor(() -> text(bond, R.id.money).equals("500.00"));
        return bond;
    }

    /** WeChat's answer to WXPayEntryActivity, sent through the WeChat SDK's own channel. */
    private static WXPayEntryActivity payResult(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        Application app = RuntimeEnvironment.getApplication();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        assertTrue(MMessageActV2.send(app, args));
        // The shadow records the started intent instead of launching it, so the entry activity is
        // built from exactly the intent the SDK produced.
        Intent intent = shadowOf(app).getNextStartedActivity();
        // setup runs the activity through create, start and resume, so it has handled the response
        // before it is returned.
        return Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
    }

    @Test
    public void depositGoesToWeChatPayAndStaysUnpaid() {
        PayBondActivity bond = payBond();
        assertEquals("货运服务（需补足500.00元）", text(bond, R.id.moneyDes));
        assertEquals("保证金用于保障货运服务，退出平台时可申请退还。", text(bond, R.id.deposit));
        click(bond.findViewById(R.id.ok));
        PayTypeActivity payType = open(bond, PayTypeActivity.class);
        assertEquals("保证金(元)", text(payType, R.id.payStr));
        assertEquals("500.00", text(payType, R.id.payMoney));
        click(payType.findViewById(R.id.ok));
        // The wait ends only when the pay-type screen shows that WeChat Pay cannot be opened; the
        // bond fields checked next must still be untouched.
        TestSupport.waitFor(() -> "无法打开微信支付，请确认已安装微信".equals(topMessage(payType)));
        assertFalse(state.driver(MOBILE).paidBond);
        assertEquals(0, state.driver(MOBILE).bond);
    }

    @Test
    public void failedPayResultClosesTheEntryScreen() {
        // With errCode -1 the entry screen finishes without starting anything the test checks.
        assertTrue(payResult(-1).isFinishing());
    }

    @Test
    public void paidResultOpensSuccessWhichClosesTheDepositScreens() {
        PayBondActivity bond = payBond();
        click(bond.findViewById(R.id.ok));
        PayTypeActivity payType = open(bond, PayTypeActivity.class);
        WXPayEntryActivity entry = payResult(0);
        assertTrue(entry.isFinishing());
        // With errCode 0 the entry screen starts PaySuccessActivity and finishes; bond and payType
        // finishing while success stays open shows that the success screen closes both deposit
        // screens.
        PaySuccessActivity success = open(entry, PaySuccessActivity.class);
        assertTrue(bond.isFinishing());
        assertTrue(payType.isFinishing());
        assertFalse(success.isFinishing());
        // A successful result on the device alone leaves paidBond false on the server.
        assertFalse(state.driver(MOBILE).paidBond);
    }
}

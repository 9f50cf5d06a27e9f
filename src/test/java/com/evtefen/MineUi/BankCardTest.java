/*
 * Binds a bank card through BindBankCardActivity, reached from the mine tab's profile, using the
 * bank, city and branch pickers. It checks the validation order and what the State stores. setUp
 * grants fine location and gives GPS a last known fix in Shanghai, so a position is there without
 * simulating updates. pick() runs a picker by hand: it builds the picker from the Intent the row
 * click started, waits for its list, clicks a row and feeds the result back to the form. MOBILE,
 * mine, open, start and next come from WalletTest.
 */
package com.evtefen.MineUi;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.evtefen.R;
import com.evtefen.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.State;

import static com.evtefen.TestSupport.click;
import static com.evtefen.TestSupport.text;
import static com.evtefen.TestSupport.topMessage;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.location.LocationManager.GPS_PROVIDER;
import static com.evtefen.MineUi.WalletTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Binding the bank card with the bank, city and branch pickers. */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {
    private State state;

    @Before
    public void setUp() throws Exception {
        state = TestSupport.server();
        TestSupport.login(state, MOBILE);
        // the driver is in Shanghai
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION);
        LocationManager lm = app.getSystemService(LocationManager.class);
        Location here = new Location(GPS_PROVIDER);
        here.setLatitude(31.2317);
        here.setLongitude(121.4752);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(GPS_PROVIDER, here);
    }

    /** Mine → profile → bank card. */
    private ActivityController<BindBankCardActivity> openBind() {
        // The profile comes from the mine tab's userRL row. Its bank row starts the bind screen
        // under a controller, so pick() can pause and resume it.
        UserInfoActivity info = open(mine(R.id.userRL), UserInfoActivity.class);
        click(info.findViewById(R.id.bankRl));
        return start(info, BindBankCardActivity.class);
    }

    /** Opens the row's picker, searches, picks a row once the list holds n, hands the result back. */
    private void pick(ActivityController<?> below, int row, Class<? extends Activity> picker, String search, int position, int n) {
        Activity from = below.get();
        click(from.findViewById(row));
        Intent intent = next(from, picker);
        // The picker is built from the exact Intent the form started, so it gets the extras the
        // form sent.
        Activity p = Robolectric.buildActivity(picker, intent).setup().get();
        if (search != null) type(p, R.id.edit, search);
        RecyclerView list = p.findViewById(R.id.recyclerView);
        // Waits for the adapter count n, which shows the list has loaded and filtered, and for a
        // laid-out child at position, which the click needs.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == n && list.getChildCount() > position);
        click(list.getChildAt(position));
        assertEquals(Activity.RESULT_OK, shadowOf(p).getResultCode());
        // receiveResult pairs the picker's result with the original Intent, and the pause and
        // resume then repeat the form coming back to the front.
        shadowOf(from).receiveResult(intent, Activity.RESULT_OK, shadowOf(p).getResultIntent());
        below.pause().resume();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    @Test
    public void bindsTheCardWithThePickersAndShowsItAfterwards() {
        ActivityController<BindBankCardActivity> c = openBind();
        BindBankCardActivity bind = c.get();
        // Row 1 of the four banks is 建设银行.
        pick(c, R.id.bankNameRL, SelectBankActivity.class, null, 1, 4);
        assertEquals("建设银行", text(bind, R.id.bankName));
        // heading 上海市, then its city 上海市 (310100)
        pick(c, R.id.cityNameRL, SelectCityActivity.class, null, 1, 5);
        assertEquals("上海市", text(bind, R.id.cityName));
        // Beijing and Guangzhou have one too: only the driver's city counts
        pick(c, R.id.bankDetailNameRL, SelectDetailBankActivity.class, "建设", 0, 1);
        assertEquals("中国建设银行上海张江支行", text(bind, R.id.bankDetailNameTV));

        type(bind, R.id.bankId, "6217001234567890123");
        type(bind, R.id.bankPhone, "13912345678");
        click(bind.findViewById(R.id.ok));
        TestSupport.waitFor(() -> "绑定成功".equals(topMessage(bind)));
        // The picked city 上海市 is stored as area_code 310100.
        assertEquals("310100", state.driver(MOBILE).bank.getString("area_code"));

        // Opening the form again loads the saved card and fills every field.
        BindBankCardActivity again = openBind().get();
        TestSupport.waitFor(() -> text(again, R.id.bankId).equals("6217001234567890123"));
        assertEquals("建设银行", text(again, R.id.bankName));
        assertEquals("上海市", text(again, R.id.cityName));
        assertEquals("中国建设银行上海张江支行", text(again, R.id.bankDetailNameTV));
        assertEquals("13912345678", text(again, R.id.bankPhone));
    }

    @Test
    public void eachMissingFieldGivesItsMessage() {
        ActivityController<BindBankCardActivity> c = openBind();
        BindBankCardActivity bind = c.get();
        // Checks run in the order card number, phone, city, bank, branch; the 10-digit phone is
        // refused and the 11-digit one passes.
        click(bind.findViewById(R.id.ok));
        assertEquals("请输入银行卡号", topMessage(bind));
        type(bind, R.id.bankId, "6217001234567890123");
        type(bind, R.id.bankPhone, "1391234567");
        click(bind.findViewById(R.id.ok));
        assertEquals("请输入银行预留手机号", topMessage(bind));
        type(bind, R.id.bankPhone, "13912345678");
        click(bind.findViewById(R.id.ok));
        assertEquals("请选择开户城市", topMessage(bind));
        // Row 3 of the five city rows is 南京市.
        pick(c, R.id.cityNameRL, SelectCityActivity.class, null, 3, 5);
        assertEquals("南京市", text(bind, R.id.cityName));
        click(bind.findViewById(R.id.ok));
        assertEquals("请选择开户银行", topMessage(bind));
        pick(c, R.id.bankNameRL, SelectBankActivity.class, null, 0, 4);
        click(bind.findViewById(R.id.ok));
        assertEquals("请选择开户银行支行", topMessage(bind));
        // None of the refused submissions stored a bank.
        assertNull(state.driver(MOBILE).bank);
    }
}

/*
 * Drives the driver app's login flows under Robolectric against a server State from TestSupport:
 * phone-and-code login from the home tab, refused input, and WeChat login that binds a phone. Each
 * test starts from freshStart, which resets the server and the app's static session (user bean,
 * token, push singleton) and grants runtime permissions, so one test's login cannot leak into the
 * next. The shared login helper types a number, asks for a code, reads that code back from the
 * server state, confirms, and waits for the screen to finish. SessionTest reuses DRIVER,
 * freshStart, login and fragment.
 */
package com.evtefen.HomeUi;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.evtefen.MineUi.MineFragment;
import com.evtefen.MyUserInfo;
import com.evtefen.R;
import com.evtefen.TestSupport;
import com.evtefen.jpush.JPushTool;

import driver.com.baselibrary.baselibrary.BaseApp;
import driver.com.baselibrary.baselibrary.util.SPUtils;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import server.State;

import static com.evtefen.TestSupport.click;
import static com.evtefen.TestSupport.topMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Mobile number of the driver logged in throughout these tests and SessionTest;
     * state.driver(DRIVER) is read after login, so the server state must hold a driver under it.
     */
    static final String DRIVER = "13800138000";
    /**
     * Replaced in setUp for every test; tests read from it the codes it issued and the drivers it
     * holds.
     */
    State state;

    @Before
    public void setUp() throws Exception {
        state = freshStart();
    }

    /** The server afresh, and the app as a new process finds it: nobody in memory, permissions granted earlier. */
    static State freshStart() throws Exception {
        State state = TestSupport.server();
        // Clearing the in-memory user and token leaves only what was stored, which is how a new
        // process begins.
        MyUserInfo.getInstace().setUserInfobean(null);
        BaseApp.token = "";
        // JPushTool keeps a static instance; nulling that private field by reflection makes the
        // next use build a fresh one, as a new process would.
        Field push = JPushTool.class.getDeclaredField("instance");
        push.setAccessible(true);
        push.set(null, null);
        // Granting these up front keeps screens from stopping at a permission request;
        // MainTabsTest does not grant them and sees that request start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        return state;
    }

    @Test
    public void phoneLoginFromHomeTabShowsTheDriver() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        HomeFragment home = fragment(main.get(), HomeFragment.class);
        // Tapping startOrder while logged out must start LoginActivity; the recorded intent is
        // then used to build that screen, as the system would.
        click(home.getView().findViewById(R.id.startOrder));
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Main is paused and stopped before login and restarted after, so the tabs are checked on
        // a return to the foreground, not on a fresh create.
        main.pause().stop();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();

        login(state, login, DRIVER);

        // The token must be both in BaseApp and saved under "token", and the push alias must be
        // "driver_" plus the server's id for this driver.
        assertEquals(BaseApp.token, SPUtils.SPGetString(login, "token", ""));
        assertFalse(BaseApp.token.isEmpty());
        assertEquals("driver_" + state.driver(DRIVER).id, JPushInterface.getAlias(RuntimeEnvironment.getApplication()));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        main.restart().start().resume();
        // noLoginLL hiding shows the home tab picked up the logged-in user; driverEvaluate appears
        // in its place.
        TestSupport.waitFor(() -> home.getView().findViewById(R.id.noLoginLL).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.driverEvaluate).getVisibility());
        View mine = fragment(main.get(), MineFragment.class).getView();
        assertEquals("张三", ((TextView) mine.findViewById(R.id.username)).getText().toString());
        // The number is shown masked: 13800138000 keeps its first three and last four digits,
        // giving 138****8000.
        assertEquals("138****8000", ((TextView) mine.findViewById(R.id.phone)).getText().toString());
    }

    @Test
    public void badPhoneEmptyOrWrongCodeAreRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // This eleven-digit number fails the app's format check, so no code is issued and lastCode
        // stays null.
        type(login, R.id.phone, "12345678901");
        click(login.findViewById(R.id.getcode));
        assertEquals("输入正确的手机号", topMessage(login));
        assertNull(state.lastCode("12345678901"));

        // A valid number with an empty code field is refused when confirming.
        type(login, R.id.phone, DRIVER);
        click(login.findViewById(R.id.ok));
        assertEquals("请输入验证码", topMessage(login));

        click(login.findViewById(R.id.getcode));
        // Both conditions are needed: the server has issued a code, and the button is disabled by
        // its countdown.
        TestSupport.waitFor(() -> state.lastCode(DRIVER) != null && !login.findViewById(R.id.getcode).isEnabled());
        // Picks a code sure to differ from the one issued: 000001 if the server sent 000000,
        // otherwise 000000.
        type(login, R.id.code, state.lastCode(DRIVER).equals("000000") ? "000001" : "000000");
        click(login.findViewById(R.id.ok));
        TestSupport.waitFor(() -> "验证码错误".equals(topMessage(login)));
        // A wrong code leaves the token empty and the login screen open.
        assertEquals("", BaseApp.token);
        assertFalse(login.isFinishing());
        // the code can be asked for again once the minute is up
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // One second past the minute, so the final countdown tick falls inside the idle.
        assertEquals("重新获取", ((TextView) login.findViewById(R.id.getcode)).getText().toString());
        assertTrue(login.findViewById(R.id.getcode).isEnabled());
    }

    @Test
    public void leavingTheBindingScreenKeepsLoginOpen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.wxlogin));
        // The WeChat reply arrives asynchronously, so the test waits until the binding screen has
        // been started for a result.
        TestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        Intent bind = shadowOf(login).getNextStartedActivityForResult().intent;
        BindPhoneActivity bindPhone = Robolectric.buildActivity(BindPhoneActivity.class, bind).setup().get();
        // Backing out finishes the binding screen, and whatever result code it set is delivered to
        // LoginActivity, which must stay open and logged out.
        click(bindPhone.findViewById(R.id.backImg));
        assertTrue(bindPhone.isFinishing());
        shadowOf(login).receiveResult(bind, shadowOf(bindPhone).getResultCode(), null);
        assertFalse(login.isFinishing());
        assertEquals("", BaseApp.token);
    }

    @Test
    public void wechatLoginBindsAPhoneOnceThenLogsInDirectly() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.wxlogin));
        TestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult bind = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(BindPhoneActivity.class.getName(), bind.intent.getComponent().getClassName());
        // The binding screen receives the WeChat user's name in the "name" extra.
        assertEquals("张师傅", bind.intent.getStringExtra("name"));
        BindPhoneActivity bindPhone = Robolectric.buildActivity(BindPhoneActivity.class, bind.intent).setup().get();

        // Binding uses the same code login as the phone screen, since BindPhoneActivity has the
        // phone, getcode, code and ok views.
        login(state, bindPhone, DRIVER);

        assertEquals(Activity.RESULT_OK, shadowOf(bindPhone).getResultCode());
        assertEquals(MainActivity.class.getName(), shadowOf(bindPhone).getNextStartedActivity().getComponent().getClassName());
        // The server stores the intent's WeChat login code as the driver's wechatId, which lets
        // the second login skip binding.
        assertEquals(bind.intent.getStringExtra("weixin_login_code"), state.driver(DRIVER).wechatId);
        assertEquals(BaseApp.token, SPUtils.SPGetString(bindPhone, "token", ""));
        // LoginActivity finishes only after the RESULT_OK from binding is delivered back to it.
        shadowOf(login).receiveResult(bind.intent, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());

        // bound now: the next WeChat login goes straight to the main screen
        BaseApp.token = "";
        // With the token cleared in memory, this attempt succeeds only through the bound WeChat
        // id.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(again.findViewById(R.id.wxlogin));
        // No binding screen this time: LoginActivity itself finishes and starts MainActivity.
        TestSupport.waitFor(again::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertEquals(BaseApp.token, SPUtils.SPGetString(again, "token", ""));
        assertFalse(BaseApp.token.isEmpty());
    }

    /** Gets a code on the login or binding screen, enters it and confirms; waits for the screen to close. */
    static void login(State state, Activity screen, String mobile) {
        type(screen, R.id.phone, mobile);
        click(screen.findViewById(R.id.getcode));
        // A code request has gone out once the button is disabled and its label counts down,
        // ending in s后重新获取 after the seconds left.
        TestSupport.waitFor(() -> !screen.findViewById(R.id.getcode).isEnabled());
        assertTrue(((TextView) screen.findViewById(R.id.getcode)).getText().toString().endsWith("s后重新获取"));
        // The code typed is the one the server last issued to this number, read straight from the
        // state.
        type(screen, R.id.code, state.lastCode(mobile));
        click(screen.findViewById(R.id.ok));
        // Both LoginActivity and BindPhoneActivity finish on success, which is the signal callers
        // rely on.
        TestSupport.waitFor(screen::isFinishing);
    }

    /**
     * Casts to EditText, so the id must name an EditText in the activity's layout.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Waits until the fragment manager holds a fragment of this type with its view created, so
     * callers can search the view at once.
     */
    static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        TestSupport.waitFor(() -> find(main, type) != null && find(main, type).getView() != null);
        return find(main, type);
    }

    /**
     * Returns the first attached fragment of the given type, or null while none is attached.
     */
    private static <T extends Fragment> T find(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }
}

/*
 * Tests the app's session handling: a token the server rejects, logging out from settings, and
 * restoring a stored token on restart. Each test starts from LoginTest.freshStart and reuses its
 * login helper, DRIVER and fragment. A rejected token must produce an implicit intent with action
 * LoginActivity and the nologin extra. Opening login from that intent must clear both token copies
 * and finish MainActivity.
 */
package com.evtefen.HomeUi;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import cn.jpush.android.api.JPushInterface;

import com.evtefen.InfoUi.InfoFragment;
import com.evtefen.InfoUi.InfoListActivity;
import com.evtefen.MineUi.MineFragment;
import com.evtefen.MineUi.SettingActivity;
import com.evtefen.MyUserInfo;
import com.evtefen.R;
import com.evtefen.TestSupport;
import com.evtefen.widget.OutLoginDialog;

import driver.com.baselibrary.baselibrary.BaseApp;
import driver.com.baselibrary.baselibrary.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.State;

import static com.evtefen.HomeUi.LoginTest.DRIVER;
import static com.evtefen.TestSupport.click;
import static com.evtefen.HomeUi.LoginTest.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    State state;
    Application app;

    @Before
    public void setUp() throws Exception {
        state = LoginTest.freshStart();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void rejectedSessionOpensLoginOverAClearedStack() {
        // a token the server does not know (say, from before its restart)
        SPUtils.SPutString(app, "token", "0123456789abcdef");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The login intent is read from the application's record of started activities.
        TestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("LoginActivity", intent.getAction());
        assertTrue(intent.getBooleanExtra("nologin", false));
        // The action string alone must resolve, through the manifest, to LoginActivity.
        assertEquals(LoginActivity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        assertEquals("身份验证失败，请重新登陆", ShadowToast.getTextOfLatestToast());
        // Building LoginActivity with nologin must show the auth-failure toast, finish the
        // MainActivity below and clear the token in memory and storage.
        assertTrue(main.isFinishing());
        assertEquals("", BaseApp.token);
        assertEquals("", SPUtils.SPGetString(app, "token", ""));

        LoginTest.login(state, login, DRIVER);
        // Login starts MainActivity again; building it from that intent checks that the home tab
        // leaves its logged-out layout.
        Intent back = shadowOf(login).getNextStartedActivity();
        MainActivity again = Robolectric.buildActivity(MainActivity.class, back).setup().get();
        View home = fragment(again, HomeFragment.class).getView();
        TestSupport.waitFor(() -> home.findViewById(R.id.noLoginLL).getVisibility() == View.GONE);
        assertEquals(DRIVER, MyUserInfo.getInstace().getUserInfobean().getMobile());
    }

    @Test
    public void rejectedSessionOnAScreenWithoutLoadingPopupOpensLoginToo() {
        // Here the bad token is only in memory, and InfoListActivity's own request must lead to
        // the same login intent.
        BaseApp.token = "0123456789abcdef";
        Robolectric.buildActivity(InfoListActivity.class).setup();
        TestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("LoginActivity", intent.getAction());
        assertTrue(intent.getBooleanExtra("nologin", false));
    }

    @Test
    public void logoutFromSettingsShowsEveryTabLoggedOut() {
        // TestSupport.login sets up a logged-in session before any screen is built.
        TestSupport.login(state, DRIVER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = fragment(main, HomeFragment.class).getView();
        View info = fragment(main, InfoFragment.class).getView();
        View mine = fragment(main, MineFragment.class).getView();
        // username visible on the mine tab means the user info has loaded, so every tab is in
        // logged-in state before logout.
        TestSupport.waitFor(() -> mine.findViewById(R.id.username).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, info.findViewById(R.id.systemCount).getVisibility());

        // Child 2 of the navigationBar's child 2 is tapped, which moves the pager to page 2.
        click(((ViewGroup) main.navigationBar.getChildAt(2)).getChildAt(2));
        assertEquals(2, main.navigationBar.getmViewPager().getCurrentItem());
        click(mine.findViewById(R.id.setting));
        Intent next = shadowOf(app).getNextStartedActivity();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
        click(settings.findViewById(R.id.loginOut));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof OutLoginDialog);
        // Confirming OutLoginDialog must clear the token, the user bean and the push alias, reset
        // every tab to its logged-out views, return the pager to page 0 and open LoginActivity.
        click(dialog.findViewById(R.id.dialog_btn_submit));

        assertTrue(settings.isFinishing());
        assertEquals("", BaseApp.token);
        assertEquals("", SPUtils.SPGetString(app, "token", ""));
        assertNull(MyUserInfo.getInstace().getUserInfobean());
        assertNull(JPushInterface.getAlias(app));
        assertEquals(View.VISIBLE, home.findViewById(R.id.noLoginLL).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.driverEvaluate).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.systemCount).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.noLogin).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.username).getVisibility());
        assertEquals(0, main.navigationBar.getmViewPager().getCurrentItem());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void restartRestoresTheStoredSession() {
        TestSupport.login(state, DRIVER);
        // a new process: only what was stored is left; the agreement was accepted on the first start
        String token = BaseApp.token;
        BaseApp.token = "";
        // read set to true skips the agreement dialog, so the splash goes straight to its
        // countdown.
        SPUtils.SPPutBoolean(app, "read", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The finish label fills in once the countdown starts; tapping it skips straight to
        // MainActivity.
        TestSupport.waitFor(() -> ((android.widget.TextView) splash.findViewById(R.id.finish)).getText().length() > 0);
        click(splash.findViewById(R.id.finish));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // MainActivity must load the saved token back into BaseApp.token.
        assertEquals(token, BaseApp.token);
        View home = fragment(main, HomeFragment.class).getView();
        TestSupport.waitFor(() -> home.findViewById(R.id.noLoginLL).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, home.findViewById(R.id.driverEvaluate).getVisibility());
        assertEquals(DRIVER, MyUserInfo.getInstace().getUserInfobean().getMobile());
    }
}

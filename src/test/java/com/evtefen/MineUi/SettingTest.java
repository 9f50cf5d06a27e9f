/*
 * Tests SettingActivity opened from the Mine tab. It covers the keep-screen-on switch and its
 * stored flag, the two agreement pages, binding and unbinding WeChat through Umeng, refusal of a
 * WeChat already bound to another driver, and the logged-out case. openSettings logs in when
 * asked, opens the Mine tab and builds the settings screen from the intent it started.
 * keepsScreenOn reads the flag straight from an activity's window attributes.
 */
package com.evtefen.MineUi;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import com.evtefen.Api;
import com.evtefen.HomeUi.LoginActivity;
import com.evtefen.InfoUi.WebActivity;
import com.evtefen.MyUserInfo;
import com.evtefen.R;
import com.evtefen.TestSupport;

import driver.com.baselibrary.baselibrary.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    /**
     * The binding tests compare the server's wechatId with this uid, and one of them gives it to
     * another driver first.
     */
    static final String UID = "oX7d2Wq9LmN4pR8sT1vY3zA6bC0e"; // the Umeng stand-in's account
    State state;

    @Before
    public void setUp() throws Exception {
        state = TestSupport.server();
    }

    private SettingActivity openSettings(boolean loggedIn) {
        if (loggedIn) TestSupport.login(state, "13800138000");
        MineFragment mine = Mine.open(loggedIn);
        Mine.click(mine.setting);
        return Mine.next(Mine.main, SettingActivity.class);
    }

    private static boolean keepsScreenOn(android.app.Activity activity) {
        // Only FLAG_KEEP_SCREEN_ON is masked out, so other window flags do not affect the result.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    @Test
    public void keepScreenOnIsStoredAndAppliedByTheScreensOpenedAfter() {
        SettingActivity setting = openSettings(true);
        Mine.click(setting.sw);
        // The default passed is the opposite of the expected value (false here, true below), so
        // the assertion also fails if screenStatus was never written.
        assertTrue(SPUtils.SPGetBoolean(setting, "screenStatus", false));
        assertTrue(keepsScreenOn(setting));
        Mine.click(setting.findViewById(R.id.aboutusRL));
        // The about screen opened after the switch carries the flag as well, so the setting
        // reaches screens created later.
        assertTrue(keepsScreenOn(Mine.next(setting, AboutUSActivity.class)));

        Mine.click(setting.sw);
        assertFalse(SPUtils.SPGetBoolean(setting, "screenStatus", true));
        assertFalse(keepsScreenOn(setting));
        Mine.click(setting.findViewById(R.id.aboutusRL));
        assertFalse(keepsScreenOn(Mine.next(setting, AboutUSActivity.class)));
    }

    @Test
    public void theAgreementPagesOpen() {
        SettingActivity setting = openSettings(true);
        Mine.click(setting.tv_use);
        WebActivity use = Mine.next(setting, WebActivity.class);
        // The terms entry loads Api.registrationAgreement; the privacy entry loads
        // Api.privacyAgreement under its own title.
        assertEquals(Api.registrationAgreement, shadowOf((WebView) use.findViewById(R.id.webView)).getLastLoadedUrl());
        Mine.click(setting.tv_private);
        WebActivity privacy = Mine.next(setting, WebActivity.class);
        assertEquals(Api.privacyAgreement, shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("隐私政策", ((android.widget.TextView) privacy.findViewById(R.id.titleTV)).getText().toString());
    }

    @Test
    public void weChatIsBoundThroughUmengAndUnboundAfterTheDialog() {
        SettingActivity setting = openSettings(true);
        assertEquals("去绑定", setting.wxStr.getText().toString());
        // Binding completes asynchronously; the WeChat nickname then replaces 去绑定, and the uid is
        // stored as the driver's wechatId.
        Mine.click(setting.findViewById(R.id.bindWeChat));
        TestSupport.waitFor(() -> "微信绑定成功".equals(TestSupport.topMessage(setting)));
        assertEquals("张师傅", setting.wxStr.getText().toString());
        assertEquals(UID, state.driver("13800138000").wechatId);

        // When already bound, the same entry opens a confirm dialog instead; submitting it closes
        // the dialog, and unbinding clears the label, the server id and the local weixin flag.
        Mine.click(setting.findViewById(R.id.bindWeChat));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Mine.click(dialog.findViewById(R.id.dialog_btn_submit));
        assertFalse(dialog.isShowing());
        TestSupport.waitFor(() -> "解绑成功".equals(TestSupport.topMessage(setting)));
        assertEquals("去绑定", setting.wxStr.getText().toString());
        assertNull(state.driver("13800138000").wechatId);
        assertFalse(MyUserInfo.getInstace().getUserInfobean().isWeixin_login_code());
    }

    @Test
    public void aWeChatBoundElsewhereIsRefused() {
        TestSupport.login(state, "13900000003");
        // 13900000003 holds the uid; openSettings then logs in 13800138000, whose bind is refused,
        // leaving its wechatId null.
        state.driver("13900000003").wechatId = UID;
        SettingActivity setting = openSettings(true);
        Mine.click(setting.findViewById(R.id.bindWeChat));
        TestSupport.waitFor(() -> "该微信已绑定其他账号".equals(TestSupport.topMessage(setting)));
        assertEquals("去绑定", setting.wxStr.getText().toString());
        assertFalse(MyUserInfo.getInstace().getUserInfobean().isWeixin_login_code());
        assertNull(state.driver("13800138000").wechatId);
    }

    @Test
    public void loggedOutBindingOffersTheLogin() {
        SettingActivity setting = openSettings(false);
        // Logged out, the logout entry is hidden, and binding leads to the login screen.
        assertEquals(View.GONE, setting.loginOut.getVisibility());
        Mine.click(setting.findViewById(R.id.bindWeChat));
        Mine.started(setting, LoginActivity.class);
    }
}

/*
 * Checks the Mine tab of MainActivity for a logged-in driver, a logged-out user and a driver under
 * review, and that its entries start the expected screens, the share board and the service
 * agreement. Each test starts from a fresh server State, logs in where needed, and reaches the
 * fragment through Mine.open. Taps go through Mine.click, and each started intent is checked by
 * class with Mine.started. Each call to Mine.started consumes one started activity, so taps and
 * checks have to alternate.
 */
package com.evtefen.MineUi;

import android.view.View;

import com.evtefen.Api;
import com.evtefen.HomeUi.LoginActivity;
import com.evtefen.InfoUi.JoinSuccessActivity;
import com.evtefen.InfoUi.WebActivity;
import com.evtefen.R;
import com.evtefen.TestSupport;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.State;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    State state;

    @Before
    public void setUp() throws Exception {
        state = TestSupport.server();
    }

    @Test
    public void mineTabShowsTheDriverAndOpensEachEntry() {
        TestSupport.login(state, "13800138000");
        MineFragment mine = Mine.open(true);
        assertEquals("张三", mine.username.getText().toString());
        // The mobile is masked, keeping the first three and last four digits: 13800138000 shows as
        // 138****8000.
        assertEquals("138****8000", mine.phone.getText().toString());
        assertEquals("我的车辆", mine.tab2TV.getText().toString());
        // When logged in, the login prompt is hidden.
        assertEquals(View.GONE, mine.noLogin.getVisibility());

        // Each tap is checked right away, because started takes the next queued intent; two taps
        // in a row would compare the first intent against the second class.
        Mine.click(mine, R.id.userRL);
        Mine.started(Mine.main, UserInfoActivity.class);
        Mine.click(mine, R.id.tab2);
        Mine.started(Mine.main, MyCarActivity.class);
        Mine.click(mine.setting);
        Mine.started(Mine.main, SettingActivity.class);
        Mine.click(mine, R.id.order);
        Mine.started(Mine.main, OrderManageActivity.class);
        Mine.click(mine, R.id.moneyll);
        Mine.started(Mine.main, MyBalanceActivity.class);
        Mine.click(mine, R.id.day30_money);
        Mine.started(Mine.main, MonthlyIncomeActivity.class);
    }

    @Test
    public void loggedOutTheTabOffersTheLogin() {
        MineFragment mine = Mine.open(false);
        assertEquals(View.VISIBLE, mine.noLogin.getVisibility());
        assertEquals(View.GONE, mine.phone.getVisibility());
        Mine.click(mine, R.id.userRL);
        Mine.started(Mine.main, LoginActivity.class);
        // Logged out, sharing leads to the login screen too, not to the share board.
        Mine.click(mine, R.id.share);
        Mine.started(Mine.main, LoginActivity.class);
    }

    @Test
    public void aDriverUnderReviewIsToldToWait() {
        TestSupport.login(state, "13900000001");
        // authStatus is set to 1 after login but before the tab opens, so the loaded user carries
        // it; the car entry then reads 司机认证 and leads to the wait notice.
        state.driver("13900000001").authStatus = 1;
        MineFragment mine = Mine.open(true);
        assertEquals("司机认证", mine.tab2TV.getText().toString());
        Mine.click(mine, R.id.tab2);
        assertEquals("工作人员将在三个工作日内联系您",
                Mine.started(Mine.main, JoinSuccessActivity.class).getStringExtra("str"));
    }

    @Test
    public void shareGoesThroughTheShareBoardAndTheServiceAgreementOpens() {
        TestSupport.login(state, "13800138000");
        MineFragment mine = Mine.open(true);
        // The wait compares by reference against the action captured before the tap, so any new
        // ShareAction ends it.
        ShareAction before = ShareAction.getLastShared();
        Mine.click(mine, R.id.share);
        TestSupport.waitFor(() -> ShareAction.getLastShared() != before);
        ShareAction shared = ShareAction.getLastShared();
        assertEquals(SHARE_MEDIA.WEIXIN, shared.getPlatform());
        // The shared web link is the registration agreement under Api.HOST, titled as an
        // invitation.
        assertEquals(Api.HOST + "api/registrationAgreement", shared.getWeb().toUrl());
        assertEquals("邀请您加入货运司机端", shared.getWeb().getTitle());

        Mine.click(mine, R.id.service);
        // next builds WebActivity from the started intent, so its WebView has already loaded the
        // agreement URL.
        WebActivity web = Mine.next(Mine.main, WebActivity.class);
        assertEquals(Api.serviceAgreement, shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}

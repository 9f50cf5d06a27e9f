/*
 * Checks tab switching on MainActivity for a logged-out driver, with a fresh server and no user in
 * memory. For each tab the loop taps its title, then checks the pager position, that the page's
 * fragment is resumed, and that a text shown only on that page is visible. Views are found by a
 * recursive text search over the view tree.
 */
package com.evtefen.HomeUi;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtefen.MyUserInfo;
import com.evtefen.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's three tabs, logged out. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        MyUserInfo.getInstace().setUserInfobean(null);
    }

    @Test
    public void tabsSwitchLoggedOut() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.fragmentList.get(0);
        // Two banners loaded shows the home page's server replies have arrived before any tab is
        // tapped.
        TestSupport.waitFor(() -> home.topBannerDatas.size() == 2);
        String[] tabs = {"消息", "我的", "首页"};
        String[] shows = {"系统通知", "点击登录", "登录后查看您的接单数据"};
        // Taps go message (1), mine (2), then back to home (0), so every switch lands on a
        // different page.
        int[] positions = {1, 2, 0};
        for (int i = 0; i < tabs.length; i++) {
            View title = find(main.navigationBar, tabs[i]);
            ((View) title.getParent().getParent()).performClick();
            assertEquals(positions[i], main.navigationBar.getmViewPager().getCurrentItem());
            Fragment fragment = main.fragmentList.get(positions[i]);
            assertTrue(fragment.isResumed());
            assertTrue(find(fragment.getView(), shows[i]).isShown());
        }
        // Only the permission request starts; nothing sends the logged-out driver to log in.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertNull(next.getComponent());
        }
    }

    /**
     * Depth-first; returns the first TextView whose text contains the target. A plain View starts
     * the loop at -1, so the method returns null for it.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        // Last child first: the tab row comes after the pages, whose titles may repeat a tab's.
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}

package com.evtefen;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtefen.HomeUi.MainActivity;

import driver.com.baselibrary.baselibrary.BaseApp;
import driver.com.baselibrary.baselibrary.util.SPUtils;
import driver.com.baselibrary.baselibrary.weight.topmessage.TopMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.Server;
import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Shared by the tests: the stand-in server started in-process, and waiting for replies on the main looper. */
public final class TestSupport {

    private static Server server;
    private static final Map<Activity, ActivityController<?>> SCREENS = new HashMap<>();

    private TestSupport() {
    }

    /**
     * Starts the server with a fresh state, on a free port the first time and on the same port after
     * that, and points the app's setting at it; called before any test touches Api.
     */
    public static synchronized State server() throws Exception {
        int port = 0;
        if (server != null) {
            port = server.port();
            server.stop();
        }
        server = Server.start(port);
        SCREENS.clear();
        System.setProperty("evtefen.server", server.url());
        // ButterKnife ignores clicks until a runnable it posts has run; a test that ended before
        // that would leave the next test's clicks ignored.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        return server.state();
    }

    /** Logs the driver in without the screens: stores the token as a login does. */
    public static void login(State state, String mobile) {
        String token = state.tokenFor(mobile);
        SPUtils.SPutString(RuntimeEnvironment.getApplication(), "token", token);
        BaseApp.token = token;
    }

    /** Idles the main looper until the condition holds, for ten seconds at most. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not met in time");
    }

    /** The text of the newest TopMessage shown on the activity (its last child TextView), or null. */
    public static String topMessage(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            if (decor.getChildAt(i) instanceof TopMessage) {
                TopMessage message = (TopMessage) decor.getChildAt(i);
                return ((TextView) message.getChildAt(message.getChildCount() - 1)).getText().toString();
            }
        }
        return null;
    }

    /** A tap, then the main looper idles: ButterKnife's listeners take one tap per looper turn. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Screens are opened as the system opens them; their controllers are kept for back(). */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        SCREENS.put(screen.get(), screen);
        return screen.get();
    }

    /** The screen that the activity started last, opened. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** A finished screen goes away: its result reaches the screen that started it, which resumes. */
    public static void back(Activity to, Activity from) {
        assertTrue(from.isFinishing());
        ActivityController<?> caller = SCREENS.get(to);
        caller.pause();
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        caller.resume();
        SCREENS.remove(from).pause().stop().destroy();
    }

    /** Taps a row of a list once it holds data and is laid out. */
    public static void clickRow(RecyclerView rv, int position) {
        waitFor(() -> rv.getAdapter().getItemCount() > position
                && rv.getAdapter().getItemViewType(position) != BaseQuickAdapter.EMPTY_VIEW);
        rv.scrollToPosition(position);
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        click(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    /** MainActivity started as the app starts, once the user info has come; the start's permission request is dropped. */
    public static ActivityController<MainActivity> startMain() {
        MyUserInfo.getInstace().setUserInfobean(null);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> MyUserInfo.getInstace().getUserInfobean() != null);
        while (shadowOf(main.get()).getNextStartedActivity() != null) ;
        return main;
    }
}

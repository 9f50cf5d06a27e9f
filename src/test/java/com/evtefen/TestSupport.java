package com.evtefen;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import driver.com.baselibrary.baselibrary.BaseApp;
import driver.com.baselibrary.baselibrary.util.SPUtils;
import driver.com.baselibrary.baselibrary.weight.topmessage.TopMessage;

import java.util.function.BooleanSupplier;

import server.Server;
import server.State;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Shared by the tests: the stand-in server started in-process, and waiting for replies on the main looper. */
public final class TestSupport {

    private static Server server;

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

    /** The text of the TopMessage shown on the activity, or null when there is none. */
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
}

package com.evtefen;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import driver.com.baselibrary.baselibrary.BaseApp;
import driver.com.baselibrary.baselibrary.util.SPUtils;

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
}

package com.evtefen;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import butterknife.internal.DebouncingOnClickListener;
import driver.com.baselibrary.baselibrary.BaseApp;
import driver.com.baselibrary.baselibrary.util.SPUtils;
import driver.com.baselibrary.baselibrary.weight.topmessage.TopMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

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
        // ButterKnife takes a click only once the main looper ran after the last one: a test that
        // ended right after a click would leave the next test's first click unheard.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        return server.state();
    }

    /** Logs the driver in without the screens: stores the token as a login does. */
    public static void login(State state, String mobile) {
        String token = state.tokenFor(mobile);
        SPUtils.SPutString(RuntimeEnvironment.getApplication(), "token", token);
        BaseApp.token = token;
    }

    /**
     * A new order with that many way points, taken by the seeded driver 13800138000 (logged in;
     * deposit marked paid) and moved by the driver's own endpoints to status 2, 3, 4, 41, 5, 6 or 7
     * (way points stay pending, so with points no further than 4). Returns its id.
     */
    public static long orderAt(State state, int points, int status) throws Exception {
        state.markDepositPaid("13800138000");
        long id = state.publishOrder(31.2304, 121.4737, 1, points);
        String[] steps = {Api.snatch, Api.arriveStart, Api.completeLoading, Api.goToEnd, Api.arriveEnd, Api.completeUnloading, Api.toCharge};
        int[] reached = {2, 3, 4, 41, 5, 6, 7};
        OkHttpClient client = new OkHttpClient();
        for (int i = 0, now = 1; now != status; now = reached[i++]) {
            Request.Builder request = new Request.Builder().header("Authorization", "Bearer " + BaseApp.token);
            if (steps[i].equals(Api.toCharge)) {
                request.url(steps[i] + "?id=" + id);
            } else {
                request.url(steps[i]).post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("id", "" + id)
                        .addFormDataPart("images", "photo.png", RequestBody.create(MediaType.parse("image/png"), new byte[]{1})).build());
            }
            String reply = client.newCall(request.build()).execute().body().string();
            if (!reply.contains("\"errorCode\":0")) throw new IllegalStateException(steps[i] + ": " + reply);
        }
        return id;
    }

    /** An order screen as the app opens it: with the order id as the String extra "orderId". */
    public static <T extends Activity> ActivityController<T> orderScreen(Class<T> screen, long orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("orderId", "" + orderId);
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Waits until the app started the screen (starts of other screens before it are passed over); returns its intent. */
    public static Intent started(Activity from, Class<?> screen) {
        Intent[] next = new Intent[1];
        waitFor(() -> {
            while ((next[0] = shadowOf(from).getNextStartedActivity()) != null) {
                if (next[0].getComponent() != null && next[0].getComponent().getClassName().equals(screen.getName())) return true;
            }
            return false;
        });
        return next[0];
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Puts a small PNG into the device's pictures folder, where the PictureSelector stand-in picks from. */
    public static void picture() throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==", Base64.DEFAULT));
        }
    }

    /** The text of the TopMessage bar showing on the activity, or null. */
    public static String topMessage(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            if (decor.getChildAt(i) instanceof TopMessage) {
                ViewGroup bar = (ViewGroup) decor.getChildAt(i);
                return ((TextView) bar.getChildAt(bar.getChildCount() - 1)).getText().toString();
            }
        }
        return null;
    }

    /** Lays the view out on a 1080 px wide screen, so a RecyclerView gets its rows without a frame. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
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

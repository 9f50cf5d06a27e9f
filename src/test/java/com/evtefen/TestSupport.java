package com.evtefen;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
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
import com.lzy.okgo.OkGo;

import driver.com.baselibrary.baselibrary.BaseApp;
import driver.com.baselibrary.baselibrary.util.SPUtils;
import driver.com.baselibrary.baselibrary.weight.topmessage.TopMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ConnectException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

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

    /** The app's next request to the url fails as with the network down; later ones go through. */
    public static void failOnce(String url) {
        boolean[] failed = {false};
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            if (!failed[0] && chain.request().url().toString().startsWith(url)) {
                failed[0] = true;
                throw new ConnectException("network down");
            }
            return chain.proceed(chain.request());
        }).build());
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

    /** Idles the main looper for a second, so that a reply that should not come would have come. */
    public static void settle() {
        for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
        }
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

package driver.com.baselibrary.baselibrary.weight.topmessage;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * 全局提示: shows a TopMessage on the activity TopActivityManager holds as the top one, so it can
 * be called from anywhere (HTTP callbacks included). Calls off the main thread are moved to it.
 * With no live activity the message is only logged.
 */
public class TopMessageManager {
    private static final String TAG = "TopMessageManager";

    /**
     * @param title not shown; every caller passes null
     */
    public static void showSuccess(String message, String title, TopMessage.DURATION duration) {
        show(TopMessage.SUCCESS, message, duration);
    }

    public static void showError(String message, String title, TopMessage.DURATION duration) {
        show(TopMessage.ERROR, message, duration);
    }

    public static void showWarning(String message, String title, TopMessage.DURATION duration) {
        show(TopMessage.WARNING, message, duration);
    }

    private static void show(final int type, final String message, final TopMessage.DURATION duration) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(type, message, duration);
                }
            });
            return;
        }
        Activity activity = TopActivityManager.getInstance().getCurrentActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            Log.w(TAG, "no activity to show: " + message);
            return;
        }
        new TopMessage(activity, type, message).show(activity, duration);
    }
}

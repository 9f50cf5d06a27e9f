package driver.com.baselibrary.baselibrary.weight.topmessage;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Keeps the activity on top, so TopMessageManager can show a message without being handed one.
 * Registered once in BaseApp. Only a weak reference is held, so a closed screen is never kept.
 */
public class TopActivityManager implements Application.ActivityLifecycleCallbacks {
    private static TopActivityManager instance;
    private WeakReference<Activity> currentActivity;

    private TopActivityManager() {
    }

    public static TopActivityManager getInstance() {
        if (instance == null) {
            instance = new TopActivityManager();
        }
        return instance;
    }

    /**
     * The top activity, or null when there is none.
     */
    public Activity getCurrentActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }

    private void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    // A new screen counts as the top from onCreate, so messages from its start-up show on it.
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        setCurrentActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    // A screen coming back when the one above it closes is the top again.
    @Override
    public void onActivityResumed(Activity activity) {
        setCurrentActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (getCurrentActivity() == activity) {
            currentActivity = null;
        }
    }
}

package driver.com.baselibrary.baselibrary.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 栈管理. The base activities add themselves in onCreate and take themselves out in
 * onDestroy, so the list holds the screens that are alive, oldest first.
 */
public class AppManager {
    private static AppManager instance;
    private final List<Activity> activityStack = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * Takes the activity off the stack. It is called from onDestroy, so the activity is already
     * going away and is not finished again here.
     */
    public void finishActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 登录失效: closes every tracked screen except the newest one, which is the login screen that
     * calls this from its own start-up (LoginActivity opened with "nologin").
     */
    public static void noLogin() {
        List<Activity> stack = getInstance().activityStack;
        if (stack.isEmpty()) return;
        Activity login = stack.get(stack.size() - 1);
        for (Activity activity : new ArrayList<>(stack)) {
            if (activity == login) continue;
            stack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}

package com.evtefen.MineUi;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.evtefen.HomeUi.MainActivity;
import com.evtefen.MyUserInfo;
import com.evtefen.R;
import com.evtefen.TestSupport;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Test helper: the program from its main screen to the Mine tab, and the screens it starts. */
final class Mine {

    static MainActivity main;

    private Mine() {
    }

    /** Starts MainActivity, waits for the driver's userinfo when logged in, and taps the Mine tab. */
    static MineFragment open(boolean loggedIn) {
        MyUserInfo.getInstace().setUserInfobean(null);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (loggedIn) {
            TestSupport.waitFor(() -> MyUserInfo.getInstace().getUserInfobean() != null);
        }
        shadowOf(main).clearNextStartedActivities();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.navigationBar)).getChildAt(2);
        click(tabs.getChildAt(2));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return (MineFragment) f;
        }
        throw new AssertionError("no Mine tab");
    }

    /** Taps the view, then runs what the tap posted (ButterKnife takes taps again only after that). */
    static void click(View view) {
        TestSupport.click(view);
    }

    /** Taps the view of the given id in the fragment. */
    static void click(Fragment fragment, int id) {
        click(fragment.getView().findViewById(id));
    }

    /** The activity that the screen started last, checked for its class. */
    static Intent started(Activity from, Class<? extends Activity> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Builds the activity that the screen started last, as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /** Hands a finished screen's result back to the screen that started it for a result. */
    static void result(Activity from, Intent forResult, Activity done) {
        shadowOf(from).receiveResult(forResult, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }
}

package driver.com.baselibrary.baselibrary.util;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * 屏幕适配: rewrites the density of the display metrics so that the design width of 360 dp fills
 * the screen width. The font scale the user picks is kept, and followed when it changes.
 */
public class DensityUtil {
    /** Design width in dp. */
    private static final float DESIGN_WIDTH = 360f;
    /** The system's own density and scaled density, read once in setDensity. */
    private static float appDensity;
    private static float appScaledDensity;
    private static DisplayMetrics appDisplayMetrics;

    /**
     * Called once from the Application's onCreate.
     */
    public static void setDensity(final Application application) {
        appDisplayMetrics = application.getResources().getDisplayMetrics();
        if (appDensity == 0) {
            appDensity = appDisplayMetrics.density;
            appScaledDensity = appDisplayMetrics.scaledDensity;
            // A new system font size changes scaledDensity; the next setDefault uses it.
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    if (newConfig != null && newConfig.fontScale > 0) {
                        appScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {
                }
            });
        }
    }

    /**
     * Applies the design density to the activity's and the application's metrics.
     */
    public static void setDefault(Activity activity) {
        if (appDisplayMetrics == null) {
            setDensity(activity.getApplication());
        }
        float targetDensity = appDisplayMetrics.widthPixels / DESIGN_WIDTH;
        float targetScaledDensity = targetDensity * (appScaledDensity / appDensity);
        int targetDensityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * targetDensity);
        apply(appDisplayMetrics, targetDensity, targetScaledDensity, targetDensityDpi);
        apply(activity.getResources().getDisplayMetrics(), targetDensity, targetScaledDensity, targetDensityDpi);
    }

    private static void apply(DisplayMetrics metrics, float density, float scaledDensity, int densityDpi) {
        metrics.density = density;
        metrics.scaledDensity = scaledDensity;
        metrics.densityDpi = densityDpi;
    }
}

package driver.com.baselibrary.baselibrary.weight.topmessage;

import android.content.Context;
import android.content.res.Resources;

/**
 * 状态栏工具
 */
public class BarUtil {

    /**
     * The status bar height in px, from the system's status_bar_height dimen; 0 if there is none.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}

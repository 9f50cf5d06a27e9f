// Stand-in for XPopup's XPopupUtils (com.lxj.xpopup.util): screen measures used by the popups.
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {

    /** Height of the window's display area in px. */
    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}

// Stand-in for AMap's com.amap.api.navi.AmapNaviPage (navi-3dmap SDK). The route and navigation page
// is a native map renderer that cannot run here: the request is recorded and the caller is told
// that navigation could not start.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AmapNaviPage {

    private static final AmapNaviPage INSTANCE = new AmapNaviPage();
    private AmapNaviParams lastParams;

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, final INaviInfoCallback callback) {
        lastParams = params;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onInitNaviFailure();
                }
            });
        }
    }

    /**
     * Stand-in only: the last route request, or null.
     */
    public AmapNaviParams getLastParams() {
        return lastParams;
    }
}

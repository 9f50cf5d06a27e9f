package com.evtefen.util;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * Continuous location through the AMap location client. Each good fix, with its address, goes to
 * the callback.
 */
public class LocationUtil implements AMapLocationListener {
    private static final String TAG = "LocationUtil";

    private AMapLocationClient locationClient;
    private ILocationCallBack callBack;

    public interface ILocationCallBack {
        void callBack(String address, double lat, double lgt, AMapLocation aMapLocation);
    }

    public void setLocationCallBack(ILocationCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Starts locating every intervalMs milliseconds; a second call restarts with the new interval.
     */
    public void startLocate(Context context, int intervalMs) {
        stopLocate();
        Context appContext = context.getApplicationContext();
        // The location SDK refuses to work until the privacy notice is marked shown and agreed.
        AMapLocationClient.updatePrivacyShow(appContext, true, true);
        AMapLocationClient.updatePrivacyAgree(appContext, true);
        try {
            locationClient = new AMapLocationClient(appContext);
        } catch (Exception e) {
            Log.e(TAG, "startLocate: " + e);
            return;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setInterval(intervalMs);
        option.setNeedAddress(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(this);
        locationClient.startLocation();
    }

    public void stopLocate() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation == null) {
            return;
        }
        // Any error code other than LOCATION_SUCCESS is logged and skipped.
        if (aMapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            Log.e(TAG, "location error " + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
            return;
        }
        if (callBack != null) {
            callBack.callBack(aMapLocation.getAddress(), aMapLocation.getLatitude(), aMapLocation.getLongitude(), aMapLocation);
        }
    }
}

// Stand-in for AMap's com.amap.api.location.AMapLocationClient (location SDK, the device's fix): fed
// by Android's LocationManager (GPS and network providers, last known locations and updates). At
// start and then every interval it reports the newest fix (or an error code) to its listeners on
// the main thread, with city code and address from the nearest place of the place list
// (amap-places.json).
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceList;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {

    /** A fix farther than this from every place of the list gets no address. */
    private static final double CITY_RANGE_METERS = 50000;
    /** Within this the street address of the place is given too. */
    private static final double STREET_RANGE_METERS = 1000;
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new ArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private Location latestUpdate;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            latestUpdate = location;
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = currentFix();
            for (AMapLocationListener listener : new ArrayList<>(listeners)) {
                listener.onLocationChanged(location);
            }
            handler.postDelayed(this, option.getInterval());
        }
    };

    /** Throws like the privacy-compliance SDK's constructor; this one never does. */
    public AMapLocationClient(Context context) throws Exception {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Privacy-compliance switches of SDK 5.x+; nothing to agree to in the stand-in. */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void startLocation() {
        if (started) {
            return;
        }
        started = true;
        for (String provider : PROVIDERS) {
            try {
                locationManager.requestLocationUpdates(provider, option.getInterval(), 0, updates, Looper.getMainLooper());
            } catch (RuntimeException e) {
                // provider missing, or no permission: currentFix reports it
            }
        }
        handler.post(tick);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(tick);
        try {
            locationManager.removeUpdates(updates);
        } catch (RuntimeException ignored) {
        }
    }

    public void onDestroy() {
        stopLocation();
        listeners.clear();
    }

    /** The newest of the last update and the providers' last known locations. */
    private AMapLocation currentFix() {
        Location best = latestUpdate;
        boolean denied = false;
        for (String provider : PROVIDERS) {
            try {
                Location l = locationManager.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            } catch (SecurityException e) {
                denied = true;
            } catch (RuntimeException ignored) {
            }
        }
        if (best == null) {
            AMapLocation failed = new AMapLocation("lbs");
            failed.setErrorCode(denied ? AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION
                    : AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP);
            failed.setErrorInfo(denied ? "缺少定位权限" : "定位失败，没有可用的位置信息");
            return failed;
        }
        AMapLocation fix = new AMapLocation(best);
        if (option.isNeedAddress()) {
            PoiItem place = PlaceList.nearest(best.getLatitude(), best.getLongitude(), CITY_RANGE_METERS);
            if (place != null) {
                fix.setCityCode(place.getCityCode());
                String city = place.getCityName().equals(place.getProvinceName()) ? "" : place.getCityName();
                String address = place.getProvinceName() + city + place.getAdName();
                if (PlaceList.nearest(best.getLatitude(), best.getLongitude(), STREET_RANGE_METERS) != null) {
                    address += place.getSnippet() + "靠近" + place.getTitle();
                }
                fix.setAddress(address);
            }
        }
        return fix;
    }
}

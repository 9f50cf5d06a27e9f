/*
 * Collects the permissions from PERMISSIONS that the activity does not hold yet and asks for all
 * of them in one system request. Nothing happens when every one is already granted. The answer
 * comes back to the activity's onRequestPermissionsResult under REQUEST_CODE.
 */
package com.evtefen.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks at run time for the permissions the app needs and does not hold yet: location (home,
 * tracking), storage and camera (photos), phone state.
 */
public class RxPesUtil {

    /**
     * The request code that onRequestPermissionsResult receives with the user's answer.
     */
    private static final int REQUEST_CODE = 100;

    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE
    };

    public static void rxPermission(Activity activity) {
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // An empty request is skipped. The missing list keeps the order of PERMISSIONS, so the
        // system asks in that order.
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }
}

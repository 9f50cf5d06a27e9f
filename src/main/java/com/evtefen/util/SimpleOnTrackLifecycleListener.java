/*
 * The SDK calls the on...Callback methods. Each one maps the status and goes through serviceStatus
 * or gatherStatus, which log it and then forward it to the ServiceResult set with
 * setServiceResult. Until a receiver is set, results are only logged. Service start/stop and
 * gathering start/stop go to two separate receiver methods, but both use the same three constants.
 */
package com.evtefen.util;

import android.util.Log;

import com.amap.api.track.ErrorCode;
import com.amap.api.track.OnTrackLifecycleListener;

/**
 * Turns the track SDK's start/stop callbacks into ServiceResult calls: a success becomes SUCCESS,
 * an "already started" SUCCESS_AGAIN and a stop STOP_SUCCESS; any failure is passed on with the
 * SDK's own code.
 */
public class SimpleOnTrackLifecycleListener implements OnTrackLifecycleListener {
    private static final String TAG = "TrackLifecycle";

    /**
     * These are this class's own values, passed in place of the SDK's success codes; receivers
     * compare status against them.
     */
    public static final int SUCCESS = 1;
    public static final int SUCCESS_AGAIN = 2;
    public static final int STOP_SUCCESS = 3;

    private ServiceResult serviceResult;

    public void setServiceResult(ServiceResult serviceResult) {
        this.serviceResult = serviceResult;
    }

    /**
     * Binding is only logged; the ServiceResult hears nothing until the track itself starts or
     * fails.
     */
    @Override
    public void onBindServiceCallback(int status, String msg) {
        Log.d(TAG, "onBindServiceCallback " + status + " " + msg);
    }

    @Override
    public void onStartTrackCallback(int status, String msg) {
        // A start without a network still counts as SUCCESS, so the receiver treats it the same as
        // a normal start.
        if (status == ErrorCode.TrackListen.START_TRACK_SUCEE || status == ErrorCode.TrackListen.START_TRACK_SUCEE_NO_NETWORK) {
            serviceStatus(SUCCESS, msg);
        } else if (status == ErrorCode.TrackListen.START_TRACK_ALREADY_STARTED) {
            serviceStatus(SUCCESS_AGAIN, msg);
        } else {
            serviceStatus(status, msg);
        }
    }

    @Override
    public void onStopTrackCallback(int status, String msg) {
        // Only the SDK's stop-success code becomes STOP_SUCCESS; any other stop status passes
        // through unchanged.
        serviceStatus(status == ErrorCode.TrackListen.STOP_TRACK_SUCCE ? STOP_SUCCESS : status, msg);
    }

    @Override
    public void onStartGatherCallback(int status, String msg) {
        if (status == ErrorCode.TrackListen.START_GATHER_SUCEE) {
            gatherStatus(SUCCESS, msg);
        } else if (status == ErrorCode.TrackListen.START_GATHER_ALREADY_STARTED) {
            gatherStatus(SUCCESS_AGAIN, msg);
        } else {
            gatherStatus(status, msg);
        }
    }

    @Override
    public void onStopGatherCallback(int status, String msg) {
        // Gathering that had not been running counts as stopped too, so no restart follows.
        if (status == ErrorCode.TrackListen.STOP_GATHER_SUCCE || status == ErrorCode.TrackListen.GATHER_NOT_STARTED) {
            gatherStatus(STOP_SUCCESS, msg);
        } else {
            gatherStatus(status, msg);
        }
    }

    private void serviceStatus(int status, String msg) {
        Log.d(TAG, "ServiceStatus " + status + " " + msg);
        // The receiver is optional; when none is set, the result reaches only the log.
        if (serviceResult != null) {
            serviceResult.ServiceStatus(status, msg);
        }
    }

    private void gatherStatus(int status, String msg) {
        Log.d(TAG, "collectLocationStatus " + status + " " + msg);
        if (serviceResult != null) {
            serviceResult.collectLocationStatus(status, msg);
        }
    }
}

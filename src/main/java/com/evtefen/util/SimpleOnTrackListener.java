/*
 * Only onDistanceCallback forwards a result: it passes the response's success flag and the
 * response itself to the TerminalInfo set through setTerminalInfo. Parameter errors are written to
 * the error log. Results of terminal, track, latest-point and history queries are dropped here,
 * and distance results are dropped too while no TerminalInfo is set.
 */
package com.evtefen.util;

import android.util.Log;

import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.query.model.AddTerminalResponse;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.DistanceResponse;
import com.amap.api.track.query.model.HistoryTrackResponse;
import com.amap.api.track.query.model.LatestPointResponse;
import com.amap.api.track.query.model.OnTrackListener;
import com.amap.api.track.query.model.ParamErrorResponse;
import com.amap.api.track.query.model.QueryTerminalResponse;
import com.amap.api.track.query.model.QueryTrackResponse;

/**
 * Hands the result of the distance query, the only track query the app makes, to TerminalInfo;
 * the other callbacks are left empty.
 */
public class SimpleOnTrackListener implements OnTrackListener {
    private static final String TAG = "SimpleOnTrackListener";

    /**
     * Receiver of distance results; it may stay null, and then onDistanceCallback does nothing.
     */
    private TerminalInfo terminalInfo;

    public void setTerminalInfo(TerminalInfo terminalInfo) {
        this.terminalInfo = terminalInfo;
    }

    /**
     * MainActivity hands over its client; no query made here needs it.
     */
    public void setaMapTrackClient(AMapTrackClient aMapTrackClient) {
    }

    /**
     * Terminal, track, latest-point and history results are dropped here, so a query of those
     * kinds answered through this listener reaches no receiver.
     */
    @Override
    public void onQueryTerminalCallback(QueryTerminalResponse response) {
    }

    @Override
    public void onCreateTerminalCallback(AddTerminalResponse response) {
    }

    @Override
    public void onAddTrackCallback(AddTrackResponse response) {
    }

    @Override
    public void onDistanceCallback(DistanceResponse response) {
        // The receiver gets the raw response even when isSuccess is false, so it has to check the
        // flag before reading the distance.
        if (terminalInfo != null) {
            terminalInfo.getDistance(response.isSuccess(), response);
        }
    }

    @Override
    public void onLatestPointCallback(LatestPointResponse response) {
    }

    @Override
    public void onHistoryTrackCallback(HistoryTrackResponse response) {
    }

    @Override
    public void onQueryTrackCallback(QueryTrackResponse response) {
    }

    @Override
    public void onParamErrorCallback(ParamErrorResponse response) {
        // Parameter errors reach no receiver; they show up only in the log under this class's tag.
        Log.e(TAG, "param error: " + response.getErrorMsg());
    }
}

package com.evtefen.util;

import android.util.Log;

import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.query.model.AddTerminalRequest;
import com.amap.api.track.query.model.AddTerminalResponse;
import com.amap.api.track.query.model.AddTrackRequest;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.DistanceResponse;
import com.amap.api.track.query.model.HistoryTrackResponse;
import com.amap.api.track.query.model.LatestPointResponse;
import com.amap.api.track.query.model.OnTrackListener;
import com.amap.api.track.query.model.ParamErrorResponse;
import com.amap.api.track.query.model.QueryTerminalResponse;
import com.amap.api.track.query.model.QueryTrackResponse;
import com.evtefen.Api;

/**
 * Hands track query results to TerminalInfo. A terminal query goes on to create the terminal
 * (named Api.TERMINAL_NAME) when it does not exist, then a new track on it; the terminal and track
 * ids then go to createTerminal.
 */
public class SimpleOnTrackListener implements OnTrackListener {
    private static final String TAG = "SimpleOnTrackListener";

    private TerminalInfo terminalInfo;
    private AMapTrackClient aMapTrackClient;
    // Terminal that the track being added belongs to.
    private long terminalId;

    public void setTerminalInfo(TerminalInfo terminalInfo) {
        this.terminalInfo = terminalInfo;
    }

    public void setaMapTrackClient(AMapTrackClient aMapTrackClient) {
        this.aMapTrackClient = aMapTrackClient;
    }

    @Override
    public void onQueryTerminalCallback(QueryTerminalResponse response) {
        if (!response.isSuccess()) {
            Log.e(TAG, "query terminal failed: " + response.getErrorMsg());
            createTerminal(false, 0, 0);
        } else if (response.isTerminalExist()) {
            addTrack(response.getTid());
        } else {
            aMapTrackClient.addTerminal(new AddTerminalRequest(Api.TERMINAL_NAME, Api.SERVICE_ID), this);
        }
    }

    @Override
    public void onCreateTerminalCallback(AddTerminalResponse response) {
        if (response.isSuccess()) {
            addTrack(response.getTid());
        } else {
            Log.e(TAG, "create terminal failed: " + response.getErrorMsg());
            createTerminal(false, 0, 0);
        }
    }

    @Override
    public void onAddTrackCallback(AddTrackResponse response) {
        if (response.isSuccess()) {
            createTerminal(true, terminalId, response.getTrid());
        } else {
            Log.e(TAG, "add track failed: " + response.getErrorMsg());
            createTerminal(false, terminalId, 0);
        }
    }

    @Override
    public void onDistanceCallback(DistanceResponse response) {
        if (terminalInfo != null) {
            terminalInfo.getDistance(response.isSuccess(), response);
        }
    }

    @Override
    public void onLatestPointCallback(LatestPointResponse response) {
        if (terminalInfo != null) {
            terminalInfo.getLocation(response.isSuccess(), response.isSuccess() ? response.getLatestPoint().getPoint() : null);
        }
    }

    @Override
    public void onHistoryTrackCallback(HistoryTrackResponse response) {
    }

    @Override
    public void onQueryTrackCallback(QueryTrackResponse response) {
    }

    @Override
    public void onParamErrorCallback(ParamErrorResponse response) {
        Log.e(TAG, "param error: " + response.getErrorMsg());
    }

    private void addTrack(long tid) {
        terminalId = tid;
        aMapTrackClient.addTrack(new AddTrackRequest(Api.SERVICE_ID, tid), this);
    }

    private void createTerminal(boolean success, long tid, long trid) {
        if (terminalInfo != null) {
            terminalInfo.createTerminal(success, tid, trid);
        }
    }
}

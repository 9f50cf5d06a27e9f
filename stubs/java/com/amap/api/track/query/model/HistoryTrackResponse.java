// Stand-in for AMap track's com.amap.api.track.query.model.HistoryTrackResponse: a parameter type of OnTrackListener only; the stand-in runs no history query.
package com.amap.api.track.query.model;

public class HistoryTrackResponse extends BaseResponse {
    public HistoryTrackResponse(int errorCode, String errorMsg) {
        super(errorCode, errorMsg);
    }
}

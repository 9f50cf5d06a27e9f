// Stand-in for AMap track's com.amap.api.track.query.model.QueryTrackResponse: a parameter type of OnTrackListener only; the stand-in runs no track query.
package com.amap.api.track.query.model;

public class QueryTrackResponse extends BaseResponse {
    public QueryTrackResponse(int errorCode, String errorMsg) {
        super(errorCode, errorMsg);
    }
}

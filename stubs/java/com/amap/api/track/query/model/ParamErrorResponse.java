// Stand-in for AMap track's com.amap.api.track.query.model.ParamErrorResponse: the answer to a request with missing or illegal ids.
package com.amap.api.track.query.model;

public class ParamErrorResponse extends BaseResponse {
    public ParamErrorResponse(int errorCode, String errorMsg) {
        super(errorCode, errorMsg);
    }
}

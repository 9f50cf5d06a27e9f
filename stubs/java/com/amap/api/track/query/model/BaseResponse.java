// Stand-in for AMap track's com.amap.api.track.query.model.BaseResponse: an answer's status
// (ErrorCode.Response.SUCCESS is 10000).
package com.amap.api.track.query.model;

import com.amap.api.track.ErrorCode;

public class BaseResponse {
    private final int errorCode;
    private final String errorMsg;

    public BaseResponse(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public boolean isSuccess() {
        return errorCode == ErrorCode.Response.SUCCESS;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}

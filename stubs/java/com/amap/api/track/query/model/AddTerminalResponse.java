// Stand-in for AMap track's com.amap.api.track.query.model.AddTerminalResponse: the id of a new terminal.
package com.amap.api.track.query.model;

public class AddTerminalResponse extends BaseResponse {
    private final long tid;

    public AddTerminalResponse(int errorCode, String errorMsg, long tid) {
        super(errorCode, errorMsg);
        this.tid = tid;
    }

    public long getTid() {
        return tid;
    }
}

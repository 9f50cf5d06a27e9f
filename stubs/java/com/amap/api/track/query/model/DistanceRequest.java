// Stand-in for AMap track's com.amap.api.track.query.model.DistanceRequest: the driven distance of
// track trid of terminal tid between two times (milliseconds since the epoch).
package com.amap.api.track.query.model;

public class DistanceRequest {
    private final long sid;
    private final long tid;
    private final long startTime;
    private final long endTime;
    private final long trid;

    public DistanceRequest(long sid, long tid, long startTime, long endTime, long trid) {
        this.sid = sid;
        this.tid = tid;
        this.startTime = startTime;
        this.endTime = endTime;
        this.trid = trid;
    }

    public long getSid() {
        return sid;
    }

    public long getTid() {
        return tid;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getTrid() {
        return trid;
    }
}

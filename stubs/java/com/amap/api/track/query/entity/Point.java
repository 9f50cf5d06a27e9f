// Stand-in for AMap track's com.amap.api.track.query.entity.Point: one gathered location.
package com.amap.api.track.query.entity;

public class Point {
    private final double lat;
    private final double lng;
    private final long time;

    public Point(double lat, double lng, long time) {
        this.lat = lat;
        this.lng = lng;
        this.time = time;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    /** Gathering time, in milliseconds since the epoch. */
    public long getTime() {
        return time;
    }
}

// Stand-in for AMap track's com.amap.api.track.query.entity.Point: one gathered location.
package com.amap.api.track.query.entity;

public class Point {
    private final double lat;
    private final double lng;
    private final long time;
    private final float accuracy;
    private final float speed;

    public Point(double lat, double lng, long time, float accuracy, float speed) {
        this.lat = lat;
        this.lng = lng;
        this.time = time;
        this.accuracy = accuracy;
        this.speed = speed;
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

    public float getAccuracy() {
        return accuracy;
    }

    public float getSpeed() {
        return speed;
    }
}

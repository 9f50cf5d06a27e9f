// Stand-in for AMap's com.amap.api.location.AMapLocationClientOption (location SDK): the options the
// stand-in client honours.
package com.amap.api.location;

public class AMapLocationClientOption {
    private long interval = 2000;
    private boolean needAddress = true;

    public long getInterval() {
        return interval;
    }

    /** Milliseconds between reports; values under 1000 are read as 1000. */
    public AMapLocationClientOption setInterval(long interval) {
        this.interval = Math.max(1000, interval);
        return this;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }
}

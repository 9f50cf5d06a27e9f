package com.evtefen.util;

import com.amap.api.track.query.entity.Point;
import com.amap.api.track.query.model.DistanceResponse;

/**
 * Results of track queries. SimpleOnTrackListener passes on the distance, the only one the app
 * asks for.
 */
public interface TerminalInfo {

    /**
     * A terminal (tid) with a new track (trid) is ready for tracking.
     */
    void createTerminal(boolean success, long tid, long trid);

    void getLocation(boolean success, Point point);

    void getDistance(boolean success, DistanceResponse distanceResponse);
}

package com.evtefen.util;

/**
 * Results of the track service, as passed on by SimpleOnTrackLifecycleListener: status is one of
 * its SUCCESS, SUCCESS_AGAIN and STOP_SUCCESS, or the track SDK's own code for anything else.
 */
public interface ServiceResult {

    /**
     * Start or stop of the track service.
     */
    void ServiceStatus(int status, String msg);

    /**
     * Start or stop of location gathering.
     */
    void collectLocationStatus(int status, String msg);
}

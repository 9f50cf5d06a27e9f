// Stand-in for AMap track's com.amap.api.track.ErrorCode (its server can't be had): the status codes
// of the lifecycle callbacks (TrackListen) and of the query answers (Response), as AMap documents
// them.
package com.amap.api.track;

public class ErrorCode {

    public static class TrackListen {
        public static final int BIND_SUCCESS = 2001;
        public static final int START_TRACK_SUCEE = 2005;
        public static final int START_TRACK_SUCEE_NO_NETWORK = 2006;
        public static final int START_TRACK_ALREADY_STARTED = 2007;
        public static final int START_GATHER_TRACK_NOT_STARTED = 2008;
        public static final int START_GATHER_ALREADY_STARTED = 2009;
        public static final int START_GATHER_SUCEE = 2010;
        public static final int STOP_TRACK_TRACK_NOT_STARTED = 2011;
        public static final int GATHER_NOT_STARTED = 2012;
        public static final int STOP_GATHER_SUCCE = 2013;
        public static final int STOP_TRACK_SUCCE = 2014;
        public static final int TRACK_PARAM_NULL = 2018;
        public static final int SERVICE_ID_ILLEGAL = 2019;
        public static final int TERMINAL_ID_ILLEGAL = 2020;
    }

    public static class Response {
        public static final int SUCCESS = 10000;
        public static final int PARAM_ERROR = 3001;
        public static final int TERMINAL_EXISTED = 20009;
        public static final int TRACK_NOT_EXIST = 20010;
        public static final int TERMINAL_NOT_EXIST = 20051;
    }
}

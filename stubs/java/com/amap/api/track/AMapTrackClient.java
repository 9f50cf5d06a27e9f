// Stand-in for AMap track's com.amap.api.track.AMapTrackClient (the "猎鹰" service, whose server
// can't be had): a small working replacement. Terminals, tracks and their gathered points are kept
// in this process; while the track service runs and gathering is on, a location is taken from the
// location stand-in (Android's LocationManager) every gather interval and added to the current
// track; distances are summed from those points. Callbacks come on the main thread.
package com.amap.api.track;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.track.query.entity.Point;
import com.amap.api.track.query.model.AddTerminalRequest;
import com.amap.api.track.query.model.AddTerminalResponse;
import com.amap.api.track.query.model.AddTrackRequest;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.DistanceRequest;
import com.amap.api.track.query.model.DistanceResponse;
import com.amap.api.track.query.model.OnTrackListener;
import com.amap.api.track.query.model.ParamErrorResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AMapTrackClient {

    private static final int NOTIFICATION_ID = 0x7ac;

    /** "sid/name" to terminal id. */
    private static final Map<String, Long> TERMINALS = new HashMap<>();
    /** "sid/tid" to that terminal's tracks (track id to points, oldest first). */
    private static final Map<String, Map<Long, List<Point>>> TRACKS = new HashMap<>();
    /**
     * Terminal and track ids both come from this one counter in this process, unlike the AMap
     * track service, which assigns them on its server; the first id given out is 100001 in each
     * new process.
     */
    private static long lastId = 100000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int gatherInterval = 5;
    private TrackParam running;
    private boolean gathering;
    private long trackId;
    private AMapLocationClient locationClient;

    public AMapTrackClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Seconds between gathered points, and between uploads. Points are kept at once here, so the
     * upload interval has no effect.
     */
    public void setInterval(int gatherInterval, int packInterval) {
        this.gatherInterval = Math.max(1, gatherInterval);
    }

    public void setTrackId(long trackId) {
        this.trackId = trackId;
    }

    public void startTrack(final TrackParam param, final OnTrackLifecycleListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (param == null) {
                    listener.onStartTrackCallback(ErrorCode.TrackListen.TRACK_PARAM_NULL, "TrackParam不能为null");
                } else if (param.getSid() <= 0) {
                    listener.onStartTrackCallback(ErrorCode.TrackListen.SERVICE_ID_ILLEGAL, "serviceid非法");
                } else if (param.getTid() <= 0) {
                    listener.onStartTrackCallback(ErrorCode.TrackListen.TERMINAL_ID_ILLEGAL, "terminal非法");
                } else if (running != null) {
                    listener.onStartTrackCallback(ErrorCode.TrackListen.START_TRACK_ALREADY_STARTED, "轨迹同步 已经启动");
                } else {
                    listener.onBindServiceCallback(ErrorCode.TrackListen.BIND_SUCCESS, "寻迹服务绑定成功");
                    running = param;
                    tracksOf(param.getSid(), param.getTid());
                    if (param.getNotification() != null) {
                        notificationManager().notify(NOTIFICATION_ID, param.getNotification());
                    }
                    if (gathering) {
                        startLocation();
                    }
                    listener.onStartTrackCallback(ErrorCode.TrackListen.START_TRACK_SUCEE, "轨迹同步 启动成功");
                }
            }
        });
    }

    /** Stops the service; gathering stays switched on until stopGather, but takes no points. */
    public void stopTrack(TrackParam param, final OnTrackLifecycleListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (running == null) {
                    listener.onStopTrackCallback(ErrorCode.TrackListen.STOP_TRACK_TRACK_NOT_STARTED, "停止失败,轨迹同步未启动");
                    return;
                }
                running = null;
                stopLocation();
                notificationManager().cancel(NOTIFICATION_ID);
                listener.onStopTrackCallback(ErrorCode.TrackListen.STOP_TRACK_SUCCE, "轨迹同步 停止成功");
            }
        });
    }

    public void startGather(final OnTrackLifecycleListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (running == null) {
                    listener.onStartGatherCallback(ErrorCode.TrackListen.START_GATHER_TRACK_NOT_STARTED, "开始采集失败,轨迹同步未启动");
                } else if (gathering) {
                    listener.onStartGatherCallback(ErrorCode.TrackListen.START_GATHER_ALREADY_STARTED, "定位采集 已经启动");
                } else {
                    gathering = true;
                    if (trackId > 0) {
                        pointsOf(running.getSid(), running.getTid(), trackId);
                    }
                    startLocation();
                    listener.onStartGatherCallback(ErrorCode.TrackListen.START_GATHER_SUCEE, "定位采集 启动成功");
                }
            }
        });
    }

    public void stopGather(final OnTrackLifecycleListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (!gathering) {
                    listener.onStopGatherCallback(ErrorCode.TrackListen.GATHER_NOT_STARTED, "定位采集 未启动");
                    return;
                }
                gathering = false;
                stopLocation();
                listener.onStopGatherCallback(ErrorCode.TrackListen.STOP_GATHER_SUCCE, "定位采集 停止成功");
            }
        });
    }

    public void addTerminal(final AddTerminalRequest request, final OnTrackListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (request == null || request.getSid() <= 0 || request.getTerminal() == null) {
                    paramError(listener);
                    return;
                }
                String key = request.getSid() + "/" + request.getTerminal();
                long tid;
                synchronized (TERMINALS) {
                    if (TERMINALS.containsKey(key)) {
                        tid = 0;
                    } else {
                        tid = ++lastId;
                        TERMINALS.put(key, tid);
                    }
                }
                if (tid == 0) {
                    listener.onCreateTerminalCallback(new AddTerminalResponse(ErrorCode.Response.TERMINAL_EXISTED, "填入的terminal已经存在", 0));
                } else {
                    tracksOf(request.getSid(), tid);
                    listener.onCreateTerminalCallback(new AddTerminalResponse(ErrorCode.Response.SUCCESS, "成功", tid));
                }
            }
        });
    }

    public void addTrack(final AddTrackRequest request, final OnTrackListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (request == null || request.getSid() <= 0 || request.getTid() <= 0) {
                    paramError(listener);
                    return;
                }
                Map<Long, List<Point>> tracks = existingTracksOf(request.getSid(), request.getTid());
                if (tracks == null) {
                    listener.onAddTrackCallback(new AddTrackResponse(ErrorCode.Response.TERMINAL_NOT_EXIST, "Terminal不存在", 0));
                    return;
                }
                long trid;
                synchronized (TRACKS) {
                    trid = ++lastId;
                    tracks.put(trid, new ArrayList<Point>());
                }
                listener.onAddTrackCallback(new AddTrackResponse(ErrorCode.Response.SUCCESS, "成功", trid));
            }
        });
    }

    /** Sum of the straight-line distances between consecutive points gathered in the time window. */
    public void queryDistance(final DistanceRequest request, final OnTrackListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (request == null || request.getSid() <= 0 || request.getTid() <= 0 || request.getTrid() <= 0) {
                    paramError(listener);
                    return;
                }
                Map<Long, List<Point>> tracks = existingTracksOf(request.getSid(), request.getTid());
                if (tracks == null) {
                    listener.onDistanceCallback(new DistanceResponse(ErrorCode.Response.TERMINAL_NOT_EXIST, "Terminal不存在", 0));
                    return;
                }
                double meters = 0;
                synchronized (TRACKS) {
                    List<Point> points = tracks.get(request.getTrid());
                    if (points == null) {
                        listener.onDistanceCallback(new DistanceResponse(ErrorCode.Response.TRACK_NOT_EXIST, "轨迹id不存在", 0));
                        return;
                    }
                    Point previous = null;
                    for (Point p : points) {
                        if (p.getTime() < request.getStartTime() || p.getTime() > request.getEndTime()) {
                            continue;
                        }
                        if (previous != null) {
                            meters += AMapUtils.calculateLineDistance(new LatLng(previous.getLat(), previous.getLng()),
                                    new LatLng(p.getLat(), p.getLng()));
                        }
                        previous = p;
                    }
                }
                listener.onDistanceCallback(new DistanceResponse(ErrorCode.Response.SUCCESS, "成功", meters));
            }
        });
    }

    private void startLocation() {
        if (locationClient != null || running == null) {
            return;
        }
        try {
            locationClient = new AMapLocationClient(context);
        } catch (Exception e) {
            return;
        }
        locationClient.setLocationOption(new AMapLocationClientOption()
                .setInterval(gatherInterval * 1000L).setNeedAddress(false));
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                if (running != null && gathering && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    addPoint(running.getSid(), running.getTid(), trackId, new Point(location.getLatitude(),
                            location.getLongitude(), System.currentTimeMillis()));
                }
            }
        });
        locationClient.startLocation();
    }

    private void stopLocation() {
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    /**
     * In this stub, gathered points go only into the static in-memory maps and are lost when the
     * process ends, whereas the AMap track service uploads them to its server.
     */
    private static void addPoint(long sid, long tid, long trid, Point point) {
        synchronized (TRACKS) {
            pointsOf(sid, tid, trid).add(point);
        }
    }

    /** The track's points, registering the track when new (its id may come from elsewhere). */
    private static List<Point> pointsOf(long sid, long tid, long trid) {
        Map<Long, List<Point>> tracks = tracksOf(sid, tid);
        synchronized (TRACKS) {
            List<Point> points = tracks.get(trid);
            if (points == null) {
                points = new ArrayList<>();
                tracks.put(trid, points);
            }
            return points;
        }
    }

    /** The terminal's tracks, registering the terminal when new (its id may come from elsewhere). */
    private static Map<Long, List<Point>> tracksOf(long sid, long tid) {
        synchronized (TRACKS) {
            Map<Long, List<Point>> tracks = TRACKS.get(sid + "/" + tid);
            if (tracks == null) {
                tracks = new HashMap<>();
                TRACKS.put(sid + "/" + tid, tracks);
            }
            return tracks;
        }
    }

    private static Map<Long, List<Point>> existingTracksOf(long sid, long tid) {
        synchronized (TRACKS) {
            return TRACKS.get(sid + "/" + tid);
        }
    }

    private static void paramError(OnTrackListener listener) {
        listener.onParamErrorCallback(new ParamErrorResponse(ErrorCode.Response.PARAM_ERROR, "参数错误"));
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private void post(Runnable runnable) {
        handler.post(runnable);
    }
}

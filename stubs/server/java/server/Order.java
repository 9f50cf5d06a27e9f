package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A freight order kept by the backend stand-in (see Server). Status numbers are the app's:
 * 1 pending, 2 accepted, 3 loading, 4 loaded / way points, 41 to the destination, 5 unloading,
 * 6 costs to confirm, 7 awaiting payment, 8 paid online, 9 paid in cash, 10 given up by the
 * driver (driver's view), 11 cancelled by the shipper. Money is in cents.
 */
public class Order {

    public static final String[] FEES = {"parking_fee", "handling_fee", "passage_bridge_fee", "other_fee"};

    public long id;
    public int type = 1;                // 1 real-time, 2 reservation
    public int status = 1;
    public long driverId;
    public long createTime, time;       // time: when the goods are to be picked up
    public long acceptTime, arriveStartTime, arriveEndTime, paidTime;
    public String goods = "", goodsRemarks = "";
    public Place start = new Place(), end = new Place();
    public final List<Point> points = new ArrayList<>();
    public long estimated;
    public int freeWaitTime;            // minutes
    public long waited;                 // seconds waited at finished stops
    public boolean forFree;
    public final List<String> loadingImages = new ArrayList<>();
    public final List<String> unloadingImages = new ArrayList<>();
    // cost items, set when unloading completes
    public boolean costed;
    public double distance, startKm, beyondKm;
    public long startPrice, beyondKmPrice, beyondWaitPrice, commissionPermille;
    public int beyondWait;
    public final Map<String, Long> fees = new LinkedHashMap<>();
    public final Map<String, List<String>> feeImages = new LinkedHashMap<>();

    public Order() {
        for (String f : FEES) {
            fees.put(f, 0L);
            feeImages.put(f, new ArrayList<>());
        }
    }

    public long amount() {
        return startPrice + beyondKmPrice + beyondWaitPrice;
    }

    public long total() {
        long t = amount();
        for (long f : fees.values()) t += f;
        return t;
    }

    public long income() {
        return total() - total() * commissionPermille / 1000;
    }

    /** An address of the order. */
    public static class Place {
        public String address = "", navigationAddress = "", tel = "";
        public double latitude, longitude;
    }

    /** A way point: status 0 not left, 1 on the way, 2 arrived; loadStatus 0-4. */
    public static class Point extends Place {
        public long id;
        public int status, loadStatus;
        public long arriveTime;
        public String remark = "";
        public final List<String> images = new ArrayList<>();
    }
}

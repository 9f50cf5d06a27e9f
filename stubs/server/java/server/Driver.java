package server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A driver account kept by the backend stand-in (see Server). Money is in cents.
 */
public class Driver {

    public long id;
    public String mobile;
    public String name = "";
    public String profile = "";
    public String idCardCode = "";
    public int authStatus;              // 0 none, 1 under review, 2 rejected, 3 certified
    public int rentStatus = 1;          // rent_appliy_status: 1 提交资料 2 待审核 ...
    public boolean paidBond;            // the deposit starts unpaid; only tests mark it paid
    public long bond;
    public String wechatId;             // bound WeChat uid, null when none
    public int acceptAppointment;
    public boolean taking;              // order_taking_status
    public long onlineSince;            // start of the open online session while taking
    public final List<long[]> online = new ArrayList<>();   // closed sessions {start, end}
    public boolean located;
    public double latitude, longitude;
    public String address;
    public long balance, withdrawable;
    public double score = 5.0;
    public JSONObject bank;             // bound card, null when none
    public JSONObject car;              // current vehicle, null when none
    public JSONObject application;      // last certification application (carAlliance)
    public JSONObject carChange;        // pending vehicle change (changeCar), null when none
    public JSONObject rentApplication;  // no-car application (noCarJoin)
    public final List<Record> records = new ArrayList<>();
    public final List<SnatchLog> snatchLogs = new ArrayList<>();
    public final Set<Long> offered = new HashSet<>();      // orders already offered by newOrder
    public final Set<Long> gaveUp = new HashSet<>();       // orders this driver cancelled
    public final List<Long> cancelTimes = new ArrayList<>();
    public final List<String> feedback = new ArrayList<>();

    /** A wallet record: type 1 expenditure, 2 income. */
    public static class Record {
        public long id;
        public int type;
        public String label;
        public long amount;
        public long time;
    }

    /** One grab attempt: status 1 grabbed, 2 missed. */
    public static class SnatchLog {
        public long id;
        public long orderId;
        public int status;
        public long time;
    }
}

/*
 * Keeps drivers, tokens, codes, orders, messages and uploads in memory, seeded from seed.json, and
 * answers Server's routes. One nextId counter numbers drivers, orders, way points, messages,
 * wallet records, grab logs and stored file names, so no two of them share an id. An order moves
 * through its statuses in order: snatch, arriveStart, completeLoading, the way point calls,
 * goToEnd, arriveEnd, completeUnloading (which computes the costs), then toCharge; payOrder and
 * cancelOrder are public calls made from outside the app. now() adds clockOffset, so advanceClock
 * moves code expiry, waiting and online hours forward.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The state of the backend stand-in (see Server): drivers, codes, orders, messages, files and the
 * catalogues, in memory, seeded from seed.json on the class path. The package-private methods
 * answer the app's endpoints (Server's routing table calls them); the public ones are what a
 * shipper, a customer or the operator does, for tests and runs (the app cannot call them).
 * Money is kept in cents and sent as text with two decimals.
 */
public class State {

    /** A business error: the reply carries this errorCode and message. */
    public static class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static final int DEPOSIT_UNPAID = 60003;
    static final String UNFINISHED = "您还有未完成订单";
    private static final long MINUTE = 60000L, DAY = 24 * 60 * MINUTE, CODE_LIFE = 10 * MINUTE;
    private static final int[] UNFINISHED_STATUS = {2, 3, 4, 41, 5, 6};

    private final JSONObject seed, config;
    private final Map<Long, Driver> drivers = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();   // "mobile/type" -> {code, issued}
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<Long, Order> orders = new LinkedHashMap<>();
    private final List<Message> messages = new ArrayList<>();
    private final Map<String, Req.Upload> files = new HashMap<>();
    private final Random random = new Random();
    private long nextId = 1;
    private long clockOffset;
    /** The server's own address ending in "/", for the absolute URLs in replies. */
    String base = "http://127.0.0.1:8080/";

    public State(JSONObject seed) {
        this.seed = seed;
        this.config = seed.getJSONObject("config");
        for (JSONObject s : list(seed, "drivers")) {
            Driver d = newDriver(s.getString("mobile"));
            d.name = s.getString("name");
            d.idCardCode = s.getString("id_card_code");
            d.authStatus = s.getIntValue("auth_status");
            if (s.containsKey("car")) d.car = car(s.getJSONObject("car"));
        }
        for (JSONObject o : list(seed, "orders")) publishOrder(o);
    }

    /** A state seeded from seed.json on the class path. */
    public static State seeded() {
        try (InputStream in = State.class.getResourceAsStream("/seed.json")) {
            return new State(JSON.parseObject(new String(bytes(in), StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new IllegalStateException("seed.json not readable", e);
        }
    }

    // ---------------------------------------------------------------- account

    Object captcha(Req r) {
        String mobile = mobile(r.need("mobile", "请输入手机号"));
        String type = r.need("type", "缺少验证码类型");
        if (!type.equals("1") && !type.equals("2")) throw fail("验证码类型错误");
        if (type.equals("2") && byMobile(mobile) != null) throw fail("该手机号已被使用");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile + "/" + type, new String[]{code, String.valueOf(now())});
        lastCodes.put(mobile, code);
        // The code is only printed to standard output and kept in codes and lastCodes; tests read
        // it back through lastCode.
        System.out.println("[server] captcha " + mobile + " type " + type + ": " + code);
        return null;
    }

    Object login(Req r) {
        String mobile = mobile(r.need("mobile", "请输入手机号"));
        checkCode(mobile, "1", r.need("captcha", "请输入验证码"));
        Driver d = byMobile(mobile);
        return tokenReply(d != null ? d : newDriver(mobile));
    }

    Object otherLogin(Req r) {
        Driver d = byWechat(r.need("weixin_login_code", "缺少微信标识"));
        if (d == null) throw fail("该微信未绑定手机号");
        return tokenReply(d);
    }

    Object bindPhone(Req r) {
        String mobile = mobile(r.need("mobile", "请输入手机号"));
        String wx = r.need("weixin_login_code", "缺少微信标识");
        Driver d = byMobile(mobile), other = byWechat(wx);
        if (other != null && other != d) throw fail("该微信已绑定其他手机号");
        if (d != null && d.wechatId != null && !d.wechatId.equals(wx)) throw fail("该手机号已绑定其他微信");
        checkCode(mobile, "1", r.need("captcha", "请输入验证码"));
        if (d == null) d = newDriver(mobile);
        d.wechatId = wx;
        if (isEmpty(d.name) && r.str("nickname") != null) d.name = r.str("nickname");
        if (isEmpty(d.profile) && r.str("portrait") != null) d.profile = r.str("portrait");
        return tokenReply(d);
    }

    Object userinfo(Driver d) {
        return obj("id", d.id, "name", d.name, "profile", abs(d.profile), "mobile", d.mobile,
                "balance", money(d.balance), "month_income", money(income(d, now() - 30 * DAY)),
                "auth_status", d.authStatus, "id_card_code", d.idCardCode, "has_bank", d.bank == null ? 0 : 1,
                "weixin_login_code", d.wechatId != null, "accept_appointment", d.acceptAppointment,
                "rent_appliy_status", d.rentStatus,
                "order_message_count", unread(d, 2), "system_message_count", unread(d, 1));
    }

    Object otherLoginBind(Driver d, Req r) {
        String wx = r.need("weixin_login_code", "缺少微信标识");
        Driver other = byWechat(wx);
        if (other != null && other != d) throw fail("该微信已绑定其他账号");
        d.wechatId = wx;
        if (d.authStatus != 3 && r.str("nickname") != null) d.name = r.str("nickname");
        if (r.str("portrait") != null) d.profile = r.str("portrait");
        return null;
    }

    Object wechatUnbind(Driver d) {
        if (d.wechatId == null) throw fail("未绑定微信");
        d.wechatId = null;
        return null;
    }

    Object changeName(Driver d, Req r) {
        String name = r.need("name", "请输入姓名");
        if (d.authStatus == 3) throw fail("实名认证后不能更改姓名");
        d.name = name;
        return null;
    }

    Object changeMobile(Driver d, Req r) {
        String mobile = mobile(r.need("mobile", "请输入手机号"));
        if (byMobile(mobile) != null) throw fail("该手机号已被使用");
        checkCode(mobile, "2", r.need("captcha", "请输入验证码"));
        d.mobile = mobile;
        return null;
    }

    Object changePortrait(Driver d, Req r) {
        d.profile = store(part(r, "portrait", "请选择头像"));
        return abs(d.profile);
    }

    Object feedback(Driver d, Req r) {
        String content = r.need("content", "请输入反馈内容");
        if (content.length() > 200) throw fail("反馈内容过长");
        d.feedback.add(content);
        return null;
    }

    // ---------------------------------------------------------------- home

    Object banner(Req r) {
        int position = r.num("position", 1);
        JSONArray list = new JSONArray();
        for (JSONObject b : list(seed, "banners")) {
            if (b.getIntValue("position") != position) continue;
            JSONObject item = b.clone();
            item.put("icon", abs(b.getString("icon")));
            item.put("param", abs(b.getString("param")));
            list.add(item);
        }
        return list;
    }

    Object nearbyListPage(Req r) {
        double lat = dbl(r, "latitude"), lng = dbl(r, "longitude");
        List<Order> near = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.status == 1 && km(lat, lng, o.start) <= config.getDoubleValue("offer_radius_km")) near.add(o);
        }
        near.sort((a, b) -> Double.compare(km(lat, lng, a.start), km(lat, lng, b.start)));
        JSONArray list = new JSONArray();
        for (Order o : near.subList(0, Math.min(near.size(), pageSize()))) {
            list.add(obj("id", o.id, "type", typeName(o), "start_address", o.start.address,
                    "start_navigation_address", o.start.navigationAddress, "end_address", o.end.address,
                    "end_navigation_address", o.end.navigationAddress, "show_time", time(o.time, "MM-dd HH:mm"),
                    "distance", String.format("%.1fkm", km(lat, lng, o.start)), "estimated_price", money(o.estimated)));
        }
        return list;
    }

    Object configinfo(Driver d) {
        return obj("service_id", config.getLongValue("service_id"), "service_name", config.getString("service_name"),
                "vehicle_owner_position_time", config.getIntValue("vehicle_owner_position_time"),
                "order_taking_status", d.taking ? 1 : 0);
    }

    Object getCloudToken(Driver d) {
        return obj("Id", hex(16), "ExpireTime", (now() + DAY) / 1000);
    }

    Object statistics(Driver d) {
        long today = dayStart(now()), week = today - ((calendar(now()).get(Calendar.DAY_OF_WEEK) + 5) % 7) * DAY;
        int accepted = d.gaveUp.size(), done = 0, todayCount = 0, weekCount = 0, grabbed = 0;
        for (Order o : orders.values()) {
            if (o.driverId != d.id) continue;
            accepted++;
            if (o.status != 8 && o.status != 9) continue;
            done++;
            if (o.paidTime >= today) todayCount++;
            if (o.paidTime >= week) weekCount++;
        }
        for (Driver.SnatchLog l : d.snatchLogs) if (l.status == 1) grabbed++;
        return obj("score", d.score, "today_count", String.valueOf(todayCount), "today_online", hours(d, today),
                "week_count", String.valueOf(weekCount), "week_online", hours(d, week),
                "completion_percent", percent(done, accepted), "snatch_percent", percent(grabbed, d.snatchLogs.size()));
    }

    Object orderTaking(Driver d, Req r) {
        String status = r.need("status", "缺少接单状态");
        if (status.equals("1")) {
            mayTake(d);
            if (!d.taking) d.onlineSince = now();
            d.taking = true;
        } else if (status.equals("0")) {
            if (d.taking) d.online.add(new long[]{d.onlineSince, now()});
            d.taking = false;
        } else {
            throw fail("接单状态错误");
        }
        return obj("today_income", money(income(d, dayStart(now()))));
    }

    Object newOrder(Driver d) {
        if (unfinished(d) != null) throw fail(UNFINISHED);
        if (!d.taking) return null;
        Order offer = null;
        for (Order o : orders.values()) {   // the newest one that fits
            if (o.status == 1 && !d.offered.contains(o.id) && !d.gaveUp.contains(o.id)
                    && (o.type == 1 || d.acceptAppointment == 1)
                    && (!d.located || km(d.latitude, d.longitude, o.start) <= config.getDoubleValue("offer_radius_km"))) {
                offer = o;
            }
        }
        if (offer == null) return null;
        d.offered.add(offer.id);
        return orderJson(offer, d);
    }

    Object appointment(Driver d, Req r) {
        int v = r.num("accept_appointment", -1);
        if (v != 0 && v != 1) throw fail("参数错误accept_appointment");
        d.acceptAppointment = v;
        return null;
    }

    Object snatch(Driver d, Req r) {
        Order o = orders.get(r.id("id"));
        if (o == null) throw fail("订单不存在");
        mayTake(d);
        if (unfinished(d) != null) throw fail(UNFINISHED);
        Driver.SnatchLog log = new Driver.SnatchLog();
        log.id = nextId++;
        log.orderId = o.id;
        log.time = now();
        log.status = o.status == 1 ? 1 : 2;
        d.snatchLogs.add(log);
        if (o.status != 1) throw fail(o.status == 11 ? "订单已取消" : "订单已被抢");
        o.status = 2;
        o.driverId = d.id;
        o.acceptTime = now();
        d.gaveUp.remove(o.id);
        return null;
    }

    Object updateLocation(Driver d, Req r) {
        d.latitude = dbl(r, "latitude");
        d.longitude = dbl(r, "longitude");
        d.address = r.str("address");
        d.located = true;
        return null;
    }

    Object snatchLogs(Driver d, Req r) {
        List<Object> rows = new ArrayList<>();
        for (int i = d.snatchLogs.size() - 1; i >= 0; i--) {
            Driver.SnatchLog l = d.snatchLogs.get(i);
            Order o = orders.get(l.orderId);
            rows.add(obj("id", l.id, "order_id", o.id, "status", l.status, "show_time", time(o.time, "MM-dd HH:mm"),
                    "start_address", o.start.address, "end_address", o.end.address, "estimated_price", money(o.estimated)));
        }
        return page(rows, r);
    }

    // ---------------------------------------------------------------- orders

    Object getByPage(Driver d, Req r) {
        boolean unfinished = r.num("type", 1) == 1;
        List<Object> rows = new ArrayList<>();
        List<Order> all = new ArrayList<>(orders.values());
        Collections.reverse(all);
        for (Order o : all) {
            int s = status(o, d);
            boolean mine = o.driverId == d.id;
            if (unfinished ? mine && in(s, 2, 3, 4, 41, 5, 6, 7) : s == 10 || mine && in(s, 8, 9, 11)) {
                rows.add(orderJson(o, d));
            }
        }
        return page(rows, r);
    }

    Object orderinfo(Driver d, Req r) {
        Order o = orders.get(r.id("id"));
        if (o == null) throw fail("订单不存在");
        return orderJson(o, d);
    }

    Object arriveStart(Driver d, Req r) {
        Order o = own(d, r, "id", 2);
        o.status = 3;
        o.arriveStartTime = now();
        return null;
    }

    Object cancel(Driver d, Req r) {
        Order o = own(d, r, "id", 2);
        o.status = 1;
        o.driverId = 0;
        d.gaveUp.add(o.id);
        d.cancelTimes.add(now());
        int number = 0;
        for (long t : d.cancelTimes) if (t >= dayStart(now())) number++;
        return obj("number", number);
    }

    Object completeLoading(Driver d, Req r) {
        Order o = own(d, r, "id", 3);
        o.loadingImages.add(store(part(r, "images", "请上传装货照片")));
        o.waited += (now() - o.arriveStartTime) / 1000;
        o.status = 4;
        return null;
    }

    Object changePointStatus(Driver d, Req r) {
        Order o = own(d, r, "order_id", 4);
        Order.Point p = point(o, r.id("id"));
        int status = r.num("status", -1);
        if (status != p.status + 1 || status > 2) throw fail("途经地状态已变更");
        p.status = status;
        p.remark = r.str("remark") == null ? "" : r.str("remark");
        if (status == 2) p.arriveTime = now();
        return null;
    }

    Object changePointLoadStatus(Driver d, Req r) {
        Order o = own(d, r, "order_id", 4);
        Order.Point p = point(o, r.id("id"));
        int to = r.num("load_status", -1);
        boolean start = p.status == 2 && p.loadStatus == 0 && (to == 1 || to == 3);
        boolean finish = (to == 2 || to == 4) && p.loadStatus == to - 1;
        if (!start && !finish) throw fail("途经地状态已变更");
        if (finish) {
            p.images.add(store(part(r, "images", to == 2 ? "请上传装货照片" : "请上传卸货照片")));
            o.waited += (now() - p.arriveTime) / 1000;
        }
        p.loadStatus = to;
        return null;
    }

    Object goToEnd(Driver d, Req r) {
        Order o = own(d, r, "id", 4);
        if (currentPoint(o) != null) throw fail("还有途经地未完成");
        o.status = 41;
        return null;
    }

    Object arriveEnd(Driver d, Req r) {
        Order o = own(d, r, "id", 41);
        o.status = 5;
        o.arriveEndTime = now();
        return null;
    }

    Object completeUnloading(Driver d, Req r) {
        Order o = own(d, r, "id", 5);
        o.unloadingImages.add(store(part(r, "images", "请上传卸货照片")));
        o.waited += (now() - o.arriveEndTime) / 1000;
        o.status = 6;
        // the cost items: start price, kilometres beyond those it covers, minutes waited beyond the free ones
        o.distance = routeKm(o);
        o.startKm = config.getDoubleValue("start_kilometre_number");
        o.startPrice = cents(config.getString("start_price"));
        o.beyondKm = Math.max(0, Math.round((o.distance - o.startKm) * 10) / 10.0);
        o.beyondKmPrice = Math.round(o.beyondKm * cents(config.getString("beyond_kilometre_price")));
        o.beyondWait = (int) Math.max(0, o.waited / 60 - o.freeWaitTime);
        o.beyondWaitPrice = o.beyondWait * cents(config.getString("beyond_wait_minute_price"));
        o.commissionPermille = config.getLongValue("commission_permille");
        o.costed = true;
        return null;
    }

    Object costConfirmation(Driver d, Req r) {
        Order o = own(d, r, "id");
        if (!o.costed) throw fail("费用尚未生成");
        JSONObject j = obj("start_address", o.start.address, "end_address", o.end.address,
                "start_kilometre_number", o.startKm, "start_price", money(o.startPrice),
                "beyond_mileage", o.beyondKm, "beyond_mileage_price", money(o.beyondKmPrice),
                "beyond_wait_time", o.beyondWait, "beyond_wait_time_price", money(o.beyondWaitPrice),
                "amount", money(o.amount()), "total_amount", money(o.total()), "income", money(o.income()));
        for (String f : Order.FEES) {
            j.put(f, money(o.fees.get(f)));
            JSONArray images = new JSONArray();
            for (String u : o.feeImages.get(f)) images.add(abs(u));
            j.put(f + "_images", images);
        }
        return j;
    }

    Object modifyFee(Driver d, Req r) {
        Order o = own(d, r, "id", 6);
        for (String f : Order.FEES) {
            if (isEmpty(r.str(f))) continue;
            long fee = cents(r.str(f));
            List<String> images = new ArrayList<>();
            try {
                JSONArray a = isEmpty(r.str(f + "_images")) ? new JSONArray() : JSON.parseArray(r.str(f + "_images"));
                for (Object u : a) images.add(String.valueOf(u));
            } catch (RuntimeException e) {
                throw fail("单据格式错误");
            }
            if (fee < 0) throw fail("金额格式不正确");
            if (fee > 0 && images.isEmpty()) throw fail("未上传单据凭证");
            o.fees.put(f, fee);
            o.feeImages.put(f, images);
        }
        return null;
    }

    Object toCharge(Driver d, Req r) {
        own(d, r, "id", 6).status = 7;
        return null;
    }

    Object forFree(Driver d, Req r) {
        own(d, r, "id", 7).forFree = true;
        return null;
    }

    Object upload(Driver d, Req r) {
        if (!isEmpty(r.str("order_id"))) own(d, r, "order_id");
        return abs(store(part(r, "image", "请选择图片")));
    }

    // ---------------------------------------------------------------- messages

    Object messageGetByPage(Driver d, Req r) {
        int type = r.num("type", 1) == 1 ? 1 : 2;
        List<Object> rows = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message m = messages.get(i);
            if (m.driverId != d.id || m.type != type) continue;
            rows.add(obj("id", m.id, "type", m.type, "title", m.title, "description", m.description,
                    "addtime", time(m.time, "yyyy-MM-dd HH:mm"), "status", m.status, "relation_id", m.relationId));
        }
        return page(rows, r);
    }

    Object setRead(Driver d, Req r) {
        Message m = message(r.id("id"));
        if (m == null || m.driverId != d.id) throw fail("消息不存在");
        m.status = 2;
        return null;
    }

    Object deleteinfo(Driver d, Req r) {
        JSONArray ids;
        try {
            ids = JSON.parseArray(r.need("ids", "请选择消息"));
        } catch (RuntimeException e) {
            throw fail("参数错误ids");
        }
        List<String> wanted = new ArrayList<>();
        for (Object id : ids) wanted.add(String.valueOf(id));
        messages.removeIf(m -> m.driverId == d.id && wanted.contains(String.valueOf(m.id)));
        return null;
    }

    // ---------------------------------------------------------------- wallet

    Object walletinfo(Driver d) {
        return obj("balance", money(d.balance), "cash_withdrawal_amount", money(d.withdrawable), "bond", money(d.bond),
                "paid_bond", d.paidBond ? 1 : 0, "cash_withdrawal_rule", config.getString("cash_withdrawal_rule"),
                "bank", d.bank == null ? new JSONObject() : d.bank);
    }

    Object walletgetByPage(Driver d, Req r) {
        int type = r.num("type", 1);
        long[] month = month(r.str("date"));
        List<Object> rows = new ArrayList<>();
        long sum = 0;
        for (int i = d.records.size() - 1; i >= 0; i--) {
            Driver.Record rec = d.records.get(i);
            if (rec.type != type || rec.time < month[0] || rec.time >= month[1]) continue;
            sum += rec.amount;
            rows.add(obj("id", rec.id, "type", rec.label, "amount", money(rec.amount), "addtime", time(rec.time, "yyyy-MM-dd HH:mm")));
        }
        JSONObject j = page(rows, r);
        j.put("amount", money(sum));
        return j;
    }

    Object monthlyIncome(Driver d, Req r) {
        long[] month = month(r.str("date"));
        List<Object> rows = new ArrayList<>();
        long sum = 0;
        List<Order> all = new ArrayList<>(orders.values());
        Collections.reverse(all);
        for (Order o : all) {
            if (o.driverId != d.id || !in(o.status, 8, 9) || o.paidTime < month[0] || o.paidTime >= month[1]) continue;
            sum += o.income();
            rows.add(obj("id", o.id, "addtime", time(o.paidTime, "yyyy-MM-dd HH:mm"), "start_address", o.start.address,
                    "end_address", o.end.address, "amount", money(o.income())));
        }
        JSONObject j = page(rows, r);
        j.put("amount", money(sum));
        return j;
    }

    Object cashWithdrawal(Driver d, Req r) {
        if (d.bank == null) throw fail("请先绑定银行卡");
        long amount = cents(r.need("amount", "请输入提现金额"));
        if (amount <= 0) throw fail("提现金额必须大于0");
        if (amount > d.withdrawable) throw fail("超出可提现金额");
        d.balance -= amount;
        d.withdrawable -= amount;
        record(d, 1, "提现", amount);
        return null;
    }

    Object bank(Driver d, Req r) {
        String code = r.need("bank_code", "请输入银行卡号");
        if (!code.matches("\\d{12,19}")) throw fail("银行卡号格式不正确");
        JSONObject area = area(r.need("area_code", "请选择开户城市"));
        JSONObject bank = byId(list(seed, "banks"), r.need("bank_id", "请选择开户银行"));
        if (area == null) throw fail("请选择开户城市");
        if (bank == null) throw fail("请选择开户银行");
        String address = r.need("bank_address", "请选择开户网点");
        String mobile = mobile(r.need("bank_mobile", "请输入预留手机号"));
        d.bank = obj("bank_code", code, "bank_id", bank.getString("id"), "bank_name", bank.getString("name"),
                "area_code", area.getString("code"), "area_name", area.getString("name"),
                "bank_address", address, "bank_mobile", mobile);
        return null;
    }

    Object bankInfo(Driver d) {
        if (d.bank == null) throw fail("未绑定银行卡");
        return d.bank;
    }

    Object bankList() {
        JSONArray list = new JSONArray();
        for (JSONObject b : list(seed, "banks")) list.add(obj("id", b.getIntValue("id"), "name", b.getString("name"), "icon", abs(b.getString("icon"))));
        return list;
    }

    Object deposit(Driver d) {
        return obj("vehicle_owner_deposit", money(depositDue(d)),
                "vehicle_owner_deposit_explain", config.getString("vehicle_owner_deposit_explain"));
    }

    /** Api.payOrder: a WeChat Pay order for the deposit. No payment reaches this machine, so it stays unpaid. */
    Object prepay(Driver d, Req r) {
        if (!"1".equals(r.need("type", "缺少支付类型"))) throw fail("不支持的支付类型");
        long due = depositDue(d);
        if (due <= 0) throw fail("保证金已缴纳");
        String sn = "P" + (nextId++), prepayId = "wx" + hex(14), nonce = hex(8), stamp = String.valueOf(now() / 1000);
        JSONObject j = obj("order_sn", sn, "amount", money(due), "appid", config.getString("wx_app_id"),
                "partnerid", config.getString("wx_partner_id"), "prepayid", prepayId, "package", "Sign=WXPay",
                "noncestr", nonce, "timestamp", stamp);
        j.put("sign", md5("appid=" + j.get("appid") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
                + j.get("partnerid") + "&prepayid=" + prepayId + "&timestamp=" + stamp));
        return j;
    }

    // ---------------------------------------------------------------- joining and car

    Object treeList() {
        return seed.getJSONArray("areas");
    }

    Object carType() {
        JSONArray list = new JSONArray();
        for (JSONObject t : list(seed, "carTypes")) {
            list.add(obj("id", t.getIntValue("id"), "name", t.getString("name"), "icon", abs(t.getString("icon")),
                    "length_type_name", t.getString("length_type_name")));
        }
        return list;
    }

    Object carLength(Req r) {
        JSONArray list = new JSONArray();
        JSONObject type = isEmpty(r.str("model_id")) ? null : byId(list(seed, "carTypes"), r.str("model_id"));
        if (!isEmpty(r.str("model_id")) && type == null) throw fail("车型不存在");
        for (JSONObject l : list(seed, "carLengths")) {
            if (type == null || type.getJSONArray("lengths").contains(l.getIntValue("id"))) list.add(l);
        }
        return list;
    }

    Object carAlliance(Driver d, Req r) {
        if (d.authStatus == 1) throw fail("认证信息审核中");
        if (d.authStatus == 3) throw fail("您已通过认证");
        String name = r.need("name", "请输入姓名");
        String idCard = r.need("id_card_code", "请输入身份证号");
        if (!idCard.matches("[0-9A-Za-z]{15,18}")) throw fail("身份证号格式不正确");
        JSONObject province = byCode(seed.getJSONArray("areas"), r.str("province_code"));
        JSONObject city = province == null ? null : byCode(province.getJSONArray("sub"), r.str("city_code"));
        if (city == null || byCode(city.getJSONArray("sub"), r.str("county_code")) == null) throw fail("请选择所在地区");
        JSONObject car = car(r);
        car.put("driver_icense_image", store(part(r, "driver_icense_image", "请上传驾驶证照片")));
        d.application = obj("name", name, "id_card_code", idCard, "province_code", r.str("province_code"),
                "city_code", r.str("city_code"), "county_code", r.str("county_code"),
                "id_card_image", store(part(r, "id_card_image", "请上传身份证照片")), "car", car);
        d.name = name;
        d.idCardCode = idCard;
        d.authStatus = 1;
        return null;
    }

    Object noCarJoin(Driver d, Req r) {
        if (d.rentStatus != 1) throw fail("您已提交申请");
        d.rentApplication = obj("name", r.need("name", "请输入姓名"), "mobile", mobile(r.need("mobile", "请输入手机号")),
                "city_code", r.str("city_code"), "remark", r.str("remark"));
        d.rentStatus = 2;
        return null;
    }

    Object changeCar(Driver d, Req r) {
        if (d.authStatus != 3) throw fail("请先完成司机认证");
        if (d.carChange != null) throw fail("车辆变更审核中");
        d.carChange = car(r);
        return null;
    }

    Object usercar(Driver d) {
        if (d.car == null) throw fail("暂无车辆信息");
        JSONObject j = d.car.clone();
        for (String k : new String[]{"image", "driving_icense_image", "driver_icense_image"}) j.put(k, abs(d.car.getString(k)));
        return j;
    }

    // ---------------------------------------------------------------- settings and pages

    Object config() {
        return obj("customer_telephone", config.getString("customer_telephone"));
    }

    Object share(Driver d) {
        JSONObject s = config.getJSONObject("share");
        return obj("app_share_logo", abs(s.getString("app_share_logo")), "app_share_url", abs(s.getString("app_share_url")),
                "app_share_title", s.getString("app_share_title"), "app_share_description", s.getString("app_share_description"));
    }

    /** One of the agreement pages, as HTML. */
    String page(String name) {
        JSONObject p = seed.getJSONObject("pages").getJSONObject(name);
        StringBuilder body = new StringBuilder();
        for (Object line : p.getJSONArray("paragraphs")) body.append("<p>").append(html(line)).append("</p>");
        return html(p.getString("title"), body.toString());
    }

    /** A message's detail page, or null when there is no such message. */
    String messagePage(String id) {
        Message m = id == null || !id.matches("\\d+") ? null : message(Long.parseLong(id));
        if (m == null) return null;
        return html(m.title, "<p>" + time(m.time, "yyyy-MM-dd HH:mm") + "</p><p>" + html(m.content) + "</p>");
    }

    /** A stored upload or a file from the seed (files/ on the class path), or null. */
    Req.Upload file(String name) {
        if (files.containsKey(name)) return files.get(name);
        try (InputStream in = State.class.getResourceAsStream("/files/" + name)) {
            if (in == null || name.contains("..")) return null;
            Req.Upload u = new Req.Upload();
            u.name = name;
            u.bytes = bytes(in);
            return u;
        } catch (IOException e) {
            return null;
        }
    }

    Driver driverFor(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : drivers.get(id);
    }

    // ---------------------------------------------------------------- what others do (tests and runs)

    /** A shipper publishes a real-time order picked up near the given point, with no way points. */
    public synchronized long publishOrder(double latitude, double longitude) {
        return publishOrder(latitude, longitude, 1, 0);
    }

    /** A shipper publishes an order (type 1 real-time, 2 reservation for tomorrow) near the point. */
    public synchronized long publishOrder(double latitude, double longitude, int type, int points) {
        long n = nextId;
        JSONArray pts = new JSONArray();
        for (int i = 1; i <= points; i++) {
            pts.add(place("途经地" + i + "-" + n, latitude + 0.01 * i, longitude - 0.01 * i, 10 * n + 2 + i));
        }
        return publishOrder(obj("type", type, "goods", "货物" + n, "goods_remarks", "", "hours_ahead", type == 1 ? 0 : 24,
                "start", place("装货地" + n, latitude + 0.005, longitude + 0.005, 10 * n),
                "end", place("卸货地" + n, latitude - 0.03, longitude + 0.04, 10 * n + 1), "points", pts));
    }

    /** A shipper publishes an order described as in seed.json's "orders". Returns its id. */
    public synchronized long publishOrder(JSONObject spec) {
        Order o = new Order();
        o.id = nextId++;
        o.type = spec.getIntValue("type") == 2 ? 2 : 1;
        o.goods = spec.getString("goods");
        o.goodsRemarks = spec.getString("goods_remarks") == null ? "" : spec.getString("goods_remarks");
        o.createTime = now();
        o.time = o.createTime + spec.getIntValue("hours_ahead") * 60 * MINUTE;
        fill(o.start, spec.getJSONObject("start"));
        fill(o.end, spec.getJSONObject("end"));
        for (JSONObject s : list(spec, "points")) {
            Order.Point p = new Order.Point();
            p.id = nextId++;
            fill(p, s);
            o.points.add(p);
        }
        o.freeWaitTime = config.getIntValue("free_wait_time");
        o.estimated = freight(routeKm(o));
        orders.put(o.id, o);
        return o.id;
    }

    /** The customer pays an order awaiting payment: online (8, credited to the driver's balance) or cash (9). */
    public synchronized void payOrder(long orderId, boolean cash) {
        Order o = orders.get(orderId);
        if (o == null || o.status != 7) throw new IllegalStateException("order " + orderId + " is not awaiting payment");
        o.status = cash ? 9 : 8;
        o.paidTime = now();
        Driver d = drivers.get(o.driverId);
        if (!cash) {
            d.balance += o.income();
            d.withdrawable += o.income();
            record(d, 2, "订单收入", o.income());
        }
        message(d, 2, "订单已支付", "订单" + o.id + "已完成支付，收入" + money(o.income()) + "元", String.valueOf(o.id));
    }

    /** The shipper cancels an order that is not yet paid (status 11). */
    public synchronized void cancelOrder(long orderId) {
        Order o = orders.get(orderId);
        if (o == null || !in(o.status, 1, 2, 3, 4, 41, 5, 6, 7)) throw new IllegalStateException("order " + orderId + " cannot be cancelled");
        o.status = 11;
        Driver d = drivers.get(o.driverId);
        if (d != null) message(d, 2, "订单已取消", "货主已取消订单" + o.id, String.valueOf(o.id));
    }

    /** The operator approves a certification under review: the driver gets certified with the applied car. */
    public synchronized void approveCertification(String mobile) {
        Driver d = reviewed(mobile);
        d.car = d.application.getJSONObject("car");
        d.authStatus = 3;
        message(d, 1, "认证通过", "您的司机认证已通过审核，缴纳保证金后即可接单。", "");
    }

    public synchronized void rejectCertification(String mobile, String reason) {
        Driver d = reviewed(mobile);
        d.authStatus = 2;
        message(d, 1, "认证未通过", "您的司机认证未通过审核：" + reason, "");
    }

    /** The operator approves a pending vehicle change. */
    public synchronized void approveCarChange(String mobile) {
        Driver d = driver(mobile);
        if (d.carChange == null) throw new IllegalStateException("no car change pending for " + mobile);
        d.carChange.put("driver_icense_image", d.car == null ? "" : d.car.getString("driver_icense_image"));
        d.car = d.carChange;
        d.carChange = null;
        message(d, 1, "车辆变更已通过", "您的车辆已变更为" + d.car.getString("code"), "");
    }

    /** The deposit is paid (only tests call this; WeChat Pay never completes here). */
    public synchronized void markDepositPaid(String mobile) {
        Driver d = driver(mobile);
        d.bond += depositDue(d);
        d.paidBond = true;
    }

    /** The operator moves a no-car application on (rent_appliy_status). */
    public synchronized void setRentStatus(String mobile, int status) {
        driver(mobile).rentStatus = status;
    }

    /** The operator sends a message (type 1 system, 2 order) to one driver, or to all when mobile is null. */
    public synchronized long addMessage(String mobile, int type, String title, String content, String relationId) {
        long id = 0;
        for (Driver d : drivers.values()) {
            if (mobile == null || mobile.equals(d.mobile)) id = message(d, type, title, content, relationId).id;
        }
        return id;
    }

    /** The operator sets the image of the banners at this position ("" for none). */
    public synchronized void setBannerIcon(int position, String icon) {
        for (JSONObject b : list(seed, "banners")) {
            if (b.getIntValue("position") == position) b.put("icon", icon);
        }
    }

    /** The operator takes down the banners at this position. */
    public synchronized void removeBanners(int position) {
        seed.getJSONArray("banners").removeIf(b -> ((JSONObject) b).getIntValue("position") == position);
    }

    /** The last code sent to this mobile, or null. */
    public synchronized String lastCode(String mobile) {
        return lastCodes.get(mobile);
    }

    /** A fresh token for the driver with this mobile (created when new), as a login would give. */
    public synchronized String tokenFor(String mobile) {
        Driver d = byMobile(mobile);
        return tokenReply(d != null ? d : newDriver(mobile)).getString("token");
    }

    public synchronized Driver driver(String mobile) {
        Driver d = byMobile(mobile);
        if (d == null) throw new IllegalArgumentException("no driver " + mobile);
        return d;
    }

    public synchronized Order order(long id) {
        return orders.get(id);
    }

    public synchronized List<Message> messagesOf(String mobile) {
        List<Message> list = new ArrayList<>();
        long id = driver(mobile).id;
        for (Message m : messages) if (m.driverId == id) list.add(m);
        return list;
    }

    /** Moves this server's clock on (waiting times, online hours, code expiry). */
    public synchronized void advanceClock(long millis) {
        clockOffset += millis;
    }

    // ---------------------------------------------------------------- helpers

    long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    static Fail fail(String message) {
        return new Fail(1, message);
    }

    private Driver newDriver(String mobile) {
        Driver d = new Driver();
        d.id = nextId++;
        d.mobile = mobile;
        drivers.put(d.id, d);
        for (JSONObject m : list(seed, "messages")) message(d, m.getIntValue("type"), m.getString("title"), m.getString("content"), "");
        return d;
    }

    private JSONObject tokenReply(Driver d) {
        String token = hex(16);
        tokens.put(token, d.id);
        return obj("token", token, "jpush_code", "driver_" + d.id);
    }

    private void checkCode(String mobile, String type, String code) {
        String[] issued = codes.get(mobile + "/" + type);
        if (issued == null || !issued[0].equals(code)) throw fail("验证码错误");
        codes.remove(mobile + "/" + type);
        if (now() - Long.parseLong(issued[1]) > CODE_LIFE) throw fail("验证码已过期");
    }

    private static String mobile(String mobile) {
        if (!mobile.matches("1\\d{10}")) throw fail("手机号格式不正确");
        return mobile;
    }

    private Driver byMobile(String mobile) {
        for (Driver d : drivers.values()) if (d.mobile.equals(mobile)) return d;
        return null;
    }

    private Driver byWechat(String wx) {
        for (Driver d : drivers.values()) if (wx.equals(d.wechatId)) return d;
        return null;
    }

    private Driver reviewed(String mobile) {
        Driver d = driver(mobile);
        if (d.authStatus != 1) throw new IllegalStateException("no certification under review for " + mobile);
        return d;
    }

    private static void mayTake(Driver d) {
        if (d.authStatus != 3) throw fail("请先完成司机认证");
        if (!d.paidBond) throw new Fail(DEPOSIT_UNPAID, "请先缴纳保证金");
    }

    private long depositDue(Driver d) {
        return Math.max(0, cents(config.getString("vehicle_owner_deposit")) - d.bond);
    }

    private Order unfinished(Driver d) {
        for (Order o : orders.values()) if (o.driverId == d.id && in(o.status, UNFINISHED_STATUS)) return o;
        return null;
    }

    /** The driver's order named by the parameter, in one of the given statuses (any when none given). */
    private Order own(Driver d, Req r, String key, int... statuses) {
        Order o = orders.get(r.id(key));
        if (o == null || o.driverId != d.id) throw fail("订单不存在");
        if (statuses.length > 0 && !in(o.status, statuses)) throw fail("订单状态已变更");
        return o;
    }

    /** The way point with this id, which must be the current one. */
    private static Order.Point point(Order o, long id) {
        for (Order.Point p : o.points) {
            if (p.id == id && p != currentPoint(o)) throw fail("请按顺序前往途经地");
            if (p.id == id) return p;
        }
        throw fail("途经地不存在");
    }

    /** The first way point not yet loaded or unloaded. */
    private static Order.Point currentPoint(Order o) {
        for (Order.Point p : o.points) if (p.loadStatus != 2 && p.loadStatus != 4) return p;
        return null;
    }

    /** The status as this driver sees it: an order the driver gave up is 10 to them. */
    private static int status(Order o, Driver d) {
        return o.driverId != d.id && d.gaveUp.contains(o.id) ? 10 : o.status;
    }

    private JSONObject orderJson(Order o, Driver d) {
        int status = status(o, d);
        Driver owner = drivers.get(o.driverId);
        JSONArray points = new JSONArray();
        for (Order.Point p : o.points) {
            points.add(obj("id", p.id, "order_id", o.id, "address", p.address, "navigation_address", p.navigationAddress,
                    "latitude", p.latitude, "longitude", p.longitude, "tel", p.tel, "status", p.status, "load_status", p.loadStatus));
        }
        return obj("id", o.id, "type", o.type, "type_name", typeName(o), "status", status, "status_name", statusName(status),
                "show_time", time(o.time, "MM-dd HH:mm"), "show_time2", time(o.time, "yyyy-MM-dd HH:mm"),
                "start_address", o.start.address, "start_navigation_address", o.start.navigationAddress,
                "start_latitude", o.start.latitude, "start_longitude", o.start.longitude, "start_tel", o.start.tel,
                "end_address", o.end.address, "end_navigation_address", o.end.navigationAddress,
                "end_latitude", o.end.latitude, "end_longitude", o.end.longitude, "end_tel", o.end.tel,
                "goods", o.goods, "goods_remarks", o.goodsRemarks, "estimated_price", money(o.estimated),
                "price", money(o.costed ? o.total() : o.estimated), "income", money(o.costed ? o.income() : 0),
                "wait_time", waitTime(o), "free_wait_time", o.freeWaitTime,
                "trace_id", String.valueOf(500000 + o.id), "terminal_id", String.valueOf(600000 + d.id),
                "vehicle_owner_id", o.driverId, "vehicle_owner_mobile", owner == null ? "" : owner.mobile,
                "vehicle_owner_name", owner == null ? "" : owner.name, "points", points);
    }

    /** Seconds since the driver arrived at the current stop, 0 when not waiting at one. */
    private int waitTime(Order o) {
        long since = 0;
        if (o.status == 3) since = o.arriveStartTime;
        if (o.status == 5) since = o.arriveEndTime;
        Order.Point p = currentPoint(o);
        if (o.status == 4 && p != null && p.status == 2) since = p.arriveTime;
        return since == 0 ? 0 : (int) ((now() - since) / 1000);
    }

    private static String typeName(Order o) {
        return o.type == 1 ? "实时订单" : "预约订单";
    }

    private static String statusName(int status) {
        switch (status) {
            case 1: return "待接单";
            case 2: return "待装货";
            case 3: return "装货中";
            case 4: return "运输中";
            case 41: return "前往目的地";
            case 5: return "卸货中";
            case 6: return "待确认费用";
            case 7: return "待支付";
            case 8: case 9: return "已完成";
            default: return "已取消";
        }
    }

    private long freight(double km) {
        double beyond = Math.max(0, km - config.getDoubleValue("start_kilometre_number"));
        return cents(config.getString("start_price")) + Math.round(beyond * cents(config.getString("beyond_kilometre_price")));
    }

    /** Straight-line kilometres from the start through the way points to the end, to 0.1 km. */
    private static double routeKm(Order o) {
        double km = 0;
        Order.Place from = o.start;
        List<Order.Place> stops = new ArrayList<Order.Place>(o.points);
        stops.add(o.end);
        for (Order.Place p : stops) {
            km += km(from.latitude, from.longitude, p);
            from = p;
        }
        return Math.round(km * 10) / 10.0;
    }

    private static double km(double lat, double lng, Order.Place p) {
        double dLat = Math.toRadians(p.latitude - lat), dLng = Math.toRadians(p.longitude - lng);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(p.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static JSONObject place(String address, double lat, double lng, long tel) {
        return obj("address", address, "navigation_address", address + "路" + (tel % 100) + "号",
                "latitude", Math.round(lat * 1e6) / 1e6, "longitude", Math.round(lng * 1e6) / 1e6, "tel", String.format("139%08d", tel));
    }

    private static void fill(Order.Place p, JSONObject s) {
        p.address = s.getString("address");
        p.navigationAddress = s.getString("navigation_address");
        p.latitude = s.getDoubleValue("latitude");
        p.longitude = s.getDoubleValue("longitude");
        p.tel = s.getString("tel");
    }

    /** The car of a seeded driver. */
    private JSONObject car(JSONObject s) {
        JSONObject car = car(s.getString("model_id"), s.getString("length_id"));
        for (String k : new String[]{"code", "bearing", "is_new_energy", "image", "driving_icense_image", "driver_icense_image"}) car.put(k, s.get(k));
        return car;
    }

    /** The car described by a request (carAlliance, changeCar). */
    private JSONObject car(Req r) {
        JSONObject car = car(r.need("model_id", "请选择车型"), r.need("length_id", "请选择车长"));
        car.put("code", r.need("code", "请输入车牌号"));
        String bearing = r.need("bearing", "请输入载重");
        if (!bearing.matches("\\d+(\\.\\d+)?")) throw fail("载重格式不正确");
        car.put("bearing", bearing);
        car.put("is_new_energy", "1".equals(r.str("is_new_energy")) ? 1 : 0);
        car.put("image", store(part(r, "image", "请上传车辆45°照片")));
        car.put("driving_icense_image", store(part(r, "driving_icense_image", "请上传行驶证照片")));
        return car;
    }

    private JSONObject car(String modelId, String lengthId) {
        JSONObject model = byId(list(seed, "carTypes"), modelId), length = byId(list(seed, "carLengths"), lengthId);
        if (model == null) throw fail("请选择车型");
        if (length == null || !model.getJSONArray("lengths").contains(length.getIntValue("id"))) throw fail("请选择车长");
        return obj("model_id", model.getIntValue("id"), "model", model.getString("name"),
                "length_id", length.getIntValue("id"), "length", length.getString("name"));
    }

    private JSONObject area(String code) {
        for (JSONObject province : list(seed, "areas")) {
            if (province.getString("code").equals(code)) return province;
            JSONObject city = byCode(province.getJSONArray("sub"), code);
            if (city != null) return city;
        }
        return null;
    }

    private static JSONObject byCode(JSONArray nodes, String code) {
        for (int i = 0; nodes != null && i < nodes.size(); i++) {
            if (nodes.getJSONObject(i).getString("code").equals(code)) return nodes.getJSONObject(i);
        }
        return null;
    }

    private static JSONObject byId(List<JSONObject> items, String id) {
        for (JSONObject j : items) if (j.getString("id").equals(id)) return j;
        return null;
    }

    private static Req.Upload part(Req r, String key, String missing) {
        Req.Upload u = r.file(key);
        if (u == null || u.bytes.length == 0) throw fail(missing);
        return u;
    }

    /** Keeps an uploaded file; returns its path under files/. */
    private String store(Req.Upload u) {
        String name = (nextId++) + "-" + (u.name == null ? "file" : u.name.replaceAll("[^A-Za-z0-9._-]", "_"));
        files.put(name, u);
        return "files/" + name;
    }

    /** An absolute URL for a path of this server; URLs and empty values stay as they are. */
    private String abs(String path) {
        if (isEmpty(path) || path.startsWith("http://") || path.startsWith("https://")) return path == null ? "" : path;
        return base + (path.startsWith("/") ? path.substring(1) : path);
    }

    private Message message(Driver d, int type, String title, String content, String relationId) {
        Message m = new Message();
        m.id = nextId++;
        m.driverId = d.id;
        m.type = type;
        m.title = title;
        m.content = content;
        m.description = content.length() > 30 ? content.substring(0, 30) + "…" : content;
        m.relationId = relationId;
        m.time = now();
        messages.add(m);
        return m;
    }

    private Message message(long id) {
        for (Message m : messages) if (m.id == id) return m;
        return null;
    }

    private int unread(Driver d, int type) {
        int n = 0;
        for (Message m : messages) if (m.driverId == d.id && m.type == type && m.status == 1) n++;
        return n;
    }

    private void record(Driver d, int type, String label, long amount) {
        Driver.Record rec = new Driver.Record();
        rec.id = nextId++;
        rec.type = type;
        rec.label = label;
        rec.amount = amount;
        rec.time = now();
        d.records.add(rec);
    }

    /** Income of the driver's orders paid since the given time. */
    private long income(Driver d, long since) {
        long sum = 0;
        for (Order o : orders.values()) if (o.driverId == d.id && in(o.status, 8, 9) && o.paidTime >= since) sum += o.income();
        return sum;
    }

    private String hours(Driver d, long since) {
        List<long[]> sessions = new ArrayList<>(d.online);
        if (d.taking) sessions.add(new long[]{d.onlineSince, now()});
        long ms = 0;
        for (long[] s : sessions) ms += Math.max(0, s[1] - Math.max(s[0], since));
        return String.format("%.1f", ms / 3600000.0);
    }

    private static String percent(int part, int whole) {
        return whole == 0 ? "0" : Math.round(100.0 * part / whole) + "%";
    }

    /** {start, end} of the month named by the date parameter (2019-07, 2019-7, 2019年07月...); this month when absent. */
    private long[] month(String date) {
        Calendar c = calendar(now());
        c.set(Calendar.DAY_OF_MONTH, 1);
        if (!isEmpty(date)) {
            Matcher m = Pattern.compile("(\\d{4})\\D*(\\d{1,2})").matcher(date);
            if (!m.find() || Integer.parseInt(m.group(2)) < 1 || Integer.parseInt(m.group(2)) > 12) throw fail("日期格式错误");
            c.set(Calendar.YEAR, Integer.parseInt(m.group(1)));
            c.set(Calendar.MONTH, Integer.parseInt(m.group(2)) - 1);
        }
        c.setTimeInMillis(dayStart(c.getTimeInMillis()));
        long start = c.getTimeInMillis();
        c.add(Calendar.MONTH, 1);
        return new long[]{start, c.getTimeInMillis()};
    }

    private static Calendar calendar(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        return c;
    }

    private static long dayStart(long t) {
        Calendar c = calendar(t);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private JSONObject page(List<Object> rows, Req r) {
        int per = pageSize(), page = Math.max(1, r.num("page", 1)), from = Math.min(rows.size(), (page - 1) * per);
        return obj("total", rows.size(), "perPage", per, "list", new JSONArray(rows.subList(from, Math.min(rows.size(), from + per))));
    }

    private int pageSize() {
        return config.getIntValue("page_size");
    }

    private static double dbl(Req r, String key) {
        try {
            return Double.parseDouble(r.need(key, "缺少参数" + key));
        } catch (NumberFormatException e) {
            throw fail("参数错误" + key);
        }
    }

    static long cents(String text) {
        try {
            return new BigDecimal(text.trim()).movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValueExact();
        } catch (RuntimeException e) {
            throw fail("金额格式不正确");
        }
    }

    static String money(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    private static String time(long t, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(t));
    }

    private static boolean in(int v, int... values) {
        for (int x : values) if (x == v) return true;
        return false;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    static JSONObject obj(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) j.put((String) kv[i], kv[i + 1]);
        return j;
    }

    private static List<JSONObject> list(JSONObject o, String key) {
        List<JSONObject> list = new ArrayList<>();
        JSONArray a = o.getJSONArray(key);
        for (int i = 0; a != null && i < a.size(); i++) list.add(a.getJSONObject(i));
        return list;
    }

    private String hex(int bytes) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < bytes; i++) s.append(String.format("%02x", random.nextInt(256)));
        return s.toString();
    }

    private static String md5(String text) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) s.append(String.format("%02X", b));
            return s.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String html(Object text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + html(title) + "</title></head><body><h3>" + html(title) + "</h3>" + body + "</body></html>";
    }

    static byte[] bytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}

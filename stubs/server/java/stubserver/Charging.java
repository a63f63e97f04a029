package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static stubserver.ChargeServer.*;

/** Stations, piles and guns with live status, charging sessions and their meter, money, coupons, collections. */
class Charging {
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private final ChargeServer server;
    private final Model.Data db;
    private final List<Model.Session> sessions = new ArrayList<>();
    private final List<Model.Order> orders = new ArrayList<>();
    private final List<long[]> collections = new ArrayList<>(); // {memberId, pileId, time}
    private long nextSessionId, nextTxnId, nextUserCouponId, nextOrderId;

    Charging(ChargeServer server) {
        this.server = server;
        this.db = server.db;
        long now = server.now();
        for (Model.Station st : db.stations) {
            for (Model.Pile p : st.piles) {
                p.station = st;
                for (Model.Gun g : p.guns) g.pile = p;
            }
        }
        for (Model.Txn t : db.transactions) {
            t.recordId = ++nextTxnId;
            t.time = now - t.daysAgo * DAY;
        }
        for (Model.UserCoupon uc : db.userCoupons) {
            uc.id = ++nextUserCouponId;
            uc.createTime = now - uc.daysAgo * DAY;
        }
        for (Model.SessionSeed seed : db.sessions) {
            Model.Pile p = pile(seed.pileNumber);
            Model.Session x = newSession(seed.memberId, gun(p, seed.gunNumber), now - seed.minutesAgo * MINUTE, seed.startSoc);
            if (seed.minutes != null) end(x, x.startMs + seed.minutes * MINUTE);
            if (seed.paid) {
                x.paid = true;
                addTxn(x.memberId, 2, 1, x.amount, "app充电桩消费", x.id).time = x.endMs;
            }
        }
    }

    void registerRoutes(Map<String, Function<JsonObject, Object>> r) {
        r.put("device/1.0/getDevice", this::device);                                   // 12
        r.put("chargStation/1.0/selectList", this::stationList);                       // 13
        r.put("chargStation/1.0/getDetail", b -> stationView(station(need(lng(b, "id"), "站点缺失")))); // 14
        r.put("device/1.0/selectList", this::pileList);                                // 15
        r.put("device/1.0/startCharg", this::startCharge);                             // 16
        r.put("device/1.0/cmd8ExecResult", b -> execResult(b, false));                 // 17
        r.put("chargPileStatus/1.0/getChargPlieStatusByNumber", this::chargeDetail);   // 18
        r.put("device/1.0/stopCharg", this::stopCharge);                               // 19
        r.put("device/1.0/cmd6ExecResult", b -> execResult(b, true));                  // 20
        r.put("memberTransactionRecord/1.0/payChargAmount", this::settle);             // 21
        r.put("device/1.0/getChargingPlieNumberByMemberId", this::chargingPile);      // 22
        r.put("chargRecord/1.0/selectList", this::chargeRecords);                      // 23
        r.put("chargStation/1.0/selectOrderByChargTime", this::recentStations);       // 24
        r.put("chargStation/1.0/selectOrderByChargCount", this::frequentStations);    // 25
        r.put("chargRecord/1.0/deleteForMember", this::deleteRecords);                 // 26
        r.put("memberTransactionRecord/1.0/selectList", this::bills);                  // 28
        r.put("memberTransactionRecord/1.0/selectMonthList", this::monthBills);        // 29
        r.put("memberTransactionRecord/1.0/getDetail", this::billDetail);              // 30
        r.put("memberCollectionDevice/1.0/selectList", this::collectionList);          // 31
        r.put("memberCollectionDevice/1.0/deleteBatch", this::deleteCollections);      // 32
        r.put("memberCollectionDevice/1.0/isCollection", b -> isCollected(member(b, "memberId").id, need(lng(b, "deviceId"), "设备缺失"))); // 33
        r.put("memberCollectionDevice/1.0/collectionOrCancel", this::collect);         // 34
        r.put("chargStation/1.0/selectChargPrice", b -> station(need(lng(b, "id"), "站点缺失")).prices); // 38
        r.put("memberTransactionRecord/1.0/alipay", b -> rechargeOrder(b, "alipay"));  // 39
        r.put("memberTransactionRecord/1.0/wxpay", b -> rechargeOrder(b, "wxpay"));    // 40
        r.put("memberTransactionRecord/1.0/selecNoPay", this::beforeCharge);           // 43
        r.put("chargPileSysConf/1.0/sysParams", b -> sysConf(member(b, "memberId")));  // 57
        r.put("memberTransactionRecord/1.0/alipayment", b -> chargeOrder(b, "alipay")); // 58
        r.put("memberTransactionRecord/1.0/wxpayment", b -> chargeOrder(b, "wxpay"));   // 59
        r.put("userCoupon/1.0/selectMyCouponList", this::myCoupons);                   // 61
        r.put("userCoupon/1.0/selectCouponList", b -> couponCentre());                 // 62
        r.put("userCoupon/1.0/receiveCoupon", this::receiveCoupon);                    // 63
        r.put("memberTransactionRecord/1.0/availableCouponList", this::usableCoupons); // 64
        r.put("memberTransactionRecord/1.0/payNoPay", this::payUnpaid);                // 65
        r.put("memberTransactionRecord/1.0/payMoney", this::priceAfterCoupon);         // 66
        r.put("chargGun/1.0/selectList", this::gunList);                               // 67
    }

    // ---------------------------------------------------------------- look-ups

    private Model.Member member(JsonObject b, String key) {
        return server.member(lng(b, key));
    }

    Model.Station station(long id) {
        for (Model.Station st : db.stations) if (st.id == id) return st;
        throw new Refusal("站点不存在");
    }

    /** By pile number, or by the QR text printed on the pile. */
    private Model.Pile pile(String number) {
        for (Model.Station st : db.stations) {
            for (Model.Pile p : st.piles) if (p.number.equals(number) || p.qrCode != null && p.qrCode.equals(number)) return p;
        }
        throw new Refusal("设备不存在");
    }

    private Model.Pile pileById(long id) {
        for (Model.Station st : db.stations) for (Model.Pile p : st.piles) if (p.id == id) return p;
        throw new Refusal("设备不存在");
    }

    private Model.Gun gun(Model.Pile p, String gunNumber) {
        for (Model.Gun g : p.guns) if (g.gunNumber.equals(gunNumber)) return g;
        throw new Refusal("充电枪不存在");
    }

    /** The gun asked for; else (any gunNo tolerated) the pile's charging gun, else the last used, else the first. */
    private Model.Gun pickGun(Model.Pile p, String gunNumber) {
        for (Model.Gun g : p.guns) if (g.gunNumber.equals(gunNumber)) return g;
        for (Model.Gun g : p.guns) if (active(g) != null) return g;
        Model.Session last = null;
        for (Model.Session x : sessions) if (x.gun.pile == p && (last == null || x.startMs > last.startMs)) last = x;
        return last != null ? last.gun : p.guns.get(0);
    }

    private Model.Session active(Model.Gun g) {
        for (Model.Session x : sessions) if (x.gun == g && x.endMs == 0) return x;
        return null;
    }

    private Model.Session lastOn(Model.Gun g) {
        Model.Session last = null;
        for (Model.Session x : sessions) if (x.gun == g && (last == null || x.startMs > last.startMs)) last = x;
        return last;
    }

    private Model.Session unpaidOf(long memberId) {
        for (Model.Session x : sessions) if (x.memberId == memberId && x.endMs > 0 && !x.paid) return x;
        return null;
    }

    // ---------------------------------------------------------------- live status

    /** showStatus: 0 free, 1 in use, 3 fault, 4 offline. */
    private int gunShow(Model.Gun g) {
        if ("offline".equals(g.pile.status) || "offline".equals(g.status)) return 4;
        if ("fault".equals(g.pile.status) || "fault".equals(g.status)) return 3;
        return active(g) != null ? 1 : 0;
    }

    private int pileShow(Model.Pile p) {
        int best = 4;
        for (Model.Gun g : p.guns) {
            int s = gunShow(g);
            if (s == 0 || s == 1 && best != 0 || s == 3 && best == 4) best = s;
        }
        return best;
    }

    /** workStatus for a showStatus, in the app's ChargeStatus.getStatusCategory terms (6 fault, 7 offline). */
    private static int work(int show) {
        return show == 1 ? 2 : show == 3 ? 6 : show == 4 ? 7 : 0;
    }

    private static String workText(int work) {
        switch (work) {
            case 2: return "充电中";
            case 3: return "已充满";
            case 6: return "故障";
            case 7: return "离线";
            default: return "空闲";
        }
    }

    private static String showText(int show) {
        return show == 1 ? "使用中" : show == 3 ? "故障" : show == 4 ? "离线" : "空闲";
    }

    private Model.Price priceAt(Model.Station st, long ms) {
        String hm = fmt(ms, "HH:mm");
        for (Model.Price p : st.prices) if (hm.compareTo(p.beginTime) >= 0 && hm.compareTo(p.endTime) < 0) return p;
        return st.prices.get(st.prices.size() - 1);
    }

    private String currentPrice(Model.Station st) {
        Model.Price p = priceAt(st, server.now());
        return String.format("%.2f", p.price + p.servicePrice);
    }

    // ---------------------------------------------------------------- stations, piles, guns (12-15, 38, 67)

    private Map<String, Object> stationView(Model.Station st) {
        int total = 0, free = 0, use = 0, fault = 0, offline = 0, fast = 0, slow = 0, freeFast = 0, freeSlow = 0;
        for (Model.Pile p : st.piles) {
            for (Model.Gun g : p.guns) {
                int s = gunShow(g);
                total++;
                if (p.interf == 1) fast++; else slow++;
                if (s == 0) {
                    free++;
                    if (p.interf == 1) freeFast++; else freeSlow++;
                }
                if (s == 1) use++;
                if (s == 3) fault++;
                if (s == 4) offline++;
            }
        }
        return map("id", st.id, "name", st.name, "address", st.address, "gaodeLatitude", st.lat, "gaodeLongitude", st.lng,
                "tel", st.tel, "serviceTel", st.tel, "serviceDate", st.serviceDate, "serviceStartTime", st.serviceStartTime,
                "serviceEndTime", st.serviceEndTime, "openTimeText", st.openTimeText, "payTypeText", st.payTypeText,
                "isPrivate", st.isPrivate, "isPrivateText", st.isPrivate == 1 ? "私人" : "公共", "currentPrice", currentPrice(st),
                "totalNumber", total, "freeNumber", free, "useNumber", use, "bespeskNumber", 0, "faultNumber", fault,
                "offlineNumber", offline, "fastNumber", fast, "slowNumber", slow, "freeFastNumber", freeFast,
                "freeSlowNumber", freeSlow, "deleteFlag", 0, "stationImgs", images(st));
    }

    private List<Object> images(Model.Station st) {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < st.images.size(); i++) {
            String path = st.images.get(i);
            out.add(map("id", st.id * 100 + i, "visitPath", path, "visitCompressedPath", path, "visitThumbnailPath", path));
        }
        return out;
    }

    /** id 13: queryType bits: 1 fast, 2 slow, 4 private, 8 public, 16 old standard, 32 new standard; 0/"@ALL" = all. */
    private Object stationList(JsonObject b) {
        Long q = lng(b, "queryType");
        int bits = q == null ? 0 : q.intValue();
        List<Object> out = new ArrayList<>();
        for (Model.Station st : db.stations) {
            boolean fast = false, slow = false, oldStd = false, newStd = false;
            for (Model.Pile p : st.piles) {
                fast |= p.interf == 1;
                slow |= p.interf == 2;
                oldStd |= p.standardType == 0;
                newStd |= p.standardType == 1;
            }
            boolean ok = ((bits & 3) == 0 || (bits & 1) != 0 && fast || (bits & 2) != 0 && slow)
                    && ((bits & 12) == 0 || (bits & 4) != 0 && st.isPrivate == 1 || (bits & 8) != 0 && st.isPrivate == 0)
                    && ((bits & 48) == 0 || (bits & 16) != 0 && oldStd || (bits & 32) != 0 && newStd);
            if (ok) out.add(stationView(st));
        }
        return map("isRefresh", true, "timeStamp", String.valueOf(server.now()), "stationNameTimeStamp", "0", "chargStations", out);
    }

    private Map<String, Object> pileView(Model.Pile p, int show) {
        return map("id", String.valueOf(p.id), "number", p.number, "chargGunType", p.interf, "chargPileInterf", p.interf,
                "chargPileInterfText", p.interf == 1 ? "直流快充" : "交流慢充", "standardType", p.standardType,
                "standardTypeText", p.standardType == 1 ? "新国标" : "旧国标", "serialNumber", p.serialNumber,
                "workStatus", work(show), "workStatusText", workText(work(show)), "showStatus", show, "showStatusText", showText(show),
                "isForceFailure", "fault".equals(p.status), "isPrivate", p.station.isPrivate,
                "isPrivateText", p.station.isPrivate == 1 ? "私人" : "公共");
    }

    /** id 15: the piles of a station, filtered by the non-"@ALL" fields. */
    private Object pileList(JsonObject b) {
        Model.Station st = station(need(lng(b, "chargStationId"), "站点缺失"));
        String number = str(b, "number");
        Integer interf = num(b, "chargPileInterf"), show = num(b, "showStatus"), isPrivate = num(b, "isPrivate"),
                standard = num(b, "standardType"), workStatus = num(b, "workStatuss");
        List<Object> out = new ArrayList<>();
        for (Model.Pile p : st.piles) {
            int s = pileShow(p);
            if ((number == null || p.number.contains(number)) && (interf == null || interf == p.interf)
                    && (show == null || show == s) && (workStatus == null || workStatus == work(s))
                    && (isPrivate == null || isPrivate == st.isPrivate) && (standard == null || standard == p.standardType)) {
                out.add(pileView(p, s));
            }
        }
        return out;
    }

    /** id 12: a pile as seen through one gun (gunNo, else the first gun). */
    private Object device(JsonObject b) {
        Model.Pile p = pile(need(str(b, "number"), "请输入设备编号"));
        String gunNo = str(b, "gunNo");
        Model.Gun g = p.guns.get(0);
        for (Model.Gun x : p.guns) if (x.gunNumber.equals(gunNo)) g = x;
        int show = gunShow(g);
        Model.Price price = priceAt(p.station, server.now());
        Map<String, Object> v = pileView(p, show);
        v.put("id", p.id);
        v.put("name", p.number);
        v.put("qrCode", p.qrCode);
        v.put("chargStationId", p.station.id);
        v.put("stationName", p.station.name);
        v.put("currentBeginTime", price.beginTime);
        v.put("currentEndTime", price.endTime);
        v.put("currentPrice", currentPrice(p.station));
        v.put("chargGun", map("id", g.id, "gunNumber", g.gunNumber, "power", p.power, "type", p.interf, "deviceId", p.id,
                "voltage", p.interf == 1 ? 400 : 220, "current", p.power * 1000 / (p.interf == 1 ? 400 : 220), "showStatus", show));
        return v;
    }

    /** id 67: the guns of a pile; deviceId is the pile id as text. */
    private Object gunList(JsonObject b) {
        Model.Pile p = pileById(need(lng(b, "deviceId"), "设备缺失"));
        List<Object> out = new ArrayList<>();
        for (Model.Gun g : p.guns) {
            out.add(map("id", g.id, "gunNumber", g.gunNumber, "deviceId", p.id, "power", p.power, "showStatus", gunShow(g)));
        }
        return out;
    }

    // ---------------------------------------------------------------- sessions and meter (16-22)

    private Model.Session newSession(long memberId, Model.Gun g, long start, int startSoc) {
        Model.Session x = new Model.Session();
        x.id = ++nextSessionId;
        x.chargNo = "CN" + fmt(start, "yyyyMMddHHmmss") + String.format("%04d", x.id);
        x.memberId = memberId;
        x.gun = g;
        x.startMs = start;
        x.startSoc = startSoc;
        x.power = g.pile.power;
        Model.Price p = priceAt(g.pile.station, start);
        x.unitPrice = p.price + p.servicePrice;
        sessions.add(x);
        return x;
    }

    private double capacityLeft(Model.Session x) {
        return db.batteryKwh * (100 - x.startSoc) / 100.0;
    }

    private double energy(Model.Session x) {
        long end = x.endMs > 0 ? x.endMs : server.now();
        return Math.min(capacityLeft(x), x.power * (end - x.startMs) / 3600000.0);
    }

    private void end(Model.Session x, long at) {
        long full = x.startMs + (long) (capacityLeft(x) / x.power * 3600000.0);
        x.full = at >= full;
        x.endMs = Math.min(at, full);
        x.amount = round2(energy(x) * x.unitPrice);
    }

    /** The meter runs on the server clock: a session whose battery is full stops by itself. */
    void tick() {
        for (Model.Session x : sessions) {
            if (x.endMs == 0 && x.startMs + (long) (capacityLeft(x) / x.power * 3600000.0) <= server.now()) end(x, server.now());
        }
    }

    private long seconds(Model.Session x) {
        return ((x.endMs > 0 ? x.endMs : server.now()) - x.startMs) / 1000;
    }

    private static String duration(long s) {
        return String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    private Map<String, Object> execView(Model.Session x, int result, String text) {
        return map("execResult", result, "execResultText", text, "id", x.id, "chargNo", x.chargNo);
    }

    private Object startCharge(JsonObject b) {
        Model.Member m = member(b, "memberId");
        Model.Pile p = pile(need(str(b, "plieNumber"), "请选择充电设备"));
        String gunNo = str(b, "gunNo");
        Model.Gun g = null;
        for (Model.Gun x : p.guns) if (x.gunNumber.equals(gunNo) || (gunNo == null || gunNo.isEmpty()) && g == null && gunShow(x) == 0) g = x;
        check(g != null, "充电枪不存在");
        int show = gunShow(g);
        check(show != 1, "充电枪已被占用");
        check(show == 0, "充电设备" + showText(show));
        for (Model.Session x : sessions) check(x.memberId != m.id || x.endMs > 0, "您有正在进行的充电");
        check(unpaidOf(m.id) == null, "您有未支付的充电订单，请先支付");
        check(!needDeposit(m), "请先缴纳押金");
        check(db.sysConf.paymentType != 1 || m.balance >= db.sysConf.balanceMoney, "余额不足，请先充值");
        return execView(newSession(m.id, g, server.now(), 20), 0, "启动成功");
    }

    private Model.Session byIdOrNo(JsonObject b) {
        Long id = lng(b, "id");
        String no = str(b, "chargNo");
        for (Model.Session x : sessions) if (id != null && x.id == id || x.chargNo.equals(no)) return x;
        throw new Refusal("充电订单不存在");
    }

    /** ids 17 and 20: the result of the start or stop command. */
    private Object execResult(JsonObject b, boolean stop) {
        Model.Session x = byIdOrNo(b);
        if (stop) return x.endMs > 0 ? execView(x, 0, "已停止") : execView(x, -1, "停止中");
        return execView(x, 0, "启动成功");
    }

    /** id 18: live state of a gun found by pile number (gunNo may be "", the gun, or the pile number). */
    private Object chargeDetail(JsonObject b) {
        Model.Pile p = pile(need(str(b, "plieNumber"), "请选择充电设备"));
        Model.Gun g = pickGun(p, str(b, "gunNo"));
        Model.Session x = lastOn(g);
        int show = gunShow(g), work = work(show);
        boolean charging = x != null && x.endMs == 0;
        if (x != null && (charging || !x.paid)) {
            show = charging ? 1 : 0;
            work = charging ? 2 : x.full ? 3 : 0;
        } else {
            x = null;
        }
        Map<String, Object> v = map("workStatus", work, "workStatusText", workText(work), "showStatus", show,
                "appointNo", x == null ? "" : String.valueOf(x.memberId), "chargGunType", p.interf,
                "startTime", x == null ? null : fmt(x.startMs, TIME), "endTime", x == null || x.endMs == 0 ? null : fmt(x.endMs, TIME),
                "faultTime", null, "chargDuration", x == null ? 0 : seconds(x), "chargDurationStr", x == null ? "00:00:00" : duration(seconds(x)),
                "chargPower", x == null ? 0 : (int) Math.round(energy(x) * 100), "totalAmount", x == null ? 0.0 : round2(energy(x) * x.unitPrice),
                "soc", x == null ? 0 : (int) Math.min(100, x.startSoc + energy(x) * 100 / db.batteryKwh));
        boolean dc = p.interf == 1;
        int current = charging ? (int) Math.round(p.power * 10000.0 / (dc ? 400 : 220)) : 0;
        v.put("dcVoltage", charging && dc ? 4000 : 0);
        v.put("dcCurrent", dc ? current : 0);
        v.put("acVoltageA", charging && !dc ? 2200 : 0);
        v.put("acCurrentA", dc ? 0 : current);
        v.put("sysVariable2", charging ? p.power * 10 : 0);
        return v;
    }

    /** The member's session on this pile: the charging one, else the latest unpaid one. */
    private Model.Session memberSession(Model.Member m, Model.Pile p, String gunNo) {
        Model.Session found = null;
        for (Model.Session x : sessions) {
            if (x.memberId != m.id || x.gun.pile != p || gunNo != null && !gunNo.isEmpty() && !gunNo.equals(x.gun.gunNumber) && !gunNo.equals(p.number)) continue;
            if (x.endMs == 0) return x;
            if (!x.paid && (found == null || x.startMs > found.startMs)) found = x;
        }
        return found;
    }

    private Object stopCharge(JsonObject b) {
        Model.Member m = member(b, "memberId");
        Model.Session x = need(memberSession(m, pile(need(str(b, "plieNumber"), "请选择充电设备")), str(b, "gunNo")), "没有正在进行的充电");
        if (x.endMs == 0) end(x, server.now());
        return execView(x, 0, "已停止");
    }

    /** id 21: finishes the charge record; with balance payment (paymentType 1) it is paid from the balance if it covers it. */
    private Object settle(JsonObject b) {
        Model.Member m = member(b, "memberId");
        Model.Pile p = pile(need(str(b, "plieNumber"), "请选择充电设备"));
        Model.Session x = memberSession(m, p, str(b, "gunNo"));
        if (x == null) { // already settled: the latest paid record on this pile
            for (Model.Session s : sessions) if (s.memberId == m.id && s.gun.pile == p && (x == null || s.startMs > x.startMs)) x = s;
        }
        need(x, "没有待结算的充电");
        if (x.endMs == 0) end(x, server.now());
        String message = "结算成功";
        if (!x.paid) {
            Model.UserCoupon uc = coupon(m, bool(b, "isCoupon"), num(b, "userCouponId"), x.amount);
            x.userCouponId = uc == null ? null : uc.id;
            message = db.sysConf.paymentType == 1 && pay(x, m, str(b, "transactionContent")) ? "支付成功" : "订单待支付";
        }
        return ok(message, map("id", x.id, "totalAmount", due(x), "chargStartTime", fmt(x.startMs, TIME),
                "chargEndTime", fmt(x.endMs, TIME), "chargPower", (int) Math.round(energy(x) * 100),
                "chargDuration", (int) seconds(x), "chargDurationStr", duration(seconds(x))));
    }

    private Object chargingPile(JsonObject b) {
        long memberId = member(b, "memberId").id;
        for (Model.Session x : sessions) if (x.memberId == memberId && x.endMs == 0) return map("plieNumber", x.gun.pile.number);
        return map("plieNumber", "");
    }

    // ---------------------------------------------------------------- money: coupons, payment, bills

    private Model.Txn addTxn(long memberId, int type, int rechargeMode, double amount, String content, Long sessionId) {
        Model.Txn t = new Model.Txn();
        t.recordId = ++nextTxnId;
        t.memberId = memberId;
        t.type = type;
        t.source = 1;
        t.rechargeMode = rechargeMode;
        t.amount = amount;
        t.content = content;
        t.sessionId = sessionId;
        t.time = server.now();
        db.transactions.add(t);
        return t;
    }

    private Model.Coupon template(long id) {
        for (Model.Coupon c : db.coupons) if (c.id == id) return c;
        throw new Refusal("优惠券不存在");
    }

    private long couponStart(Model.UserCoupon uc, Model.Coupon c) {
        return uc.createTime + ("2".equals(c.takeEffectTime) ? c.ledStockLater * DAY : 0);
    }

    private long couponEnd(Model.UserCoupon uc, Model.Coupon c) {
        return "1".equals(c.takeEffectTime) ? parseTime(c.endDate, TIME) : uc.createTime + c.validDays * DAY;
    }

    /** 0 unused (or not yet valid), 1 used, 2 expired. */
    private int couponState(Model.UserCoupon uc) {
        return uc.usedTime > 0 ? 1 : server.now() > couponEnd(uc, template(uc.couponId)) ? 2 : 0;
    }

    private boolean usable(Model.UserCoupon uc, double amount) {
        Model.Coupon c = template(uc.couponId);
        return couponState(uc) == 0 && server.now() >= couponStart(uc, c) && (c.type != 3 || amount >= c.minAmount);
    }

    private static double discounted(double amount, Model.Coupon c) {
        return round2(Math.max(0, c.type == 2 ? amount * c.value : amount - c.value));
    }

    private double due(Model.Session x) {
        if (x.userCouponId == null) return x.amount;
        for (Model.UserCoupon uc : db.userCoupons) if (uc.id == x.userCouponId) return discounted(x.amount, template(uc.couponId));
        return x.amount;
    }

    /** The member's coupon chosen for a payment, checked; null when none is chosen. */
    private Model.UserCoupon coupon(Model.Member m, boolean use, Integer userCouponId, double amount) {
        if (!use || userCouponId == null || userCouponId <= 0) return null;
        for (Model.UserCoupon uc : db.userCoupons) {
            if (uc.id == userCouponId && uc.memberId == m.id) {
                check(usable(uc, amount), "该优惠券不可用");
                return uc;
            }
        }
        throw new Refusal("优惠券不存在");
    }

    private boolean pay(Model.Session x, Model.Member m, String content) {
        double due = due(x);
        if (m.balance + 1e-9 < due) return false;
        m.balance = round2(m.balance - due);
        x.paid = true;
        for (Model.UserCoupon uc : db.userCoupons) if (x.userCouponId != null && uc.id == x.userCouponId) uc.usedTime = server.now();
        addTxn(m.id, 2, 0, due, content == null ? "app充电桩消费" : content, x.id);
        return true;
    }

    private boolean needDeposit(Model.Member m) {
        return db.sysConf.depositRequired && !m.depositPaid;
    }

    private Map<String, Object> sysConf(Model.Member m) {
        Model.Conf c = db.sysConf;
        return map("id", c.id, "paymentType", c.paymentType, "chargMode", c.chargMode, "depositMoney", c.depositMoney,
                "balanceMoney", c.balanceMoney, "isSesame", c.isSesame, "sesameScore", c.sesameScore,
                "isBackEndCharging", c.isBackEndCharging, "backEndCharging", c.backEndCharging, "deposit", needDeposit(m));
    }

    /** id 43: the check before a charge starts. */
    private Object beforeCharge(JsonObject b) {
        Model.Member m = member(b, "cardNo");
        Model.Session x = unpaidOf(m.id);
        Map<String, Object> record = x == null ? null : map("id", x.id, "chargStartTime", fmt(x.startMs, TIME),
                "chargEndTime", x.endMs, "chargPower", (int) Math.round(energy(x) * 100), "totalAmount", due(x),
                "chargDuration", (int) seconds(x), "chargDurationStr", duration(seconds(x)));
        return map("chargPileSysConf", sysConf(m), "isNeedDeposit", needDeposit(m), "chargRecord", record,
                "isArrears", m.balance < db.sysConf.balanceMoney, "memberAccout", round2(m.balance));
    }

    /** id 65: pays the member's unpaid charge from the balance. */
    private Object payUnpaid(JsonObject b) {
        Model.Member m = member(b, "cardNo");
        Model.Session x = need(unpaidOf(m.id), "没有待支付的订单");
        Model.UserCoupon uc = coupon(m, bool(b, "isCoupon"), num(b, "userCouponId"), x.amount);
        Long before = x.userCouponId;
        x.userCouponId = uc == null ? null : uc.id;
        if (!pay(x, m, "app充电桩消费")) {
            x.userCouponId = before;
            throw new Refusal("余额不足，请先充值");
        }
        return ok("支付成功", null);
    }

    /** id 66: the price of a charge record after a coupon (nothing is paid). */
    private Object priceAfterCoupon(JsonObject b) {
        Model.Member m = member(b, "memberId");
        Model.Session x = record(m, lng(b, "chargRecordId"));
        Model.UserCoupon uc = coupon(m, true, num(b, "userCouponId"), x.amount);
        return uc == null ? x.amount : discounted(x.amount, template(uc.couponId));
    }

    private Model.Session record(Model.Member m, Long id) {
        for (Model.Session x : sessions) if (id != null && x.id == id && x.memberId == m.id) return x;
        throw new Refusal("充电记录不存在");
    }

    /** An order for Alipay/WeChat, recorded and left unpaid: the payment services can't be had. */
    private Object orderReply(Model.Order o) {
        orders.add(o);
        System.out.println("[stubserver] order " + o.orderNo + " (" + o.kind + ", " + o.channel + ", " + o.amount + ") recorded, unpaid");
        if ("alipay".equals(o.channel)) {
            return "out_trade_no=" + o.orderNo + "&total_amount=" + String.format("%.2f", o.amount) + "&subject=" + o.kind;
        }
        long seconds = server.now() / 1000;
        return map("appid", db.wxAppId, "partnerid", db.wxPartnerId, "prepayid", o.orderNo, "package", "Sign=WXPay",
                "noncestr", Long.toHexString(o.time ^ 0x5DEECE66DL), "timestamp", String.valueOf(seconds), "sign", "");
    }

    private Model.Order newOrder(long memberId, String kind, String channel, double amount) {
        Model.Order o = new Model.Order();
        o.orderNo = "PO" + fmt(server.now(), "yyyyMMddHHmmss") + String.format("%04d", ++nextOrderId);
        o.memberId = memberId;
        o.kind = kind;
        o.channel = channel;
        o.amount = amount;
        o.time = server.now();
        return o;
    }

    /** ids 39/40: top-up (type 0) or deposit (type 1). */
    private Object rechargeOrder(JsonObject b, String channel) {
        Model.Member m = member(b, "memberId");
        boolean deposit = Integer.valueOf(1).equals(num(b, "type"));
        double amount = deposit ? db.sysConf.depositMoney : need(dbl(b, "transacitonMomey"), "请输入充值金额");
        check(amount > 0, "请输入充值金额");
        return orderReply(newOrder(m.id, deposit ? "deposit" : "recharge", channel, amount));
    }

    /** ids 58/59: an order that pays one charge record (partner payment), with an optional coupon. */
    private Object chargeOrder(JsonObject b, String channel) {
        Model.Member m = member(b, "memberId");
        Model.Session x = record(m, lng(b, "transactionPlieRecordId"));
        check(!x.paid, "该订单已支付");
        Model.UserCoupon uc = coupon(m, bool(b, "isCoupon"), num(b, "userCouponId"), x.amount);
        Model.Order o = newOrder(m.id, "charge", channel, uc == null ? x.amount : discounted(x.amount, template(uc.couponId)));
        o.sessionId = x.id;
        o.userCouponId = uc == null ? null : uc.id;
        return orderReply(o);
    }

    private Map<String, Object> couponView(Model.Coupon c) {
        return map("couponId", c.id, "couponTitle", c.title, "couponTypeStr", c.typeStr, "couponType", c.type,
                "takeEffectTime", c.takeEffectTime, "endTime", "1".equals(c.takeEffectTime) ? parseTime(c.endDate, TIME) : 0L,
                "ledStockLater", c.ledStockLater, "validDays", c.validDays, "value", c.value, "minAmount", c.minAmount);
    }

    private Map<String, Object> userCouponView(Model.UserCoupon uc) {
        Map<String, Object> v = couponView(template(uc.couponId));
        v.put("id", (int) uc.id);
        v.put("createTime", uc.createTime);
        v.put("endTime", couponEnd(uc, template(uc.couponId)));
        v.put("isUse", couponState(uc));
        return v;
    }

    /** id 61: isUse 0 unused, 1 used, 2 expired. */
    private Object myCoupons(JsonObject b) {
        long memberId = member(b, "userId").id;
        Integer state = num(b, "isUse");
        List<Object> out = new ArrayList<>();
        for (Model.UserCoupon uc : db.userCoupons) {
            if (uc.memberId == memberId && (state == null || couponState(uc) == state)) out.add(userCouponView(uc));
        }
        return out;
    }

    private Object couponCentre() {
        List<Object> out = new ArrayList<>();
        for (Model.Coupon c : db.coupons) {
            if (c.stock > 0 && ("2".equals(c.takeEffectTime) || parseTime(c.endDate, TIME) > server.now())) {
                Map<String, Object> v = couponView(c);
                v.put("id", c.id);
                v.put("stock", c.stock);
                out.add(v);
            }
        }
        return out;
    }

    private Object receiveCoupon(JsonObject b) {
        long memberId = member(b, "userId").id;
        Model.Coupon c = template(need(lng(b, "couponId"), "优惠券不存在"));
        check(c.stock > 0, "优惠券已领完");
        for (Model.UserCoupon uc : db.userCoupons) check(uc.memberId != memberId || uc.couponId != c.id, "您已领取过该优惠券");
        Model.UserCoupon uc = new Model.UserCoupon();
        uc.id = ++nextUserCouponId;
        uc.memberId = memberId;
        uc.couponId = c.id;
        uc.createTime = server.now();
        db.userCoupons.add(uc);
        c.stock--;
        return ok("领取成功", null);
    }

    /** id 64: the member's coupons usable now on this charge record. */
    private Object usableCoupons(JsonObject b) {
        Model.Member m = member(b, "userId");
        Model.Session x = record(m, lng(b, "recordId"));
        List<Object> out = new ArrayList<>();
        for (Model.UserCoupon uc : db.userCoupons) if (uc.memberId == m.id && usable(uc, x.amount)) out.add(userCouponView(uc));
        return out;
    }

    private List<Model.Txn> txns(JsonObject b) {
        long memberId = member(b, "memberId").id;
        Integer type = num(b, "transactionType"), source = num(b, "transactionSource");
        String time = str(b, "transactionTime");
        List<Model.Txn> out = new ArrayList<>();
        for (Model.Txn t : db.transactions) {
            if (t.memberId == memberId && (type == null || t.type == type) && (source == null || t.source == source)
                    && (time == null || fmt(t.time, TIME).startsWith(time))) out.add(t);
        }
        out.sort(Comparator.comparingLong((Model.Txn t) -> t.time).reversed());
        return out;
    }

    private Map<String, Object> txnView(Model.Txn t) {
        return map("recordId", t.recordId, "transactionTime", fmt(t.time, TIME), "transactionType", t.type,
                "transactionSource", t.source, "transacitonMomey", t.amount, "rechargeMode", t.type == 1 ? t.rechargeMode : null,
                "transactionContent", t.content);
    }

    private Object bills(JsonObject b) {
        List<Object> out = new ArrayList<>();
        for (Model.Txn t : page(txns(b), b)) out.add(txnView(t));
        return out;
    }

    /** id 29: per-month totals ("yyyy-MM") of a year, newest month first. */
    private Object monthBills(JsonObject b) {
        Map<String, Double> sums = new LinkedHashMap<>();
        for (Model.Txn t : txns(b)) sums.merge(fmt(t.time, "yyyy-MM"), t.amount, Double::sum);
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, Double> e : sums.entrySet()) out.add(map("timeMonth", e.getKey(), "totalMoney", round2(e.getValue())));
        return page(out, b);
    }

    private Object billDetail(JsonObject b) {
        Long id = need(lng(b, "recordId"), "账单不存在");
        for (Model.Txn t : db.transactions) {
            if (t.recordId != id) continue;
            Map<String, Object> v = txnView(t);
            for (Model.Session x : sessions) {
                if (t.sessionId != null && x.id == t.sessionId) {
                    v.put("chargDuration", (int) seconds(x));
                    v.put("chargDurationStr", duration(seconds(x)));
                    v.put("chargPower", (double) Math.round(energy(x) * 100));
                }
            }
            return v;
        }
        throw new Refusal("账单不存在");
    }

    // ---------------------------------------------------------------- charge records and station history (23-26)

    private List<Model.Session> finishedOf(long memberId) {
        List<Model.Session> out = new ArrayList<>();
        for (Model.Session x : sessions) if (x.memberId == memberId && x.endMs > 0 && !x.memberDeleted) out.add(x);
        out.sort(Comparator.comparingLong((Model.Session x) -> x.startMs).reversed());
        return out;
    }

    private Object chargeRecords(JsonObject b) {
        List<Object> out = new ArrayList<>();
        for (Model.Session x : page(finishedOf(member(b, "cardNo").id), b)) {
            Model.Station st = x.gun.pile.station;
            out.add(map("id", x.id, "chargNo", x.chargNo, "stationId", st.id, "stationName", st.name,
                    "chargStartTime", String.valueOf(x.startMs), "chargEndTime", String.valueOf(x.endMs), "ts", String.valueOf(x.endMs),
                    "chargDuration", seconds(x), "chargDurationStr", duration(seconds(x)), "chargPower", (int) Math.round(energy(x) * 100),
                    "freeNumber", stationView(st).get("freeNumber"), "totalAmount", due(x), "isPay", x.paid, "isDeleteStation", 0));
        }
        return out;
    }

    private Object deleteRecords(JsonObject b) {
        List<Long> ids = ids(b, "ids");
        check(!ids.isEmpty(), "请勾选您要删除的项");
        for (Model.Session x : sessions) if (ids.contains(x.id) && x.endMs > 0) x.memberDeleted = true;
        return ok("删除成功", null);
    }

    /** The stations the member charged at, with the last charge time and the count. */
    private Map<Model.Station, long[]> history(long memberId) {
        Map<Model.Station, long[]> h = new HashMap<>();
        for (Model.Session x : sessions) {
            if (x.memberId != memberId) continue;
            long[] v = h.computeIfAbsent(x.gun.pile.station, k -> new long[2]);
            v[0] = Math.max(v[0], x.startMs);
            v[1]++;
        }
        return h;
    }

    private Object recentStations(JsonObject b) {
        Map<Model.Station, long[]> h = history(member(b, "cardNo").id);
        List<Model.Station> list = new ArrayList<>(h.keySet());
        list.sort(Comparator.comparingLong((Model.Station st) -> h.get(st)[0]).reversed());
        List<Object> out = new ArrayList<>();
        for (Model.Station st : page(list, b)) {
            out.add(map("id", st.id, "name", st.name, "deleteFlag", 0, "chargTime", h.get(st)[0], "record", st.images,
                    "stationImgs", images(st)));
        }
        return out;
    }

    private Object frequentStations(JsonObject b) {
        Map<Model.Station, long[]> h = history(member(b, "cardNo").id);
        List<Model.Station> list = new ArrayList<>(h.keySet());
        list.sort(Comparator.comparingLong((Model.Station st) -> h.get(st)[1]).reversed());
        List<Object> out = new ArrayList<>();
        for (Model.Station st : page(list, b)) out.add(stationView(st));
        return out;
    }

    // ---------------------------------------------------------------- collections (31-34)

    private boolean isCollected(long memberId, long pileId) {
        for (long[] c : collections) if (c[0] == memberId && c[1] == pileId) return true;
        return false;
    }

    private Object collect(JsonObject b) {
        long memberId = member(b, "memberId").id;
        long pileId = pileById(need(lng(b, "deviceId"), "设备缺失")).id;
        boolean want = bool(b, "isCollection");
        collections.removeIf(c -> c[0] == memberId && c[1] == pileId);
        if (want) collections.add(new long[]{memberId, pileId, server.now()});
        return ok(want ? "收藏成功" : "收藏已取消", want);
    }

    private Object deleteCollections(JsonObject b) {
        long memberId = member(b, "memberId").id;
        List<Long> ids = ids(b, "deviceIds");
        check(!ids.isEmpty(), "请勾选您要删除的项");
        collections.removeIf(c -> c[0] == memberId && ids.contains(c[1]));
        return ok("删除成功", null);
    }

    private Object collectionList(JsonObject b) {
        long memberId = member(b, "memberId").id;
        List<long[]> mine = new ArrayList<>();
        for (long[] c : collections) if (c[0] == memberId) mine.add(c);
        mine.sort(Comparator.comparingLong((long[] c) -> c[2]).reversed());
        List<Object> out = new ArrayList<>();
        for (long[] c : page(mine, b)) {
            Model.Pile p = pileById(c[1]);
            int show = pileShow(p);
            out.add(map("deviceId", p.id, "stationId", p.station.id, "stationName", p.station.name,
                    "stationAddress", p.station.address, "workStatus", work(show), "workStatusText", workText(work(show)),
                    "deviceNumber", p.number, "gunNo", p.guns.get(0).gunNumber, "chargPileInterf", p.interf,
                    "chargPileInterfText", p.interf == 1 ? "直流快充" : "交流慢充", "deviceSerialNumber", p.serialNumber,
                    "showStatus", show, "showStatusText", showText(show)));
        }
        return out;
    }
}

/*
 * Holds the station, session and money logic behind the charging routes, using ChargeServer's data
 * and shifted clock; every call runs under the server's lock right after tick(). A session's
 * energy grows linearly with the pile power and is capped at the battery capacity left above its
 * start charge, so no device is involved. Start and stop commands report success at once, and a
 * settlement pays from the balance only in balance mode.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import static stubserver.ChargeServer.*;

/** Stations, piles and guns with live status, charging sessions and their meter, money, coupons, collections. */
class Charging {
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String[] SHOW = {"空闲", "使用中", "已预约", "故障", "离线"};
    private static final String[] WORK = {"空闲", "开机未充电", "充电中", "已充满", "计费中", "启动中", "故障", "离线"};
    private final ChargeServer server;
    private final Model.Data db;
    private final List<Model.Session> sessions = new ArrayList<>();
    private final List<Model.Order> orders = new ArrayList<>();
    private long nextSessionId, nextTxnId, nextUserCouponId, nextOrderId;
    /** When the station names last changed (they are loaded at start): the app re-imports them when this differs. */
    private final String namesStamp;

    Charging(ChargeServer server) {
        this.server = server;
        this.db = server.db;
        long now = server.now();
        namesStamp = String.valueOf(now);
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
            Model.Session x = newSession(seed.memberId, pickGun(pile(seed.pileNumber), seed.gunNumber),
                    now - seed.minutesAgo * MINUTE, seed.startSoc);
            if (seed.minutes != null) end(x, x.startMs + seed.minutes * MINUTE);
            if (seed.paid) {
                x.paid = true;
                addCharge(x, x.amount, null).time = x.endMs;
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
        r.put("chargStation/1.0/selectOrderByChargTime", b -> stationHistory(b, true));   // 24
        r.put("chargStation/1.0/selectOrderByChargCount", b -> stationHistory(b, false)); // 25
        r.put("chargRecord/1.0/deleteForMember", this::deleteRecords);                 // 26
        r.put("memberTransactionRecord/1.0/selectList", this::bills);                  // 28
        r.put("memberTransactionRecord/1.0/selectMonthList", this::monthBills);        // 29
        r.put("memberTransactionRecord/1.0/getDetail", this::billDetail);              // 30
        r.put("memberCollectionDevice/1.0/selectList", this::collectionList);          // 31
        r.put("memberCollectionDevice/1.0/deleteBatch", this::deleteCollections);      // 32
        r.put("memberCollectionDevice/1.0/isCollection", b -> member(b, "memberId").collected.contains(need(lng(b, "deviceId"), "设备缺失"))); // 33
        r.put("memberCollectionDevice/1.0/collectionOrCancel", this::collect);         // 34
        r.put("chargStation/1.0/selectChargPrice", b -> station(need(lng(b, "id"), "站点缺失")).prices); // 38
        r.put("memberTransactionRecord/1.0/alipay", b -> rechargeOrder(b, "alipay"));  // 39
        r.put("memberTransactionRecord/1.0/wxpay", b -> rechargeOrder(b, "wxpay"));    // 40
        r.put("memberTransactionRecord/1.0/selecNoPay", this::beforeCharge);           // 43
        r.put("chargPileSysConf/1.0/sysParams", b -> sysConf(member(b, "memberId")));  // 57
        r.put("memberTransactionRecord/1.0/fund", this::refundDeposit);                // 60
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

    // ---------------------------------------------------------------- look-ups and live status

    private Model.Member member(JsonObject b, String key) { return server.member(lng(b, key)); }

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

    private Model.Session latest(Predicate<Model.Session> filter) {
        Model.Session last = null;
        for (Model.Session x : sessions) if (filter.test(x) && (last == null || x.startMs > last.startMs)) last = x;
        return last;
    }

    /** The gun asked for; else (any gunNo tolerated) the pile's charging gun, else the last used, else the first. */
    private Model.Gun pickGun(Model.Pile p, String gunNumber) {
        for (Model.Gun g : p.guns) if (g.gunNumber.equals(gunNumber)) return g;
        Model.Session last = latest(x -> x.gun.pile == p && x.endMs == 0);
        if (last == null) last = latest(x -> x.gun.pile == p);
        return last != null ? last.gun : p.guns.get(0);
    }

    private Model.Session unpaidOf(long memberId) { return latest(x -> x.memberId == memberId && x.endMs > 0 && !x.paid); }

    /** showStatus: 0 free, 1 in use, 3 fault, 4 offline. */
    private int gunShow(Model.Gun g) {
        if ("offline".equals(g.pile.status) || "offline".equals(g.status)) return 4;
        if ("fault".equals(g.pile.status) || "fault".equals(g.status)) return 3;
        return latest(x -> x.gun == g && x.endMs == 0) != null ? 1 : 0;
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
    private static int work(int show) { return show == 1 ? 2 : show == 3 ? 6 : show == 4 ? 7 : 0; }
    private static String interfText(Model.Pile p) { return p.interf == 1 ? "直流快充" : "交流慢充"; }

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
        int[] n = new int[5]; // guns per showStatus
        int fast = 0, slow = 0, freeFast = 0, freeSlow = 0;
        for (Model.Pile p : st.piles) {
            for (Model.Gun g : p.guns) {
                int s = gunShow(g);
                n[s]++;
                if (p.interf == 1) fast++; else slow++;
                if (s == 0 && p.interf == 1) freeFast++;
                if (s == 0 && p.interf != 1) freeSlow++;
            }
        }
        return map("id", st.id, "name", st.name, "address", st.address, "gaodeLatitude", st.lat, "gaodeLongitude", st.lng,
                "tel", st.tel, "serviceTel", st.tel, "serviceDate", st.serviceDate, "serviceStartTime", st.serviceStartTime,
                "serviceEndTime", st.serviceEndTime, "openTimeText", st.openTimeText, "payTypeText", st.payTypeText,
                "isPrivate", st.isPrivate, "isPrivateText", st.isPrivate == 1 ? "私人" : "公共", "currentPrice", currentPrice(st),
                "totalNumber", fast + slow, "freeNumber", n[0], "useNumber", n[1], "bespeskNumber", n[2], "faultNumber", n[3],
                "offlineNumber", n[4], "fastNumber", fast, "slowNumber", slow, "freeFastNumber", freeFast,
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
            int has = st.isPrivate == 1 ? 4 : 8;
            for (Model.Pile p : st.piles) has |= (p.interf == 1 ? 1 : 2) | (p.standardType == 1 ? 32 : 16);
            if (((bits & 3) == 0 || (bits & has & 3) != 0) && ((bits & 12) == 0 || (bits & has & 12) != 0)
                    && ((bits & 48) == 0 || (bits & has & 48) != 0)) out.add(stationView(st));
        }
        return map("isRefresh", true, "timeStamp", String.valueOf(server.now()), "stationNameTimeStamp", namesStamp, "chargStations", out);
    }

    private Map<String, Object> pileView(Model.Pile p, int show) {
        return map("id", String.valueOf(p.id), "number", p.number, "chargGunType", p.interf, "chargPileInterf", p.interf,
                "chargPileInterfText", interfText(p), "standardType", p.standardType,
                "standardTypeText", p.standardType == 1 ? "新国标" : "旧国标", "serialNumber", p.serialNumber,
                "workStatus", work(show), "workStatusText", WORK[work(show)], "showStatus", show, "showStatusText", SHOW[show],
                "isForceFailure", "fault".equals(p.status), "isPrivate", p.station.isPrivate,
                "isPrivateText", p.station.isPrivate == 1 ? "私人" : "公共");
    }

    /** id 15: the piles of a station, filtered by the non-"@ALL" fields (isPrivate 0 public; standardType 0 old). */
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
        Model.Gun g = p.guns.get(0);
        for (Model.Gun x : p.guns) if (x.gunNumber.equals(str(b, "gunNo"))) g = x;
        int show = gunShow(g);
        Model.Price price = priceAt(p.station, server.now());
        Map<String, Object> v = pileView(p, show);
        v.putAll(map("id", p.id, "name", p.number, "qrCode", p.qrCode, "chargStationId", p.station.id,
                "stationName", p.station.name, "currentBeginTime", price.beginTime, "currentEndTime", price.endTime,
                "currentPrice", currentPrice(p.station), "chargGun", map("id", g.id, "gunNumber", g.gunNumber,
                        "power", p.power, "type", p.interf, "deviceId", p.id, "voltage", p.interf == 1 ? 400 : 220,
                        "current", p.power * 1000 / (p.interf == 1 ? 400 : 220), "showStatus", show)));
        return v;
    }

    /** id 67: the guns of a pile; deviceId is the pile id as text. */
    private Object gunList(JsonObject b) {
        Model.Pile p = pileById(need(lng(b, "deviceId"), "设备缺失"));
        List<Object> out = new ArrayList<>();
        for (Model.Gun g : p.guns) out.add(map("id", g.id, "gunNumber", g.gunNumber, "deviceId", p.id, "power", p.power, "showStatus", gunShow(g)));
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

    private double capacityLeft(Model.Session x) { return db.batteryKwh * (100 - x.startSoc) / 100.0; }
    private long fullAt(Model.Session x) { return x.startMs + (long) (capacityLeft(x) / x.power * 3600000.0); }

    private double energy(Model.Session x) {
        return Math.min(capacityLeft(x), x.power * ((x.endMs > 0 ? x.endMs : server.now()) - x.startMs) / 3600000.0);
    }

    private int energy100(Model.Session x) { return (int) Math.round(energy(x) * 100); }

    private void end(Model.Session x, long at) {
        x.full = at >= fullAt(x);
        x.endMs = Math.min(at, fullAt(x));
        x.amount = round2(energy(x) * x.unitPrice);
    }

    /** The meter runs on the server clock: a session whose battery is full stops by itself. */
    void tick() {
        for (Model.Session x : sessions) if (x.endMs == 0 && fullAt(x) <= server.now()) end(x, server.now());
    }

    private int seconds(Model.Session x) { return (int) (((x.endMs > 0 ? x.endMs : server.now()) - x.startMs) / 1000); }
    private static String duration(long s) { return String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60); }

    private Map<String, Object> execView(Model.Session x, int result, String text) {
        return map("execResult", result, "execResultText", text, "id", x.id, "chargNo", x.chargNo);
    }

    /** The fields of a finished charge (ids 21 and 43; endTime is a display text or epoch ms). */
    private Map<String, Object> chargeView(Model.Session x, Object endTime) {
        return map("id", x.id, "totalAmount", due(x), "chargStartTime", fmt(x.startMs, TIME), "chargEndTime", endTime,
                "chargPower", energy100(x), "chargDuration", seconds(x), "chargDurationStr", duration(seconds(x)));
    }

    private Object startCharge(JsonObject b) {
        Model.Member m = member(b, "memberId");
        Model.Pile p = pile(need(str(b, "plieNumber"), "请选择充电设备"));
        String gunNo = str(b, "gunNo");
        Model.Gun g = null;
        for (Model.Gun x : p.guns) if (x.gunNumber.equals(gunNo) || (gunNo == null || gunNo.isEmpty()) && g == null && gunShow(x) == 0) g = x;
        int show = gunShow(need(g, "充电枪不存在"));
        check(show != 1, "充电枪已被占用");
        check(show == 0, "充电设备" + SHOW[show]);
        check(latest(x -> x.memberId == m.id && x.endMs == 0) == null, "您有正在进行的充电");
        check(unpaidOf(m.id) == null, "您有未支付的充电订单，请先支付");
        check(!needDeposit(m), "请先缴纳押金");
        check(db.sysConf.paymentType != 1 || m.balance >= db.sysConf.balanceMoney, "余额不足，请先充值");
        return execView(newSession(m.id, g, server.now(), 20), 0, "启动成功");
    }

    /** ids 17 and 20: the result of the start or stop command (id or chargNo). */
    private Object execResult(JsonObject b, boolean stop) {
        Long id = lng(b, "id");
        String no = str(b, "chargNo");
        Model.Session x = need(latest(s -> id != null && s.id == id || s.chargNo.equals(no)), "充电订单不存在");
        return !stop ? execView(x, 0, "启动成功") : x.endMs > 0 ? execView(x, 0, "已停止") : execView(x, -1, "停止中");
    }

    /** id 18: live state of a gun found by pile number (gunNo may be "", the gun, or the pile number). */
    private Object chargeDetail(JsonObject b) {
        Model.Pile p = pile(need(str(b, "plieNumber"), "请选择充电设备"));
        Model.Gun g = pickGun(p, str(b, "gunNo"));
        Model.Session x = latest(s -> s.gun == g);
        int show = gunShow(g), work = work(show);
        boolean on = x != null && x.endMs == 0, dc = p.interf == 1;
        if (x != null && (on || !x.paid)) { // charging, or stopped and not yet settled
            show = on ? 1 : 0;
            work = on ? 2 : x.full ? 3 : 0;
        } else {
            x = null;
        }
        int current = on ? (int) Math.round(p.power * 10000.0 / (dc ? 400 : 220)) : 0;
        return map("workStatus", work, "workStatusText", WORK[work], "showStatus", show,
                "appointNo", x == null ? "" : String.valueOf(x.memberId), "chargGunType", p.interf,
                "startTime", x == null ? null : fmt(x.startMs, TIME), "endTime", x == null || on ? null : fmt(x.endMs, TIME),
                "faultTime", null, "chargDuration", x == null ? 0 : seconds(x), "chargDurationStr", duration(x == null ? 0 : seconds(x)),
                "chargPower", x == null ? 0 : energy100(x), "totalAmount", x == null ? 0.0 : round2(energy(x) * x.unitPrice),
                "soc", x == null ? 0 : (int) Math.min(100, x.startSoc + energy(x) * 100 / db.batteryKwh),
                "dcVoltage", on && dc ? 4000 : 0, "dcCurrent", dc ? current : 0, "acVoltageA", on && !dc ? 2200 : 0,
                "acCurrentA", dc ? 0 : current, "sysVariable2", on ? p.power * 10 : 0);
    }

    /** The member's session on this pile: the charging one, else the latest unpaid one. */
    private Model.Session memberSession(Model.Member m, Model.Pile p, String gunNo) {
        Predicate<Model.Session> mine = x -> x.memberId == m.id && x.gun.pile == p
                && (gunNo == null || gunNo.isEmpty() || gunNo.equals(x.gun.gunNumber) || gunNo.equals(p.number));
        Model.Session on = latest(x -> mine.test(x) && x.endMs == 0);
        return on != null ? on : latest(x -> mine.test(x) && !x.paid);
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
        if (x == null) x = need(latest(s -> s.memberId == m.id && s.gun.pile == p), "没有待结算的充电"); // already settled
        if (x.endMs == 0) end(x, server.now());
        String message = "结算成功";
        if (!x.paid) {
            Model.UserCoupon uc = coupon(m, bool(b, "isCoupon"), num(b, "userCouponId"), x.amount);
            x.userCouponId = uc == null ? null : uc.id;
            message = db.sysConf.paymentType == 1 && pay(x, m, str(b, "transactionContent")) ? "支付成功" : "订单待支付";
        }
        return ok(message, chargeView(x, fmt(x.endMs, TIME)));
    }

    private Object chargingPile(JsonObject b) {
        long memberId = member(b, "memberId").id;
        Model.Session x = latest(s -> s.memberId == memberId && s.endMs == 0);
        return map("plieNumber", x == null ? "" : x.gun.pile.number);
    }

    // ---------------------------------------------------------------- money: coupons, payment, bills

    /** A consumption (type 2) paid from the balance for a charge. */
    private Model.Txn addCharge(Model.Session x, double amount, String content) {
        Model.Txn t = new Model.Txn();
        t.recordId = ++nextTxnId;
        t.memberId = x.memberId;
        t.type = 2;
        t.amount = amount;
        t.content = content == null ? "app充电桩消费" : content;
        t.sessionId = x.id;
        t.time = server.now();
        db.transactions.add(t);
        return t;
    }

    private Model.Coupon template(long id) {
        for (Model.Coupon c : db.coupons) if (c.id == id) return c;
        throw new Refusal("优惠券不存在");
    }

    /** Valid from the day received (+ledStockLater days) to endDate ("1") or received + validDays ("2"). */
    private long couponEnd(Model.UserCoupon uc) {
        Model.Coupon c = template(uc.couponId);
        return "1".equals(c.takeEffectTime) ? parseTime(c.endDate, TIME) : uc.createTime + c.validDays * DAY;
    }

    /** 0 unused (or not yet valid), 1 used, 2 expired. */
    private int couponState(Model.UserCoupon uc) { return uc.usedTime > 0 ? 1 : server.now() > couponEnd(uc) ? 2 : 0; }

    private boolean usable(Model.UserCoupon uc, double amount) {
        Model.Coupon c = template(uc.couponId);
        long start = uc.createTime + ("2".equals(c.takeEffectTime) ? c.ledStockLater * DAY : 0);
        return couponState(uc) == 0 && server.now() >= start && (c.type != 3 || amount >= c.minAmount);
    }

    /** Coupon types: 1 amount off, 2 discount rate, 3 amount off from minAmount up. */
    private static double discounted(double amount, Model.Coupon c) {
        return round2(Math.max(0, c.type == 2 ? amount * c.value : amount - c.value));
    }

    private double due(Model.Session x) {
        for (Model.UserCoupon uc : db.userCoupons) {
            if (x.userCouponId != null && uc.id == x.userCouponId) return discounted(x.amount, template(uc.couponId));
        }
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
        addCharge(x, due, content);
        return true;
    }

    private boolean needDeposit(Model.Member m) { return db.sysConf.depositRequired && !m.depositPaid; }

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
        return map("chargPileSysConf", sysConf(m), "isNeedDeposit", needDeposit(m), "chargRecord", x == null ? null : chargeView(x, x.endMs),
                "isArrears", m.balance < db.sysConf.balanceMoney, "memberAccout", round2(m.balance));
    }

    /** id 65: pays the member's unpaid charge from the balance. */
    private Object payUnpaid(JsonObject b) {
        Model.Member m = member(b, "cardNo");
        Model.Session x = need(unpaidOf(m.id), "没有待支付的订单");
        Model.UserCoupon uc = coupon(m, bool(b, "isCoupon"), num(b, "userCouponId"), x.amount);
        Long before = x.userCouponId;
        x.userCouponId = uc == null ? null : uc.id;
        if (!pay(x, m, null)) {
            x.userCouponId = before;
            throw new Refusal("余额不足，请先充值");
        }
        return ok("支付成功", null);
    }

    private Model.Session record(Model.Member m, Long id) {
        return need(latest(x -> id != null && x.id == id && x.memberId == m.id), "充电记录不存在");
    }

    /** id 66: the price of a charge record after a coupon (nothing is paid). */
    private Object priceAfterCoupon(JsonObject b) {
        Model.Member m = member(b, "memberId");
        Model.Session x = record(m, lng(b, "chargRecordId"));
        Model.UserCoupon uc = coupon(m, true, num(b, "userCouponId"), x.amount);
        return uc == null ? x.amount : discounted(x.amount, template(uc.couponId));
    }

    /** An order for Alipay/WeChat, recorded and left unpaid: the payment services can't be had. */
    private Object newOrder(long memberId, String kind, String channel, double amount, Model.Session x, Model.UserCoupon uc) {
        Model.Order o = new Model.Order();
        o.orderNo = "PO" + fmt(server.now(), "yyyyMMddHHmmss") + String.format("%04d", ++nextOrderId);
        o.memberId = memberId;
        o.kind = kind;
        o.channel = channel;
        o.amount = amount;
        o.time = server.now();
        o.sessionId = x == null ? null : x.id;
        o.userCouponId = uc == null ? null : uc.id;
        orders.add(o);
        System.out.println("[stubserver] order " + o.orderNo + " (" + kind + ", " + channel + ", " + amount + ") recorded, unpaid");
        if ("alipay".equals(channel)) {
            // The order string carries no app id or signature, unlike the signed order info the
            // Alipay app SDK is given by a real server.
            return "out_trade_no=" + o.orderNo + "&total_amount=" + String.format("%.2f", amount) + "&subject=" + kind;
        }
        // The sign field is always empty and noncestr comes from the order time and counter rather
        // than chance, unlike real WeChat Pay app-payment parameters, which carry a
        // server-computed signature.
        return map("appid", db.wxAppId, "partnerid", db.wxPartnerId, "prepayid", o.orderNo, "package", "Sign=WXPay",
                "noncestr", Long.toHexString(o.time * 31 + nextOrderId), "timestamp", String.valueOf(o.time / 1000), "sign", "");
    }

    /** ids 39/40: top-up (type 0) or deposit (type 1). */
    private Object rechargeOrder(JsonObject b, String channel) {
        Model.Member m = member(b, "memberId");
        boolean deposit = Integer.valueOf(1).equals(num(b, "type"));
        double amount = deposit ? db.sysConf.depositMoney : need(dbl(b, "transacitonMomey"), "请输入充值金额");
        check(amount > 0, "请输入充值金额");
        return newOrder(m.id, deposit ? "deposit" : "recharge", channel, amount, null, null);
    }

    /** ids 58/59: an order that pays one charge record (partner payment), with an optional coupon. */
    private Object chargeOrder(JsonObject b, String channel) {
        Model.Member m = member(b, "memberId");
        Model.Session x = record(m, lng(b, "transactionPlieRecordId"));
        check(!x.paid, "该订单已支付");
        Model.UserCoupon uc = coupon(m, bool(b, "isCoupon"), num(b, "userCouponId"), x.amount);
        return newOrder(m.id, "charge", channel, uc == null ? x.amount : discounted(x.amount, template(uc.couponId)), x, uc);
    }

    private Map<String, Object> couponView(Model.Coupon c) {
        return map("couponId", c.id, "couponTitle", c.title, "couponTypeStr", c.typeStr, "couponType", c.type,
                "takeEffectTime", c.takeEffectTime, "endTime", "1".equals(c.takeEffectTime) ? parseTime(c.endDate, TIME) : 0L,
                "ledStockLater", c.ledStockLater, "validDays", c.validDays, "value", c.value, "minAmount", c.minAmount);
    }

    private Map<String, Object> userCouponView(Model.UserCoupon uc) {
        Map<String, Object> v = couponView(template(uc.couponId));
        v.putAll(map("id", (int) uc.id, "createTime", uc.createTime, "endTime", couponEnd(uc), "isUse", couponState(uc)));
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
                v.putAll(map("id", c.id, "stock", c.stock));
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

    /** The member's transactions, newest first, filtered by type, source and time prefix ("yyyy" or "yyyy-MM"). */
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
            Model.Session x = latest(s -> t.sessionId != null && s.id == t.sessionId);
            if (x != null) v.putAll(map("chargDuration", seconds(x), "chargDurationStr", duration(seconds(x)), "chargPower", (double) energy100(x)));
            return v;
        }
        throw new Refusal("账单不存在");
    }

    // ---------------------------------------------------------------- charge records and station history (23-26)

    private Object chargeRecords(JsonObject b) {
        long memberId = member(b, "cardNo").id;
        List<Model.Session> done = new ArrayList<>();
        for (Model.Session x : sessions) if (x.memberId == memberId && x.endMs > 0 && !x.memberDeleted) done.add(x);
        done.sort(Comparator.comparingLong((Model.Session x) -> x.startMs).reversed());
        List<Object> out = new ArrayList<>();
        for (Model.Session x : page(done, b)) {
            Model.Station st = x.gun.pile.station;
            out.add(map("id", x.id, "chargNo", x.chargNo, "stationId", st.id, "stationName", st.name,
                    "chargStartTime", String.valueOf(x.startMs), "chargEndTime", String.valueOf(x.endMs), "ts", String.valueOf(x.endMs),
                    "chargDuration", seconds(x), "chargDurationStr", duration(seconds(x)), "chargPower", energy100(x),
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

    /** ids 24/25: the stations the member charged at, by last charge time or by charge count. */
    private Object stationHistory(JsonObject b, boolean byTime) {
        long memberId = member(b, "cardNo").id;
        Map<Model.Station, long[]> h = new HashMap<>(); // {last start, count}
        for (Model.Session x : sessions) {
            if (x.memberId != memberId) continue;
            long[] v = h.computeIfAbsent(x.gun.pile.station, k -> new long[2]);
            v[0] = Math.max(v[0], x.startMs);
            v[1]++;
        }
        List<Model.Station> list = new ArrayList<>(h.keySet());
        list.sort(Comparator.comparingLong((Model.Station st) -> h.get(st)[byTime ? 0 : 1]).reversed());
        List<Object> out = new ArrayList<>();
        for (Model.Station st : page(list, b)) {
            out.add(byTime ? map("id", st.id, "name", st.name, "deleteFlag", 0, "chargTime", h.get(st)[0],
                    "record", st.images, "stationImgs", images(st)) : stationView(st));
        }
        return out;
    }

    /** id 60: the deposit goes back to the member. */
    private Object refundDeposit(JsonObject b) {
        Model.Member m = member(b, "memberId");
        check(m.depositPaid, "您未缴纳押金");
        m.depositPaid = false;
        return ok("押金已退还", null);
    }

    // ---------------------------------------------------------------- collections (31-34)

    private Object collect(JsonObject b) {
        Model.Member m = member(b, "memberId");
        Long pileId = pileById(need(lng(b, "deviceId"), "设备缺失")).id;
        boolean want = bool(b, "isCollection");
        m.collected.remove(pileId);
        if (want) m.collected.add(pileId);
        return ok(want ? "收藏成功" : "收藏已取消", want);
    }

    private Object deleteCollections(JsonObject b) {
        List<Long> ids = ids(b, "deviceIds");
        check(!ids.isEmpty(), "请勾选您要删除的项");
        member(b, "memberId").collected.removeAll(ids);
        return ok("删除成功", null);
    }

    /** id 31: newest first. */
    private Object collectionList(JsonObject b) {
        List<Long> mine = new ArrayList<>(member(b, "memberId").collected);
        Collections.reverse(mine);
        List<Object> out = new ArrayList<>();
        for (long id : page(mine, b)) {
            Model.Pile p = pileById(id);
            int show = pileShow(p);
            out.add(map("deviceId", p.id, "stationId", p.station.id, "stationName", p.station.name,
                    "stationAddress", p.station.address, "workStatus", work(show), "workStatusText", WORK[work(show)],
                    "deviceNumber", p.number, "gunNo", p.guns.get(0).gunNumber, "chargPileInterf", p.interf,
                    "chargPileInterfText", interfText(p), "deviceSerialNumber", p.serialNumber,
                    "showStatus", show, "showStatusText", SHOW[show]));
        }
        return out;
    }
}

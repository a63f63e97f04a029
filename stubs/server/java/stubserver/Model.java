package stubserver;

import java.util.ArrayList;
import java.util.List;

/** The server's state: the shape of data.json plus the records made while it runs. */
class Model {
    static class Data {
        String wxAppId, wxPartnerId;
        Conf sysConf;
        double batteryKwh;
        List<Member> members = new ArrayList<>();
        List<Station> stations = new ArrayList<>();
        List<SessionSeed> sessions = new ArrayList<>();
        List<Txn> transactions = new ArrayList<>();
        List<Coupon> coupons = new ArrayList<>();
        List<UserCoupon> userCoupons = new ArrayList<>();
        List<Message> messages = new ArrayList<>();
        List<Service> serviceTypes = new ArrayList<>(), services = new ArrayList<>(), adverts = new ArrayList<>();
        About about;
        Version version;
    }

    static class Conf {
        long id;
        int paymentType, chargMode, depositMoney, balanceMoney, sesameScore;
        boolean isSesame, isBackEndCharging, backEndCharging, depositRequired;
    }

    static class Member {
        long id, deviceUpdateTime, createTime;
        String phone, password, nickname, name, birthday, headImgPath, unionid, deviceToken;
        int sex, isPush = 1;
        double balance;
        boolean depositPaid;
        transient List<Long> collected = new ArrayList<>(); // pile ids, oldest first
    }

    static class Station {
        long id;
        String name, address, tel, openTimeText, payTypeText, serviceDate, serviceStartTime, serviceEndTime;
        double lat, lng;
        int isPrivate;
        List<String> images = new ArrayList<>();
        List<Price> prices = new ArrayList<>();
        List<Pile> piles = new ArrayList<>();
    }

    static class Price {
        String beginTime, endTime;
        double price, servicePrice;
    }

    /** status of a pile or gun: "ok", "fault" or "offline". */
    static class Pile {
        long id;
        String number, qrCode, status;
        int interf, standardType, serialNumber, power;
        List<Gun> guns = new ArrayList<>();
        transient Station station;
    }

    static class Gun {
        long id;
        String gunNumber, status;
        transient Pile pile;
    }

    /** A charge in data.json; minutes null = still charging. */
    static class SessionSeed {
        long memberId, minutesAgo;
        String pileNumber, gunNumber;
        Integer minutes;
        int startSoc;
        boolean paid;
    }

    static class Session {
        long id, memberId, startMs, endMs; // endMs 0 while charging
        String chargNo;
        Gun gun;
        int startSoc;
        double power, unitPrice, amount;
        boolean full, paid, memberDeleted;
        Long userCouponId;
    }

    static class Txn {
        long recordId, memberId, time, daysAgo; // daysAgo: data.json only
        int type, source = 1, rechargeMode;
        double amount;
        String content;
        Long sessionId;
    }

    static class Coupon {
        long id;
        String title, typeStr, takeEffectTime, endDate;
        int type, ledStockLater, validDays, stock;
        double value, minAmount;
    }

    static class UserCoupon {
        long id, memberId, couponId, createTime, usedTime, daysAgo; // daysAgo: data.json only
    }

    static class Message {
        long id;
        String title, text, noticeTime;
    }

    static class InboxItem {
        long id;
        Message msg;
        boolean read, deleted;
    }

    static class Service {
        long id, type;
        String name, introduction, visitPath, url;
    }

    static class About {
        long id;
        String useProtocol, companyTel, companySite, companyAddress, instructions, copyright, wechatPublicNumber;
    }

    static class Version {
        long versionId;
        int versionCode, updateType;
        String versionName, versionInfo, versionUrl, apkName;
    }

    static class Order {
        String orderNo, kind, channel;
        long memberId, time;
        double amount;
        Long sessionId, userCouponId;
    }
}

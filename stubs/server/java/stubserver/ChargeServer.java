/*
 * Stand-in for the app's server: the JSON-over-HTTP-POST API at ApiUrls.baseUrl ("ChargeWB"), which can't be had.
 * Plain JDK HttpServer + Gson. Starting data: stubserver/data.json on the class path; all state lives in memory.
 * Replies use the app's envelope {status, code (10000 = success), message, developerMessage, moreInfo, record}.
 * In a request body "@ALL" (the app's stand-in for null) means "no value / no filter / no paging".
 * Verification codes are "sent" by SMS to this server's log (stdout); tests read them with lastCode(phone).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Loads the seed data once, then answers every POST under the prefix from a route table, one
 * request at a time under the instance lock, with the charging meter advanced before each handler
 * runs. A handler returns either a bare record, which is wrapped as a success, or its own
 * Envelope, or it throws Refusal, which becomes a FAIL reply. GET requests serve seeded files or
 * uploaded images. Tests can shift the clock. Members, codes, inboxes and uploads live only in
 * memory and are gone once the process ends.
 */
public class ChargeServer {
    static final int OK = 10000, FAIL = 10001;
    static final String PREFIX = "/ChargeWB/", UPLOAD = "common/1.0/upLoadImage", DEFAULT_HEAD = "files/head/default.png";
    static final long MINUTE = 60000L, DAY = 86400000L, CODE_TTL = 5 * MINUTE, VERIFIED_TTL = 10 * MINUTE;
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    final Model.Data db;
    final Charging charging;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Map<String, byte[]> uploads = new HashMap<>(); // stored name -> image (id 9)
    private final Map<String, Function<JsonObject, Object>> routes = new HashMap<>();
    private final Map<String, long[]> codes = new HashMap<>();      // phone#type -> {code, expiry}
    private final Map<String, Long> verified = new HashMap<>();     // phone#type -> time of a passed check
    private final Map<String, String> lastCodes = new HashMap<>();  // phone -> last code sent
    private final Map<Long, List<Model.InboxItem>> inboxes = new HashMap<>();
    private final List<Map<String, Object>> errorReports = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private long clockOffset, nextMemberId, nextInboxId, nextFileId;

    /** Refusal of a request: answered with FAIL and this text as message and developerMessage. */
    static class Refusal extends RuntimeException {
        Refusal(String message) { super(message); }
    }

    /** A reply envelope built by a handler that sets its own message. */
    static class Envelope extends LinkedHashMap<String, Object> {}

    private ChargeServer(int port) throws IOException {
        try (InputStream in = ChargeServer.class.getResourceAsStream("data.json")) {
            db = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Model.Data.class);
        }
        for (Model.Member m : db.members) {
            nextMemberId = Math.max(nextMemberId, m.id);
            if (m.headImgPath == null) m.headImgPath = DEFAULT_HEAD;
        }
        charging = new Charging(this);
        registerRoutes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext(PREFIX, this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static ChargeServer start(int port) {
        try {
            return new ChargeServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + PREFIX; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last verification code "sent by SMS" to this phone (any purpose), or null. */
    public synchronized String lastCode(String phone) { return lastCodes.get(phone); }

    /** Test setting: moves the server's clock forward (code expiry, charging meter, coupon validity). */
    public synchronized void advanceMinutes(int minutes) { clockOffset += minutes * MINUTE; }

    /** The station error reports received (id 51), oldest first, as the server log shows them. */
    public synchronized List<Map<String, Object>> errorReports() { return new ArrayList<>(errorReports); }

    /** Test setting: the platform's payment mode (1 balance, 2 partner) and whether charging needs a deposit. */
    public synchronized void setPayment(int paymentType, boolean depositRequired) {
        db.sysConf.paymentType = paymentType;
        db.sysConf.depositRequired = depositRequired;
    }

    public static void main(String[] args) {
        ChargeServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 39888);
        System.out.println(server.baseUrl());
    }

    long now() { return System.currentTimeMillis() + clockOffset; }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(PREFIX.length());
            if ("GET".equals(ex.getRequestMethod())) {
                serveFile(ex, path);
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            Function<JsonObject, Object> route = routes.get(path);
            if (route == null && !UPLOAD.equals(path)) {
                send(ex, 404, "text/plain", "no such path".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object reply;
            synchronized (this) {
                charging.tick();
                try {
                    Object result = UPLOAD.equals(path)
                            ? upload(ex.getRequestHeaders().getFirst("Content-Type"), body)
                            : route.apply(parse(body));
                    reply = result instanceof Envelope ? result : ok("成功", result);
                } catch (Refusal r) {
                    System.out.println("[stubserver] " + path + " refused: " + r.getMessage());
                    reply = envelope(FAIL, r.getMessage(), null);
                }
            }
            send(ex, 200, "application/json; charset=UTF-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JsonObject parse(byte[] body) {
        try {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] data;
        synchronized (this) {
            data = path.startsWith("upload/") ? uploads.get(path.substring(7)) : null;
        }
        if (path.startsWith("files/") && !path.contains("..")) {
            try (InputStream in = ChargeServer.class.getResourceAsStream(path)) {
                if (in != null) data = readAll(in);
            }
        }
        if (data == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = path.endsWith(".png") ? "image/png" : path.endsWith(".jpg") ? "image/jpeg"
                : path.endsWith(".html") ? "text/html; charset=UTF-8"
                : path.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        send(ex, 200, type, data);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** id 9: multipart/form-data, one part per image; stores each file and returns its relative path. */
    private Object upload(String contentType, byte[] body) {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        check(at >= 0, "请选择图片");
        String delim = "--" + contentType.substring(at + 9).split(";")[0].replace("\"", "").trim();
        String s = new String(body, StandardCharsets.ISO_8859_1);
        List<Object> files = new ArrayList<>();
        for (int pos = s.indexOf(delim); pos >= 0 && !s.startsWith("--", pos + delim.length()); ) {
            int headEnd = s.indexOf("\r\n\r\n", pos);
            int next = headEnd < 0 ? -1 : s.indexOf("\r\n" + delim, headEnd + 4);
            if (next < 0) break;
            Matcher m = FILENAME.matcher(s.substring(pos, headEnd));
            if (m.find()) {
                String name = new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                String stored = (++nextFileId) + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
                uploads.put(stored, Arrays.copyOfRange(body, headEnd + 4, next));
                files.add(map("fileName", name, "visitPath", "upload/" + stored, "type", 0));
            }
            pos = next + 2;
        }
        check(!files.isEmpty(), "请选择图片");
        return map("fileList", files);
    }

    // ---------------------------------------------------------------- helpers shared with Charging

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Envelope envelope(int code, String message, Object record) {
        Envelope e = new Envelope();
        e.putAll(map("status", code == OK ? "success" : "fail", "code", code, "message", message,
                "developerMessage", message, "moreInfo", "", "record", record));
        return e;
    }

    static Envelope ok(String message, Object record) { return envelope(OK, message, record); }

    static void check(boolean condition, String refusal) {
        if (!condition) throw new Refusal(refusal);
    }

    static <T> T need(T value, String refusal) {
        check(value != null, refusal);
        return value;
    }

    /** A body value as text; null when missing, JSON null or "@ALL". */
    static String str(JsonObject b, String key) {
        JsonElement e = b.get(key);
        if (e == null || e.isJsonNull()) return null;
        String v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return "@ALL".equals(v) ? null : v;
    }

    static Long lng(JsonObject b, String key) {
        Double v = dbl(b, key);
        return v == null ? null : v.longValue();
    }

    static Integer num(JsonObject b, String key) {
        Long v = lng(b, key);
        return v == null ? null : v.intValue();
    }

    static Double dbl(JsonObject b, String key) {
        String v = str(b, key);
        try {
            return v == null ? null : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static boolean bool(JsonObject b, String key) {
        String v = str(b, key);
        return "true".equals(v) || "1".equals(v);
    }

    static List<Long> ids(JsonObject b, String key) {
        List<Long> out = new ArrayList<>();
        JsonElement e = b.get(key);
        if (e != null && e.isJsonArray()) for (JsonElement x : (JsonArray) e) if (x.isJsonPrimitive()) out.add(x.getAsLong());
        return out;
    }

    /** startIndex/pageSize as row offsets; a missing ("@ALL") value means no paging. */
    static <T> List<T> page(List<T> all, JsonObject b) {
        Long start = lng(b, "startIndex"), size = lng(b, "pageSize");
        int from = start == null ? 0 : (int) Math.min(Math.max(start, 0), all.size());
        int to = size == null || size <= 0 ? all.size() : (int) Math.min(all.size(), from + size);
        return new ArrayList<>(all.subList(from, to));
    }

    static String fmt(long ms, String pattern) { return new SimpleDateFormat(pattern).format(new Date(ms)); }

    static long parseTime(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(text).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException("bad date in data.json: " + text, e);
        }
    }

    static double round2(double v) { return Math.round(v * 100) / 100.0; }

    /** A relative path in the data becomes a URL under this server. */
    String url(String path) { return path == null || path.startsWith("http") ? path : baseUrl() + path; }

    Model.Member member(Long id) {
        for (Model.Member m : db.members) if (id != null && m.id == id) return m;
        throw new Refusal("用户不存在，请重新登录");
    }

    Model.Member byPhone(String phone) {
        for (Model.Member m : db.members) if (m.phone.equals(phone)) return m;
        return null;
    }

    // ---------------------------------------------------------------- routes

    private void registerRoutes() {
        routes.put("memberInfo/1.0/login", this::login);                    // 0
        routes.put("common/1.0/sendVerificationCode", this::sendCode);      // 1
        routes.put("memberInfo/1.0/register", this::register);              // 2
        routes.put("memberInfo/1.0/updatePassword", this::updatePassword);  // 3
        routes.put("memberInfo/1.0/getDetail", this::memberDetail);         // 5
        routes.put("common/1.0/verifyCode", this::verifyCode);              // 6
        routes.put("memberInfo/1.0/updateMember", this::updateMember);      // 10
        routes.put("memberInfo/1.0/findPassword", this::findPassword);      // 27
        routes.put("memberInfo/1.0/saveMemberImg", this::saveMemberImg);    // 35
        routes.put("aboutOption/1.0/getDetail", b -> about());              // 36
        routes.put("appVersion/1.0/getNewVersion", b -> db.version);        // 37
        Function<JsonObject, Object> noWx = b -> {
            throw new Refusal("暂无法连接微信服务，请使用手机号登录");
        };
        routes.put("memberInfo/1.0/wxlogin", noWx);                          // 41
        routes.put("memberInfo/1.0/getWxAccessToken", noWx);                 // 42
        routes.put("memberInfo/1.0/updateLoginDevice", this::loginDevice);  // 44
        routes.put("memberInfo/1.0/isLoginByCurrentDevice", this::isCurrentDevice); // 45
        routes.put("memberInfo/1.0/bindWx", this::bindWx);                  // 46
        routes.put("systemMessage/1.0/selectList", this::messages);         // 47
        routes.put("systemMessage/1.0/delete", this::deleteMessages);       // 48
        routes.put("memberInfo/1.0/getWxAppid", b -> map("appId", db.wxAppId)); // 49
        routes.put("memberInfo/1.0/getPersonalData", this::personalData);   // 50
        routes.put("stationError/1.0/save", this::stationError);            // 51
        routes.put("memberInfo/1.0/updateMemberConfig", this::updateConfig); // 52
        routes.put("memberInfo/1.0/getMemberConfig",
                b -> map("isPush", member(lng(b, "memberId")).isPush));      // 53
        routes.put("serviceLink/1.0/selectTypeList", b -> {                  // 54
            List<Object> types = new ArrayList<>();
            for (Model.Service t : db.serviceTypes) types.add(map("id", t.id, "name", t.name));
            return types;
        });
        routes.put("advertisement/1.0/selectEnabledList", b -> services(db.adverts)); // 55
        routes.put("serviceLink/1.0/selectList", b -> services(db.services)); // 56
        charging.registerRoutes(routes);
    }

    // ---------------------------------------------------------------- members and codes

    private Object login(JsonObject b) {
        Model.Member m = need(byPhone(need(str(b, "phoneNumber"), "请输入手机号")), "用户不存在");
        check(m.password != null && m.password.equals(str(b, "password")), "密码错误");
        return ok("登录成功", map("userId", m.id));
    }

    private Object sendCode(JsonObject b) {
        String phone = need(str(b, "phonenumber"), "请输入手机号");
        check(phone.matches("1\\d{10}"), "手机号格式不正确");
        int type = need(num(b, "verificationType"), "验证码类型缺失");
        if (type == 0) check(byPhone(phone) == null, "该手机号已注册");
        if (type == 2) check(byPhone(phone) != null, "该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + "#" + type, new long[]{Long.parseLong(code), now() + CODE_TTL});
        lastCodes.put(phone, code);
        System.out.println("[SMS] to " + phone + ": 您的验证码是 " + code + "，5分钟内有效。(type " + type + ")");
        return ok("验证码已发送", null);
    }

    private Object verifyCode(JsonObject b) {
        String phone = need(str(b, "phonenumber"), "请输入手机号");
        int type = need(num(b, "verificationType"), "验证码类型缺失");
        String key = phone + "#" + type;
        long[] sent = codes.get(key);
        Long code = lng(b, "verification");
        check(sent != null && code != null && sent[0] == code, "验证码错误");
        check(now() <= sent[1], "验证码已过期，请重新获取");
        codes.remove(key);
        verified.put(key, now());
        if (type == 1) { // quick login: the member is created if new
            Model.Member m = byPhone(phone);
            if (m == null) m = newMember(phone, null);
            return ok("登录成功", map("userId", m.id));
        }
        return ok("验证成功", null);
    }

    private void useVerification(String phone, int type) {
        Long at = verified.remove(phone + "#" + type);
        check(at != null && now() - at <= VERIFIED_TTL, "请先验证手机号");
    }

    private Model.Member newMember(String phone, String password) {
        Model.Member m = new Model.Member();
        m.id = ++nextMemberId;
        m.phone = phone;
        m.password = password;
        m.headImgPath = DEFAULT_HEAD;
        m.createTime = now();
        db.members.add(m);
        return m;
    }

    private Object register(JsonObject b) {
        String phone = need(str(b, "phoneNumber"), "手机号缺失");
        String password = str(b, "password");
        check(password != null && !password.isEmpty(), "请输入密码");
        check(byPhone(phone) == null, "该手机号已注册");
        useVerification(phone, 0);
        return ok("注册成功", map("userId", newMember(phone, password).id));
    }

    private Object updatePassword(JsonObject b) {
        Model.Member m = member(lng(b, "memberId"));
        check(m.password != null && m.password.equals(str(b, "oldPassword")), "原密码错误");
        String password = str(b, "newPassword");
        check(password != null && !password.isEmpty(), "请输入新密码");
        m.password = password;
        return ok("密码修改成功", null);
    }

    private Object findPassword(JsonObject b) {
        String phone = need(str(b, "memberPhonenumber"), "请输入手机号");
        Model.Member m = need(byPhone(phone), "该手机号未注册");
        String password = str(b, "memberPassword");
        check(password != null && !password.isEmpty(), "请输入新密码");
        useVerification(phone, 2);
        m.password = password;
        return ok("密码已重置", map("userId", m.id));
    }

    private Object memberDetail(JsonObject b) {
        Model.Member m = member(lng(b, "userId"));
        return map("userId", m.id, "phoneNumber", m.phone, "userName", m.name, "userNicName", m.nickname,
                "userSex", m.sex, "birthday", m.birthday, "headImgPath", m.headImgPath, "balance", round2(m.balance),
                "cardNumber", String.valueOf(m.id), "cardId", String.valueOf(m.id), "deposit", m.depositPaid);
    }

    /** id 10: the profile fields the personal info screen edits. */
    private Object updateMember(JsonObject b) {
        Model.Member m = member(lng(b, "userId"));
        m.name = str(b, "userName");
        m.nickname = str(b, "nickName");
        Integer sex = num(b, "userSex");
        if (sex != null) m.sex = sex;
        m.birthday = str(b, "birthday");
        return ok("保存成功", null);
    }

    /** id 35: an image stored by id 9 becomes the member's head image. */
    private Object saveMemberImg(JsonObject b) {
        Model.Member m = member(lng(b, "memberId"));
        m.headImgPath = need(str(b, "visitPath"), "请选择图片");
        return ok("保存成功", null);
    }

    private Object loginDevice(JsonObject b) {
        Model.Member m = member(lng(b, "memberId"));
        m.deviceToken = str(b, "deviceToken");
        m.deviceUpdateTime = now();
        return map("memberId", m.id);
    }

    private Object isCurrentDevice(JsonObject b) {
        Model.Member m = member(lng(b, "memberId"));
        String token = str(b, "deviceToken");
        return map("isCurrentDevice", token != null && token.equals(m.deviceToken), "deviceUpdateTime", m.deviceUpdateTime);
    }

    private Object bindWx(JsonObject b) {
        String phone = need(str(b, "memberPhonenumber"), "请输入手机号");
        String openId = need(str(b, "memberWeixinAccount"), "微信账号缺失");
        for (Model.Member other : db.members) {
            check(!openId.equals(other.unionid) || other.phone.equals(phone), "该微信已绑定其他手机号");
        }
        useVerification(phone, 9);
        Model.Member m = byPhone(phone);
        if (m == null) m = newMember(phone, null);
        m.unionid = openId;
        return ok("绑定成功", map("memberId", m.id));
    }

    private Object personalData(JsonObject b) {
        Model.Member m = member(lng(b, "memberId"));
        int unread = 0;
        for (Model.InboxItem i : inbox(m.id)) if (!i.read && !i.deleted) unread++;
        return map("memberAccout", round2(m.balance), "cardNumber", (int) m.id, "systemMessageNotReadNumber", unread);
    }

    private Object updateConfig(JsonObject b) {
        Model.Member m = member(lng(b, "memberId"));
        m.isPush = need(num(b, "isPush"), "参数缺失");
        return ok("设置成功", null);
    }

    // ---------------------------------------------------------------- messages and content

    /** The member's copy of every system message (own ids, own read and deleted flags). */
    private List<Model.InboxItem> inbox(long memberId) {
        return inboxes.computeIfAbsent(memberId, k -> {
            List<Model.InboxItem> box = new ArrayList<>();
            for (Model.Message msg : db.messages) {
                Model.InboxItem i = new Model.InboxItem();
                i.id = ++nextInboxId;
                i.msg = msg;
                box.add(i);
            }
            return box;
        });
    }

    private Object messages(JsonObject b) {
        List<Model.InboxItem> shown = new ArrayList<>();
        for (Model.InboxItem i : inbox(member(lng(b, "memberId")).id)) if (!i.deleted) shown.add(i);
        shown.sort(Comparator.comparing((Model.InboxItem i) -> i.msg.noticeTime).reversed());
        List<Object> out = new ArrayList<>();
        for (Model.InboxItem i : page(shown, b)) {
            i.read = true;
            out.add(map("id", i.id, "title", i.msg.title, "text", i.msg.text,
                    "noticeTime", parseTime(i.msg.noticeTime, "yyyy-MM-dd HH:mm:ss")));
        }
        return out;
    }

    private Object deleteMessages(JsonObject b) {
        List<Long> ids = ids(b, "ids");
        check(!ids.isEmpty(), "请选择要删除的消息");
        for (List<Model.InboxItem> box : inboxes.values()) {
            for (Model.InboxItem i : box) if (ids.contains(i.id)) i.deleted = true;
        }
        return ok("删除成功", null);
    }

    private Object stationError(JsonObject b) {
        long stationId = need(lng(b, "stationId"), "站点缺失");
        charging.station(stationId);
        String text = str(b, "description");
        check(text != null && !text.trim().isEmpty(), "请填写问题描述");
        JsonElement imgs = b.get("stationErrorImgs");
        Map<String, Object> report = map("id", errorReports.size() + 1, "stationId", stationId, "type", num(b, "type"),
                "description", text, "images", imgs != null && imgs.isJsonArray() ? imgs.toString() : null,
                "gaodeLongitude", str(b, "gaodeLongitude"), "gaodeLatitude", str(b, "gaodeLatitude"), "time", now());
        errorReports.add(report);
        System.out.println("[stubserver] station error report: " + gson.toJson(report));
        return ok("提交成功", null);
    }

    private Object about() {
        Model.About a = db.about;
        return map("id", a.id, "useProtocol", a.useProtocol, "companyTel", a.companyTel, "companySite", url(a.companySite),
                "companyAddress", a.companyAddress, "instructions", a.instructions, "copyright", a.copyright,
                "wechatPublicNumber", a.wechatPublicNumber);
    }

    private Object services(List<Model.Service> list) {
        List<Object> out = new ArrayList<>();
        for (Model.Service s : list) {
            out.add(map("id", s.id, "type", s.type, "name", s.name, "introduction", s.introduction,
                    "visitPath", s.visitPath, "url", url(s.url)));
        }
        return out;
    }
}

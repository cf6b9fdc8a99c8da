/*
 * Stands in for the tracker app's backend: the "client" HTTP API behind ConstantUrl.serviceUrl
 * (INetworkService through NetworkApi), the PosUrl service of PosClient and the OkGo statistics
 * URLs. That server commands real trackers, so it is not rebuilt here: this is a plain loopback
 * server that answers every path in the app's envelope {ret, code, total, accOnCount, msg, data}
 * (success is ret 1 and code 1) from an in-memory store seeded from /standin/backend/seed.json.
 * The app's own writes change the store (a pet or fence added is then listed).
 *
 * Base URLs: ConstantUrl.serviceUrl -> url() + "client/", PosClient base -> url(). Leading
 * "client/" segments are dropped, so both spellings of a path reach the same route.
 * Special flows: salt + login (password = md5(password + salt), upper-case hex), the "token"
 * header (or token parameter) must be known or the answer is -1004, device commands get a serial
 * number that pollInstructionResult answers; binding by imei ties the device to the pet, unbinding
 * frees it. Nothing is paid by default: orders stay unpaid until
 * a test calls markPaid(busTradeNo). Account flows: each SMS / e-mail code "sent" is kept (kind
 * "codes") and a request's verificationCode must be one of them; a reset, set or changed password
 * is the account's new one; a closed account (logout.do) is gone.
 * Pets and devices are the account's that made or bound them (their userId): the lists, one item and
 * validBoundCar answer the token's account only. An item asked for that is not there is answered so.
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class StandInBackend {

    /**
     * op kind path... ; kind "-" = none, "kind.field" lists one field of each item (for cmd: the device's field
     * the command answers with), "kind>field" wraps the list;
     * op "field=value" sets that field of the items the request names by id (a cancel); "one kind.field" answers
     * one field of the item; "sum kind.field" its total over the items the request keeps. "field=value,field=value" sets
     * each; "kind,kind" (edit, field=value) changes each kind's items; "kind?field=value" asks for that value whatever
     * the request says (choose-coupon-list: the usable coupons only).
     */
    private static final String ROUTES = """
        salt     -              toClient/user/v2/get-client-salt.do
        login    -              toClient/user/login.do
        register -              toClient/user/v2/register.do toClient/user/registerAndLogin.do
        code     codes          toClient/user/sendSmsMsgV2.do toClient/user/sendSmsMsg.do
        code     codes          toClient/user/sendEmailMsg.do toClient/user/sendEmailMsgV2 toClient/user/sendEmailMsgV12
        forget   -              toClient/user/forgetPwd.do
        deny     -              toClient/user/one-click-login.do toClient/user/auth-login.do
        deny     -              toClient/jointLogin/getWxLoginInfo.do
        logout   -              toClient/user/exitClearInfo.do
        close    -              toClient/user/logout.do
        me       -              toClient/user/getUserInfo.do
        meEdit   -              toClient/user/updateUserInfo.do
        meBind   -              toClient/jointLogin/bindPhoneNumber.do toClient/user/bind-email.do
        psw      -              toClient/user/updatePsw.do toClient/jointLogin/setPassword.do
        one      invites        pet-tutelage/invite-info.do
        agree    invites        pet-tutelage/agree-invite.do
        addOne   invites        pet-tutelage/invite-guardian.do
        add      invites        pet-tutelage/invite-by-phone.do
        bound    devices        toClient/userCarBound/validBoundCar
        bind     devices        pet-info/v2/bind-device toClient/userCarBound/boundCar.do toClient/userCarBound/v1/boundCarAbroad.do
        list     devices        device/monitor/getAll.do
        list     devices.carStatusVo device/monitor/getAllCarStatus.do
        list     devices>cars   toClient/car/getCarStatusList.do
        one      devices        device/monitor/getOne.do
        edit     devices        toClient/car/updateCarInfo.do
        unbind   devices        toClient/userCarBound/unboundCar.do
        cmd      commands       toClient/instruction/sendInstruction.do toClient/voice/voiceControl.do
        cmd      commands       power-saving/sendAddPowerSavingCmd power-saving/sendRemovePowerSavingCmd
        cmd      commands.wifiScan power-saving/sendGetWifiCmd
        result   commands       toClient/instruction/pollInstructionResult.do
        last     commands       toClient/instruction/getLastInstruction.do
        list     commands       toClient/instruction/getInstructionList.do
        list     pets           pet-info/v2/pet-list
        one      pets           pet-info/v2/pet-info pet-info/pet-info.do
        addObj   pets           pet-info/v2/create-pet
        edit     pets           pet-info/v2/save-pet-info pet-info/save-pet-info.do
        del      pets           pet-info/v2/delete-pet
        one      patrolPlans    pet-info/patrol-plan.do pet-info/v2/patrol-plan
        list     fences         toClient/carFence/getCarFenceList.do toClient/carFence/getCarFenceListByIds.do
        addObj   fences         toClient/carFence/addFence.do
        add      fences         toClient/carFence/add.do
        edit     fences         toClient/carFence/updateFence.do
        del      fences         toClient/carFence/batchDelFence.do
        boundCar=true  fences   toClient/carFence/batchBoundFence.do
        boundCar=false fences   toClient/carFence/batchUnBoundFence.do
        list     fenceAlarms    toClient/carFence/getCarFenceAlarm.do
        list     alarms         toClient/message/getUserReceivingCarAlarmMessage.do alarmSta/queryDetail.do
        del      alarms         toClient/message/batchDelete.do
        read     alarms.isNew   toClient/message/batchUpdateRead.do toClient/message/updateReadAll.do
        list     systemMsgs     systemMessage/abroad/getListV2.do
        one      msgStatus      toClient/message/findMsgStatus.do
        add      pushBindings   toClient/message/appPushBound.do
        del      systemMsgs     systemMessage/abroad/batchDelete.do
        read     systemMsgs.isRead systemMessage/abroad/batchRead.do systemMessage/abroad/readAll.do
        list     voices         toClient/voice/getVoiceList.do toClient/voice/getTimeWithVoice.do
        del      voices         toClient/voice/delVoice.do
        delAll   voices         toClient/voice/delAll.do
        edit     voices         toClient/voice/updateStateRead.do
        list     deletedVoices  toClient/voice/getDeletedVoiceList.do
        list     wifis          power-saving/wifi-list.do
        list     wifis>powerSavingDtoList power-saving/list.do
        add      wifis          power-saving/add
        edit     wifis          power-saving/edit
        del      wifis          power-saving/delete
        list     reminders      client-reminder/day-query.do client-reminder/v2/day-query
        one      reminders      client-reminder/detail.do
        add      reminders      client-reminder/add.do client-reminder/v2/add
        edit     reminders      client-reminder/edit.do client-reminder/v2/edit
        del      reminders      client-reminder/delete.do
        list     dewormings     deworming-reminder/query.do deworming-reminder/v2/query
        add      dewormings     deworming-reminder/add.do deworming-reminder/v2/add
        edit     dewormings     deworming-reminder/edit.do deworming-reminder/v2/edit
        del      dewormings     deworming-reminder/delete.do
        list     vaccines       cvaccine-reminder/query.do cvaccine-reminder/v2/query
        add      vaccines       cvaccine-reminder/add.do cvaccine-reminder/v2/add
        edit     vaccines       cvaccine-reminder/edit.do cvaccine-reminder/v2/edit
        del      vaccines       cvaccine-reminder/delete.do
        list     albums         photoAlbum/list.do photoAlbum/v2/list
        one      albums         photoAlbum/detail.do
        addObj   albums         photoAlbum/create.do photoAlbum/v2/create
        edit     albums         photoAlbum/update.do photoAlbum/setTop.do
        del      albums         photoAlbum/batchDelete.do
        list     analyses       behavior-analysis/list
        one      analyses       behavior-analysis/result
        add      analyses       behavior-analysis/submit
        one      remainCounts   behavior-analysis/remaining-count
        one      dictTrees      dictionary/get-by-code
        list     packages       packageList/getPackageList.do toClient/package/getBasePackageNew.do
        addObj   orders         toClient/charge/generatePayOrders.do
        same     orders         toClient/charge/is-exist-same-order.do
        one      devices        packageList/abroad/getPurchasedInfo
        one      orders         toClient/charge/pay.do toClient/order/getOrderInfoV2.do
        paid     orders         toClient/charge/checkPay.do
        list     orders         toClient/order/getOrderInfoListV2.do
        orderStatus=3 orders    toClient/charge/cancel-order.do
        price    packages       toClient/charge/calculate-discount-price.do
        one      payTokens      toClient/user/get-pay-token
        one      dailyTips      daily-tip/today
        list     journeys>data  pet/journey/list
        list     coupons>list   activity/coupon/list
        list     coupons?status=0 toClient/charge/choose-coupon-list.do
        list     history        phone/statistics/replayTrack
        list     trackDates.date toClient/position/getTimeWithTrack.do
        list     trips          toClient/position/getDistanceSta.do toClient/position/getDistanceDetail.do
        sum      trips.mileage  toClient/position/getMileageSta.do
        list     mileageDays    toClient/position/getMileageDetail.do
        list     overspeeds     toClient/position/getOverSpeedDetail.do
        list     stops          toClient/position/getStopDetail.do
        list     articles       encyclopedia/article/app/list
        list     categories     encyclopedia/category/app/list
        list     subscriptions  autoSubscribe/list autoSubscribe/tracker-list.do
        one      subscriptions  autoSubscribe/tracker-detail.do
        list     memberships    toClient/charge/member-manage-list.do
        subscriptionStatus=1,autoSubscriptionStatus=0 memberships,subscriptions autoSubscribe/cancel
        addObj   orders         autoSubscribe/manual-renew
        list     accountsShared pet-tutelage/user-list.do
        del      accountsShared pet-tutelage/relieve-relevance.do
        list     sharedDevices  pet-tutelage/tutelage-tracker-list.do pet-tutelage/under-tutelage-tracker-list.do
        edit     sharedDevices  pet-tutelage/master-manage-guardian-tracker.do
        list     providers      toClient/user/getParentUserInfo.do
        list     friendMsgs     friend/getFriendMsg.do
        list     alarmSwitches  toClient/carAlarmSwitch/getCarAlarmSwitchInfo.do toClient/message/getUserReceivingCarAlarmSwitchInfo.do
        editObj  alarmSwitches  toClient/carAlarmSwitch/updateCarAlarmSwitch.do toClient/message/updateUserReceivingCarAlarmSwitch.do
        one      pushSettings   toClient/message/getAppPushSettingInfo.do
        edit     pushSettings   toClient/message/updateAppPushSetting.do toClient/message/updateRingSetting.do
        list     homePops       homepagePopUp/listV2
        list     birthdays      birthday_present/birthday-effect.do
        list     emotions       pet-health/emotion-record.do
        one      petHealth      pet-health/pet-health-home-v2.do
        one      healthHome     pet-health/pet-health-home
        edit     healthHome,petHealth,activeData pet-health/set-target.do
        one      activeData     pet-health/active-data.do
        one      sleepData      pet-health/sleep-data.do
        one      activityStats  pet-health/activity-statistics.do
        one      healthReports  pet/health/report
        list     healthDates    pet-health/sleep-date-show.do pet-health/active-date-show.do
        list     viability      device/monitor/viability-trend
        list     dicts          pet-reminder/dicts.do
        list     activityConfig activity/config
        list     albums         pet-info/pet-album.do pet-info/v2/pet-album
        list     files          ossFile/url.do
        save     files          ossFile/save.do
        sts      stsTokens      ossFile/sts.do
        list     areas          toClient/carFence/getAreaData.do
        add      shares         historyShare/add.do
        one      addresses.address gpsapi/cache/gps/getAddress
        one      alarmCounts    toClient/message/getAlarmAndTypeCount.do
        one      phoneOverviews phone/statistics/dataOverview.do
        one      phoneMoves     phone/statistics/moveSta.do
        one      phoneStays     phone/statistics/stopSta.do
        """;
    private static final List<String> PAGE_KEYS = List.of("pageIndex", "pageNum", "pageNO", "pageNo", "page");
    private static final List<String> FILTER_KEYS = List.of("carId", "petId", "dictCode", "role", "voiceQuality", "carFenceId", "status", "userId");
    /** Kinds whose items are the account's that made or bound them (their userId). */
    private static final Set<String> OWNED = Set.of("devices", "pets");
    private static final List<String> TIME_KEYS = List.of("recTime", "pointDt", "startTime", "day");
    /** The server's times: UTC "yyyy-MM-dd HH:mm:ss", as the app sends and reads them. */
    private static final java.time.format.DateTimeFormatter TIME =
            java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(java.time.ZoneOffset.UTC);

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, String[]> routes = new HashMap<>();
    private final Map<String, List<JsonObject>> kinds = new LinkedHashMap<>();
    private final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    private final JsonObject idKeys;
    private final JsonObject templates;
    private final JsonObject idAliases;
    private final JsonObject fieldAliases;
    private final JsonObject joins;
    private long nextId = 9001;
    private boolean log;
    private HttpServer server;

    private StandInBackend(JsonObject seed) {
        for (String line : ROUTES.strip().split("\n")) {
            String[] f = line.trim().split("\\s+");
            for (int i = 2; i < f.length; i++) routes.put(f[i], new String[]{f[0], f[1]});
        }
        idKeys = seed.getAsJsonObject("idKeys");
        templates = seed.getAsJsonObject("templates");
        idAliases = seed.getAsJsonObject("idAliases");
        fieldAliases = seed.getAsJsonObject("fieldAliases");
        joins = seed.getAsJsonObject("joins");
        load(seed);
    }

    /** Back to the seed data: the store as it was at the start (tests start each from it); tokens given stay valid. */
    public synchronized void reset() throws IOException {
        kinds.clear();
        accounts.clear();
        load(loadSeed());
    }

    private void load(JsonObject seed) {
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("kinds").entrySet()) {
            List<JsonObject> items = new ArrayList<>();
            e.getValue().getAsJsonArray().forEach(x -> items.add(x.getAsJsonObject()));
            kinds.put(e.getKey(), items);
        }
        for (JsonElement a : seed.getAsJsonArray("accounts")) {
            JsonObject acc = a.getAsJsonObject();
            acc.addProperty("hash", md5(acc.get("password").getAsString() + acc.get("salt").getAsString()));
            accounts.put(acc.get("userName").getAsString().toLowerCase(), acc);
        }
    }

    /** Starts on 127.0.0.1; port 0 takes any free port. */
    public static StandInBackend start(int port) throws IOException {
        StandInBackend b = new StandInBackend(loadSeed());
        b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        b.server.createContext("/", b::handle);
        b.server.start();
        return b;
    }

    public static void main(String[] args) throws IOException {
        StandInBackend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        b.log = true;
        System.out.println("stand-in backend on " + b.url() + " (service base " + b.url() + "client/)");
    }

    /** Host root (PosClient base); ConstantUrl.serviceUrl is url() + "client/". */
    public String url() { return "http://127.0.0.1:" + port() + "/"; }

    public int port() { return server.getAddress().getPort(); }

    public void stop() { server.stop(0); }

    /** A test's own call: the order is paid, and its device's service (and pets on it) become paid. */
    public synchronized void markPaid(String busTradeNo) {
        for (JsonObject order : items("orders")) {
            if (!busTradeNo.equals(str(order.get("busTradeNo")))) continue;
            order.addProperty("orderStatus", 1);
            String imei = str(order.get("imei"));
            for (JsonObject d : items("devices")) if (imei.equals(str(d.get("imei")))) {
                d.addProperty("serviceStatus", 1);
                d.addProperty("expired", 0);
            }
            for (JsonObject p : items("pets")) if (imei.equals(str(p.get("imei")))) p.addProperty("expired", 0);
        }
    }

    /** A fresh login token for an account, as a right password gets (also for tests that start logged in). */
    public synchronized String issueToken(String userName) {
        JsonObject acc = accounts.get(userName.toLowerCase());
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, userName.toLowerCase());
        acc.getAsJsonObject("user").addProperty("token", t);
        return t;
    }

    /** The live items of one kind (for tests to look at). */
    public synchronized List<JsonObject> items(String kind) {
        return kinds.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    private static JsonObject loadSeed() throws IOException {
        try (InputStream in = StandInBackend.class.getResourceAsStream("/standin/backend/seed.json")) {
            String text = in != null ? new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    : Files.readString(Path.of("stubs/standin/backend/seed.json"));
            // Seed times "${now-N}" (UTC, as the app sends and reads times) and days "${today-N}": N days before the start.
            java.time.Instant now = java.time.Instant.now();
            java.time.LocalDate today = java.time.LocalDate.now();
            text = java.util.regex.Pattern.compile("\\$\\{(now|today)-(\\d+)}").matcher(text).replaceAll(m -> m.group(1).equals("now")
                    ? TIME.format(now.minus(java.time.Duration.ofDays(Long.parseLong(m.group(2)))))
                    : today.minusDays(Long.parseLong(m.group(2))).toString());
            return JsonParser.parseString(text).getAsJsonObject();
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonObject reply;
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        while (path.startsWith("client/")) path = path.substring(7);
        if (object(ex, path)) return;
        try {
            JsonObject params = params(ex);
            synchronized (this) {
                reply = answer(path, params, ex.getRequestHeaders().getFirst("token"));
            }
        } catch (RuntimeException e) {
            reply = fail(-1, "bad request: " + e);
        }
        if (log) System.out.println(ex.getRequestMethod() + " " + path + " -> " + reply.get("code"));
        byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    /**
     * The OSS object store the STS answer points the app at: the SDK PUTs an upload path-style to
     * /bucket/key (as it does for an IP endpoint), answered with an ETag; a GET of a stored key gets its bytes.
     */
    private boolean object(HttpExchange ex, String path) throws IOException {
        boolean put = ex.getRequestMethod().equals("PUT");
        byte[] body;
        synchronized (this) {
            if (put) objects.put(path, ex.getRequestBody().readAllBytes());
            else if (!objects.containsKey(path)) return false;
            body = objects.get(path);
        }
        ex.getResponseHeaders().set("ETag", "\"" + md5Bytes(body) + "\"");
        ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
        ex.sendResponseHeaders(200, put ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) { if (!put) os.write(body); }
        return true;
    }

    private JsonObject answer(String path, JsonObject p, String headerToken) {
        String[] route = routes.getOrDefault(path, new String[]{"none", "-"});
        String op = route[0], kind = route[1];
        String token = headerToken != null && !headerToken.isEmpty() ? headerToken : str(p.get("token"));
        boolean open = Set.of("salt", "login", "register", "open", "deny", "code", "forget").contains(op);
        if (!open && !tokens.containsKey(token)) return fail(-1004, "token expired, please log in again");
        JsonObject me = open ? null : accounts.get(tokens.get(token));
        // A code the request carries must be one the stand-in sent (items("codes")).
        String code = str(p.get("verificationCode"));
        if (!code.isEmpty() && items("codes").stream().noneMatch(c -> code.equals(str(c.get("code")))))
            return fail(-1, "Incorrect verification code");
        // A request field the seed's fieldAliases name stands for the item fields listed (set-target's target: activeTarget ...).
        fieldAliases.entrySet().forEach(a -> { if (p.has(a.getKey())) a.getValue().getAsJsonArray().forEach(n -> p.add(n.getAsString(), p.get(a.getKey()))); });
        if (kind.contains("?")) {
            String[] q = kind.split("[?=]");
            kind = q[0];
            p.addProperty(q[1], q[2]);
        }
        String field = null;
        boolean wrap = kind.contains(">");
        if (kind.contains(".") || wrap) {
            String[] k = kind.split("[.>]");
            kind = k[0];
            field = k[1];
        }
        String idKey = idKeys.has(kind) ? idKeys.get(kind).getAsString() : "id";
        // An account's own pets and trackers: made or bound with its userId, and only those are listed, answered or bound.
        if (me != null && OWNED.contains(kind)) p.add("userId", me.getAsJsonObject("user").get("userId"));
        switch (op) {
            case "salt": {
                JsonObject acc = accounts.get(str(p.get("userName")).toLowerCase());
                JsonObject salt = new JsonObject();
                salt.addProperty("salt", acc != null ? acc.get("salt").getAsString() : UUID.randomUUID().toString().substring(0, 8));
                return ok(salt);
            }
            case "login": {
                JsonObject acc = accounts.get(str(p.get("name")).toLowerCase());
                if (acc == null || !acc.get("hash").getAsString().equalsIgnoreCase(str(p.get("password"))))
                    return fail(-1, "Incorrect account or password");
                issueToken(acc.get("userName").getAsString());
                return ok(acc.get("user"));
            }
            case "register": {
                String email = str(p.get("email")).isEmpty() ? str(p.get("phone")) : str(p.get("email"));
                if (path.endsWith("registerAndLogin.do") && accounts.containsKey(email.toLowerCase())) { // code login
                    issueToken(email);
                    return ok(accounts.get(email.toLowerCase()).get("user"));
                }
                if (email.isEmpty() || accounts.containsKey(email.toLowerCase())) return fail(-1, "Account already exists");
                JsonObject user = merge(template("users"), new JsonObject());
                user.addProperty("userId", String.valueOf(nextId++));
                user.addProperty("userName", email);
                user.addProperty(p.has("phone") ? "linkPhone" : "email", email);
                JsonObject acc = new JsonObject();
                acc.addProperty("userName", email);
                acc.addProperty("salt", str(p.get("clientSalt")));
                acc.addProperty("hash", str(p.get("newPassword")));
                acc.add("user", user);
                accounts.put(email.toLowerCase(), acc);
                if (p.has("phone")) { user.addProperty("setPasswordFlag", "0"); issueToken(email); }
                return ok(user);
            }
            case "code": { // the code "sent" is kept, so the request that uses it can be checked
                JsonObject sent = new JsonObject();
                sent.addProperty("to", str(p.get(p.has("email") ? "email" : "phone")));
                sent.addProperty("code", String.valueOf(100000 + nextId++ % 900000));
                sent.addProperty("uuid", p.has("uuid") ? str(p.get("uuid")) : UUID.randomUUID().toString());
                items(kind).add(sent);
                JsonObject captcha = new JsonObject();
                captcha.add("uuid", sent.get("uuid"));
                return ok(captcha);
            }
            case "forget": { // the new password comes salted with the account's own salt
                JsonObject acc = accounts.get((str(p.get("email")).isEmpty() ? str(p.get("phone")) : str(p.get("email"))).toLowerCase());
                if (acc == null) return fail(-1, "Account does not exist");
                acc.addProperty("hash", str(p.get("newPassword")));
                return ok(acc.get("user"));
            }
            case "psw": { // updatePsw sends plain passwords, setPassword one salted like login
                JsonObject acc = accounts.get(tokens.get(token));
                String salt = acc.get("salt").getAsString();
                if (p.has("oldPassword") && !acc.get("hash").getAsString().equalsIgnoreCase(md5(str(p.get("oldPassword")) + salt)))
                    return fail(-1, "Incorrect old password");
                acc.addProperty("hash", p.has("newPassword") ? md5(str(p.get("newPassword")) + salt) : str(p.get("password")));
                acc.getAsJsonObject("user").addProperty("setPasswordFlag", "1");
                return ok(new JsonPrimitive("success"));
            }
            case "meBind": { // a bound phone or e-mail (verified by its code) is the account's
                JsonObject user = me.getAsJsonObject("user");
                if (p.has("phoneNumber")) user.add("linkPhone", p.get("phoneNumber"));
                if (p.has("email")) { user.add("email", p.get("email")); user.addProperty("isVerified", 1); }
                return ok(user);
            }
            case "close": { // closing the account: it and its tokens are gone
                String name = tokens.get(token);
                accounts.remove(name);
                tokens.values().removeIf(name::equals);
                return ok(new JsonObject());
            }
            case "agree": { // an accepted invite: its sender shares with this account from now on (role 2)
                List<JsonObject> invites = select(kind, idValues(p, idKey));
                if (invites.isEmpty()) return fail(-1, "Not found");
                invites.forEach(item -> {
                    item.addProperty("status", "1");
                    JsonObject owner = new JsonObject();
                    owner.addProperty("userId", String.valueOf(nextId++));
                    owner.add("userName", item.get("masterName"));
                    owner.add("imgUrl", item.get("masterImgUrl"));
                    owner.addProperty("role", 2);
                    items("accountsShared").add(owner);
                });
                return ok(new JsonPrimitive("success"));
            }
            case "deny": return fail(-1, "This sign-in method is not available");
            case "logout": tokens.remove(token); return ok(new JsonObject());
            case "me": return ok(me.get("user"));
            case "meEdit": merge(me.getAsJsonObject("user"), p); return ok(new JsonPrimitive("success"));
            case "bound": {
                JsonObject flag = new JsonObject();
                flag.addProperty("boundFlag", items(kind).stream().anyMatch(d -> filtersMatch(p, d)) ? "1" : "0");
                return ok(flag);
            }
            case "bind": {
                String imei = str(p.get("imei"));
                JsonObject device = items(kind).stream().filter(d -> imei.equals(str(d.get("imei"))) && filtersMatch(p, d)).findFirst().orElse(null);
                if (device == null) device = add(kind, idKey, p);
                for (JsonObject pet : select("pets", str(p.get("petId")))) {
                    pet.add("carId", device.get(idKey));
                    pet.addProperty("imei", imei);
                    pet.addProperty("deviceBound", true);
                }
                return ok(device);
            }
            case "unbind": {
                String imei = str(p.get("imei"));
                items(kind).removeIf(d -> imei.equals(str(d.get("imei"))) && filtersMatch(p, d));
                for (JsonObject pet : items("pets")) if (imei.equals(str(pet.get("imei"))) && filtersMatch(p, pet)) {
                    pet.add("carId", JsonNull.INSTANCE);
                    pet.addProperty("deviceBound", false);
                }
                return ok(new JsonPrimitive("success"));
            }
            case "cmd": {
                JsonObject cmd = add(kind, "serNO", p);
                String carId = str(p.get("carId"));
                JsonObject device = items("devices").stream().filter(d -> carId.equals(str(d.get(idKeys.get("devices").getAsString()))))
                        .findFirst().orElse(new JsonObject());
                boolean online = device.has("carStatusVo") && device.getAsJsonObject("carStatusVo").get("online").getAsInt() == 1;
                cmd.addProperty("online", online);
                // An online tracker answers a command with a fresh report (a locate command's new fix).
                if (online) device.getAsJsonObject("carStatusVo").addProperty("pointTime", System.currentTimeMillis());
                // The command history's fields; a device answer (e.g. the Wi-Fi networks it sees) where the route names it.
                cmd.addProperty("orderName", str(p.get("paramName")));
                cmd.addProperty("sendTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
                if (field != null) cmd.addProperty("paramValue", str(device.get(field)));
                JsonObject serNo = new JsonObject();
                serNo.addProperty("serNO", str(cmd.get("serNO")));
                serNo.add("controlType", p.has("controlType") ? p.get("controlType") : new JsonPrimitive(0));
                serNo.addProperty("online", online);
                return ok(serNo);
            }
            case "result": {
                JsonObject cmd = select(kind, str(p.get("serNO"))).stream().findFirst().orElse(null);
                if (cmd == null) return fail(-1, "Unknown command serial number");
                JsonObject res = new JsonObject();
                res.addProperty("resCode", cmd.get("online").getAsBoolean() ? 10 : 4); // 10 device replied, 4 offline
                res.addProperty("paramValue", str(cmd.get("paramValue")));
                res.add("paramKv", new JsonObject());
                return ok(res);
            }
            case "last": { // the car's latest command that starts with the asked text (or one of a JSON array of texts)
                String asked = str(p.get("orderValue")), carId = str(p.get("carId"));
                List<String> prefixes = new ArrayList<>();
                if (asked.startsWith("[")) JsonParser.parseString(asked).getAsJsonArray().forEach(e -> prefixes.add(e.getAsString()));
                else prefixes.add(asked);
                JsonObject last = new JsonObject();
                last.addProperty("searchValue", asked);
                for (JsonObject cmd : items(kind)) {
                    String sent = str(cmd.get("paramName"));
                    if (carId.equals(str(cmd.get("carId"))) && prefixes.stream().anyMatch(sent::startsWith)) {
                        last.addProperty("orderValue", sent);
                        last.add("paramKv", cmd.has("paramKv") && str(cmd.get("paramKv")).startsWith("{")
                                ? JsonParser.parseString(str(cmd.get("paramKv"))) : new JsonObject());
                    }
                }
                return ok(last);
            }
            case "price": {
                // The package's price less the chosen coupon's amount (no coupon: the package's price).
                JsonObject pack = items(kind).stream().filter(x -> str(x.get("agentConfigId")).equals(str(p.get("agentConfigId"))))
                        .findFirst().orElse(null);
                if (pack == null) return fail(-1, "Unknown package");
                double amount = select("coupons", str(p.get("couponId"))).stream().mapToDouble(c -> c.get("amount").getAsDouble()).sum();
                JsonObject discount = new JsonObject();
                discount.addProperty("discountAmount", amount);
                discount.addProperty("discountPrice", Math.max(0, Math.round((pack.get("actualPrice").getAsDouble() - amount) * 100) / 100.0));
                return ok(discount);
            }
            case "same": // the id of a stored unpaid item that agrees with each request field it holds (the same order made before), else none
                return ok(items(kind).stream().filter(o -> num(o.get("orderStatus")) == 2
                        && p.keySet().stream().allMatch(k -> !o.has(k) || str(o.get(k)).equals(str(p.get(k)))))
                        .map(o -> o.get(idKey)).findFirst().orElse(JsonNull.INSTANCE));
            case "sum": { // the field's total (metres) over the items the request's filters and range keep, in km (totalMileage)
                double sum = 0;
                for (JsonObject item : items(kind)) if (filtersMatch(p, item) && inTimeRange(p, item)) sum += item.get(field).getAsDouble();
                JsonObject total = new JsonObject();
                total.addProperty("total" + Character.toUpperCase(field.charAt(0)) + field.substring(1), Math.round(sum / 10) / 100.0);
                return ok(total);
            }
            case "paid": {
                boolean isPay = select(kind, idValues(p, idKey)).stream().anyMatch(o -> num(o.get("orderStatus")) == 1);
                JsonObject check = new JsonObject();
                check.addProperty("isPay", isPay);
                return ok(check);
            }
            case "list": {
                JsonArray list = new JsonArray();
                boolean nextPage = PAGE_KEYS.stream().anyMatch(k -> p.has(k) && num(p.get(k)) > 1)
                        || !str(p.get("messageId")).isEmpty();
                // Ids asked for under the id key's plural (fileIds): only those items.
                Set<String> only = p.has(idKey + "s") ? idValues(p, idKey) : Set.of();
                if (!nextPage) for (JsonObject item : items(kind)) {
                    if (!filtersMatch(p, item)) continue;
                    if (!inListParams(p, item)) continue;
                    if (!inTimeRange(p, item)) continue;
                    if (!hasSearchWord(p, item)) continue;
                    if (!only.isEmpty() && !only.contains(str(item.get(idKey)))) continue;
                    list.add(field == null || wrap ? item : item.get(field));
                }
                if (!wrap) return ok(list);
                JsonObject page = new JsonObject();
                page.add(field, list);
                page.addProperty("total", list.size());
                page.addProperty("created", list.size() > 0); // whether any exists (the Wi-Fi zone page's flag)
                return ok(page);
            }
            case "sts": { // upload credentials for the object store above: this stand-in's own address, a new key
                JsonObject sts = one(kind, p).deepCopy();
                sts.addProperty("endpoint", url().replaceFirst("/$", ""));
                sts.addProperty("objectKey", str(p.get("bizType")) + "/" + nextId++ + "." + (p.has("ext") ? str(p.get("ext")) : "jpg"));
                return ok(sts);
            }
            case "save": { // each uploaded file a new item, its url the object store's
                JsonArray saved = new JsonArray();
                String bucket = str(one("stsTokens", new JsonObject()).get("bucket"));
                if (p.has("file")) for (JsonElement f : p.getAsJsonArray("file")) {
                    JsonObject file = merge(new JsonObject(), f.getAsJsonObject());
                    file.addProperty("url", url() + bucket + "/" + str(file.get("objectKey")));
                    file.addProperty("auditStatus", "PASS");
                    saved.add(add(kind, idKey, file));
                }
                return ok(saved);
            }
            case "one": { // none there: the error envelope (an unknown invite code), or no data for a field (an unknown point's address)
                JsonObject item = one(kind, p);
                if (field != null) return ok(item != null && item.has(field) ? item.get(field) : JsonNull.INSTANCE);
                return item != null ? ok(item) : fail(-1, "Not found");
            }
            case "add": return ok(add(kind, idKey, p).get(idKey));
            case "addObj": {
                JsonObject created = new JsonObject();
                created.add(idKey, add(kind, idKey, p).get(idKey));
                return ok(created);
            }
            case "addOne": return ok(add(kind, idKey, p)); // the same, answered with the whole item made (an invite's link)
            case "edit":
                for (String k : kind.split(",")) for (JsonObject item : select(k, idValues(p, idKey))) whole(k, merge(item, p));
                return ok(new JsonPrimitive("success"));
            case "read": { // the items asked for (all when no id is given) read: their flag field false, a number field 1
                Set<String> ids = idValues(p, idKey);
                for (JsonObject item : ids.isEmpty() ? items(kind) : select(kind, ids)) {
                    if (item.has(field) && item.get(field).isJsonPrimitive() && item.get(field).getAsJsonPrimitive().isBoolean())
                        item.addProperty(field, false);
                    else item.addProperty(field, 1);
                }
                return ok(JsonNull.INSTANCE);
            }
            case "editObj": { // the same (of the device asked), answered with the item edited; none of that id yet (an alarm switch's type): one made
                List<JsonObject> edited = select(kind, idValues(p, idKey)).stream().filter(item -> filtersMatch(p, item)).toList();
                if (edited.isEmpty()) items(kind).add((edited = List.of(template(kind))).get(0));
                edited.forEach(item -> merge(item, p));
                return ok(edited.get(0));
            }
            case "del": { // a kind with a recycle bin ("deletedVoices") keeps what is deleted there
                Set<String> ids = idValues(p, idKey);
                List<JsonObject> bin = bin(kind);
                items(kind).removeIf(item -> ids.contains(str(item.get(idKey))) && (bin == null || bin.add(item)));
                return ok(new JsonPrimitive("success"));
            }
            case "delAll": { // every item of the device (carId ...) the request names, as "del" does; none without one
                List<JsonObject> bin = bin(kind);
                boolean named = List.of("carId", "petId").stream().anyMatch(k -> !str(p.get(k)).isEmpty());
                items(kind).removeIf(item -> named && filtersMatch(p, item) && (bin == null || bin.add(item)));
                return ok(new JsonObject());
            }
            default:
                if (op.contains("=")) {
                    for (String k : kind.split(",")) for (String f : op.split(",")) {
                        String[] set = f.split("=", 2);
                        select(k, idValues(p, idKey)).forEach(item -> item.add(set[0], JsonParser.parseString(set[1])));
                    }
                    return ok(JsonNull.INSTANCE);
                }
                return ok(JsonNull.INSTANCE); // open and unknown endpoints: success, empty data
        }
    }

    /**
     * The item whose id-like fields (and the kind's id) all agree with the request's same-named ones; a kind asked by none
     * of its items' fields answers its first (the daily tip); null when none is there.
     */
    private JsonObject one(String kind, JsonObject p) {
        String idKey = idKeys.has(kind) ? idKeys.get(kind).getAsString() : "id";
        for (JsonObject item : items(kind))
            if (p.keySet().stream().allMatch(k -> !(k.toLowerCase().contains("id") || k.equals(idKey)) || !item.has(k)
                    || str(item.get(k)).equals(str(p.get(k))))) return item;
        return null;
    }

    /** The item agrees with each filter field (carId, petId ...) the request gives. */
    private static boolean filtersMatch(JsonObject p, JsonObject item) {
        return FILTER_KEYS.stream().noneMatch(k -> item.has(k) && !str(p.get(k)).isEmpty() && !str(p.get(k)).equals(str(item.get(k))));
    }

    /** A search word asked for (the system messages' search) keeps the items with a text field that holds it. */
    private static boolean hasSearchWord(JsonObject p, JsonObject item) {
        String word = str(p.get("search"));
        return word.isEmpty() || item.entrySet().stream().anyMatch(e -> e.getValue().isJsonPrimitive() && e.getValue().getAsString().contains(word));
    }

    /**
     * A time range asked for (startTime ... endTime, or the days of timeSpans; UTC text, a day or epoch time, as the app
     * writes them) keeps the items whose time lies in it; an end day takes in the whole day.
     */
    private static boolean inTimeRange(JsonObject p, JsonObject item) {
        String start = time(p.get("startTime")), end = time(p.get("endTime"));
        if (p.has("timeSpans")) for (JsonElement span : JsonParser.parseString(str(p.get("timeSpans"))).getAsJsonArray()) {
            String s = time(span.getAsJsonObject().get("startTime")), e = time(span.getAsJsonObject().get("endTime"));
            if (start.isEmpty() || s.compareTo(start) < 0) start = s;
            if (e.compareTo(end) > 0) end = e;
        }
        String from = start, to = end.length() == 10 ? end + " 23:59:59" : end;
        return TIME_KEYS.stream().noneMatch(k -> item.has(k) && !from.isEmpty() && !to.isEmpty() && !str(item.get(k)).isEmpty()
                && (time(item.get(k)).compareTo(from) < 0 || time(item.get(k)).compareTo(to) > 0));
    }

    /** A time as the server's UTC "yyyy-MM-dd HH:mm:ss": epoch seconds (the trips' range) or millis converted, text as it is. */
    private static String time(JsonElement e) {
        String s = str(e);
        return s.matches("\\d{9,}") ? TIME.format(java.time.Instant.ofEpochMilli(Long.parseLong(s) * (s.length() > 11 ? 1 : 1000))) : s;
    }

    /** A list parameter (orderStatus [2, 5]) keeps the items whose same-named (or singular: pointType) field is one of its values; [0] is any. */
    private static boolean inListParams(JsonObject p, JsonObject item) {
        for (Map.Entry<String, JsonElement> e : p.entrySet()) {
            String k = item.has(e.getKey()) ? e.getKey() : e.getKey().replaceFirst("s$", ""); // pointTypes: each item's pointType
            if (!e.getValue().isJsonArray() || !item.has(k)) continue;
            List<String> wanted = new ArrayList<>();
            e.getValue().getAsJsonArray().forEach(v -> wanted.add(str(v)));
            if (!wanted.contains("0") && !wanted.contains(str(item.get(k)))) return false;
        }
        return true;
    }

    private List<JsonObject> select(String kind, String id) { return select(kind, Set.of(id)); }

    private List<JsonObject> select(String kind, Set<String> ids) {
        String idKey = idKeys.has(kind) ? idKeys.get(kind).getAsString() : "id";
        return items(kind).stream().filter(item -> ids.contains(str(item.get(idKey)))).toList();
    }

    private JsonObject add(String kind, String idKey, JsonObject p) {
        JsonObject item = whole(kind, merge(template(kind), p));
        if (str(item.get(idKey)).isEmpty() || item.get(idKey).getAsString().equals("0")) item.addProperty(idKey, nextId++);
        if (idAliases.has(kind)) item.add(idAliases.get(kind).getAsString(), item.get(idKey));
        // A template's "${now}" is the time the item is made (UTC, as the seed's times).
        for (String k : List.copyOf(item.keySet())) if (str(item.get(k)).equals("${now}"))
            item.addProperty(k, TIME.format(java.time.Instant.now()));
        // The seed's joins: [request field, kind, its field, item field]: the field of the item of that kind the request names.
        if (joins.has(kind)) for (JsonElement j : joins.getAsJsonArray(kind)) {
            JsonArray a = j.getAsJsonArray();
            String by = a.get(0).getAsString(), value = str(item.get(by));
            items(a.get(1).getAsString()).stream().filter(x -> !value.isEmpty() && value.equals(str(x.get(by)))).findFirst()
                    .ifPresent(x -> item.add(a.get(3).getAsString(), x.get(a.get(2).getAsString())));
        }
        items(kind).add(item);
        return item;
    }

    /** The fields the kind's template holds as whole numbers (the server's integer columns) stay whole: a radius of 106.68 m is kept as 107. */
    private JsonObject whole(String kind, JsonObject item) {
        template(kind).entrySet().forEach(e -> {
            JsonElement v = item.get(e.getKey());
            if (e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isNumber() && !e.getValue().getAsString().contains(".")
                    && v != null && v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()) item.addProperty(e.getKey(), Math.round(v.getAsDouble()));
        });
        return item;
    }

    private JsonObject template(String kind) {
        return templates.has(kind) ? templates.getAsJsonObject(kind).deepCopy() : new JsonObject();
    }

    /** The kind's recycle bin ("deletedVoices" for "voices"), if it has one. */
    private List<JsonObject> bin(String kind) {
        return kinds.get("deleted" + Character.toUpperCase(kind.charAt(0)) + kind.substring(1));
    }

    private static JsonObject merge(JsonObject into, JsonObject from) {
        from.entrySet().forEach(e -> { if (!e.getKey().equals("token")) into.add(e.getKey(), e.getValue().deepCopy()); });
        return into;
    }

    /** Every value under the kind's id key or an id-like key ("ids", "carFenceIds" ...), arrays flattened, comma lists split. */
    private static Set<String> idValues(JsonObject p, String idKey) {
        Set<String> out = new HashSet<>();
        for (Map.Entry<String, JsonElement> e : p.entrySet()) {
            if (!e.getKey().toLowerCase().contains("id") && !e.getKey().equals(idKey)) continue;
            List<JsonElement> vals = new ArrayList<>();
            if (e.getValue().isJsonArray()) e.getValue().getAsJsonArray().forEach(vals::add); else vals.add(e.getValue());
            for (JsonElement v : vals) for (String s : str(v).split(",")) if (!s.isBlank()) out.add(s.trim());
        }
        return out;
    }

    /** Query string, then the body (JSON object, form-urlencoded or multipart text fields) on top. */
    private static JsonObject params(HttpExchange ex) throws IOException {
        JsonObject p = new JsonObject();
        form(ex.getRequestURI().getRawQuery(), p);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        byte[] raw = ex.getRequestBody().readAllBytes();
        String body = new String(raw, StandardCharsets.UTF_8).trim();
        if (type.contains("multipart/")) {
            String boundary = "--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
            for (String part : new String(raw, StandardCharsets.ISO_8859_1).split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0 || part.substring(0, split).contains("filename=")) continue;
                String name = part.substring(0, split).replaceFirst("(?s).*name=\"([^\"]*)\".*", "$1");
                String value = part.substring(split + 4).replaceFirst("\r\n$", "");
                p.addProperty(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        } else if (body.startsWith("{")) {
            merge(p, JsonParser.parseString(body).getAsJsonObject());
        } else if (!body.isEmpty() && !body.startsWith("[")) {
            form(body, p);
        }
        return p;
    }

    private static void form(String query, JsonObject p) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            p.addProperty(k, p.has(k) ? str(p.get(k)) + "," + v : v); // a repeated key (fileIds=a&fileIds=b): a comma list
        }
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject r = envelope(1, 1, "success");
        r.addProperty("total", data.isJsonArray() ? data.getAsJsonArray().size() : 0);
        r.add("data", data);
        return r;
    }

    /** ret 0 never counts as success; -1 is also the app's own "no code" default (BaseResponse). */
    private static JsonObject fail(int code, String msg) {
        JsonObject r = envelope(0, code, msg);
        r.add("data", JsonNull.INSTANCE);
        return r;
    }

    private static JsonObject envelope(int ret, int code, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("ret", ret);
        r.addProperty("code", code);
        r.addProperty("total", 0);
        r.addProperty("accOnCount", 0);
        r.addProperty("msg", msg);
        return r;
    }

    private static String str(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static long num(JsonElement e) {
        try { return Long.parseLong(str(e).trim()); } catch (NumberFormatException x) { return 0; }
    }

    /** AppUtils.md5: MD5 of the text, upper-case hex. */
    static String md5(String s) {
        return md5Bytes(s.getBytes(StandardCharsets.UTF_8));
    }

    static String md5Bytes(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes))
                hex.append(String.format("%02X", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

// Part of the backend stand-in (see BackendServer): its in-memory state, seeded from stubs/backend/seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

class Store {
    static final Gson GSON = new Gson();
    static final long DAY = 24L * 3600 * 1000;

    /** An account, made by register (104) or a first phone login (101). */
    static class User {
        String userid, username, password, token, phone = "", nickname, headurl = "", idname = "", idcard = "";
        boolean ownPassword = true;   // false for an account made by a phone log-in until a password is set
        double coin;
        final Set<String> favors = new LinkedHashSet<>(), subscribes = new LinkedHashSet<>(), played = new LinkedHashSet<>();
        final Map<String, String> gifts = new LinkedHashMap<>();         // gift id -> code
        final Map<Integer, Long> coupons = new LinkedHashMap<>();        // coupon id -> claim time
        final Set<String> praised = new LinkedHashSet<>(), reportedOrders = new LinkedHashSet<>();
        final List<JsonObject> coinLog = new ArrayList<>(), consumes = new ArrayList<>(), rebates = new ArrayList<>(), welfareApplies = new ArrayList<>();

        JsonObject info() {
            return Store.o("userid", userid, "username", username, "nickname", nickname, "userheadurl", headurl, "token", token,
                    "bindphonenum", phone, "isidentityreg", idcard.isEmpty() ? 0 : 1, "coin", coin, "pwdmodifytype", ownPassword ? 0 : 1,
                    "cardname", idname, "cardnumber", idcard.isEmpty() ? "" : idcard.substring(0, 4) + "**********" + idcard.substring(14));
        }
    }

    final JsonObject seed;
    final String base;
    final long started = System.currentTimeMillis();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    final List<JsonObject> comments = new ArrayList<>(), goods = new ArrayList<>(), orders = new ArrayList<>(),
            feedback = new ArrayList<>(), reports = new ArrayList<>(), events = new ArrayList<>(), commentMsgs = new ArrayList<>();
    final Map<String, Integer> downloads = new HashMap<>();
    final Random random = new Random();
    int nextId = 100, userCount;
    /** Where the next 10507 (换一换) batch starts in the unplayed games by players. */
    int recommendFrom;

    Store(String seedJson, String base) {
        this.seed = JsonParser.parseString(seedJson).getAsJsonObject();
        this.base = base;
        for (JsonObject g : list("games")) {   // open times relative to the start, so "new" and "coming" games stay so
            long open = started + g.get("opendays").getAsInt() * DAY;
            g.addProperty("opentime", day(open));
            g.add("newserver", o("servername", g.getAsJsonArray("servers").get(0).getAsString(), "servertime", day(open) + " " + g.get("openhour").getAsString()));
        }
        for (JsonObject g : list("goods")) {   // on sale since some days before the start
            JsonObject copy = g.deepCopy();
            copy.addProperty("checktime", time(started + g.get("days").getAsInt() * DAY));
            goods.add(copy);
        }
        for (JsonObject a : list("accounts")) register(a.get("username").getAsString(), a.get("password").getAsString());
    }

    List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    JsonObject game(String appid) {
        for (JsonObject g : list("games")) if (g.get("appid").getAsString().equals(appid)) return g;
        throw Req.refuse("游戏不存在");
    }

    List<JsonObject> games(Iterable<String> appids) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : appids) out.add(game(id));
        return out;
    }

    User register(String username, String password) {
        User u = new User();
        u.userid = String.valueOf(10000 + ++userCount);
        u.username = u.nickname = username;
        u.password = password;
        users.put(username, u);
        newToken(u);
        return u;
    }

    void newToken(User u) {
        if (u.token != null) tokens.remove(u.token);
        u.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(u.token, u);
    }

    User byPhone(String phone) {
        for (User u : users.values()) if (!phone.isEmpty() && phone.equals(u.phone)) return u;
        return null;
    }

    String issueSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[backend] SMS code for " + phone + ": " + code);
        return code;
    }

    /** The code sent may be Base64 (CryptoUtils.encrypt) or plain; codes of several phones may come joined. */
    void checkSms(String given, String... phones) {
        for (String phone : phones) {
            String code = smsCodes.get(phone);
            if (code == null || !(given.contains(code) || Req.decode(given).contains(code))) throw Req.refuse("验证码错误");
        }
        for (String phone : phones) smsCodes.remove(phone);
    }

    /** CommonListInfo {list, lastid, hasnext, page, total} of one page (page/pagesize from the request). */
    static JsonObject page(List<? extends JsonElement> all, Req r) {
        int size = Math.max(1, r.num("pagesize", 10)), page = Math.max(1, r.num("page", 1));
        int from = Math.min(all.size(), (page - 1) * size), to = Math.min(all.size(), from + size);
        JsonArray list = new JsonArray();
        for (JsonElement e : all.subList(from, to)) list.add(e);
        String lastid = "0";
        if (to > from && all.get(to - 1).isJsonObject()) {
            JsonObject last = all.get(to - 1).getAsJsonObject();
            for (String k : new String[]{"id", "commentid", "appid", "couponid"}) if (last.has(k)) { lastid = last.get(k).getAsString(); break; }
        }
        return o("list", list, "lastid", lastid, "hasnext", to < all.size() ? 1 : 0, "page", page, "pagesize", size,
                "totalnum", all.size(), "total", all.size(), "realsize", to - from);
    }

    /** A JsonObject from key, value pairs (values: JsonElement, String, Number, Boolean, or anything Gson writes). */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    static JsonArray arr(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    static String time(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }

    String id() {
        return String.valueOf(++nextId);
    }
}

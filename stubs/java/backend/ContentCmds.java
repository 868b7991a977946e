// Part of the backend stand-in (see BackendServer): home, game lists and detail, "mine", messages, FAQ and comments.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Store.o;
import static backend.Store.page;

class ContentCmds {
    static JsonElement dispatch(Req r) {
        Store s = r.store;
        return switch (r.cmd) {
            case 10001 -> s.seed.get("banners");
            case 10002 -> modules(r);
            case 10003 -> classes(r);
            case 10004 -> page(search(s, r.str("keyword")), r);
            case 10005 -> Store.arr(byOnline(filter(s, "hot", "1")));
            case 10015 -> warmApps(r);
            case 10016 -> s.seed.get("entrances");
            case 10017 -> timed(s.list("notices"), s.started);
            case 10018 -> discounts(r);
            case 10021 -> s.seed.get("welfarecards");
            case 10022 -> gameBanner(r);
            case 10101 -> detail(r);
            case 10102 -> download(r);
            case 10103 -> page(typed(r), r);
            case 10105 -> page(filter(s, "activities", "appid", r.str("toappid")), r);
            case 10106 -> toggle(r, r.user().favors, r.num("type", 1) == 1, "已收藏", "已取消收藏");
            case 10107 -> page(byOnline(s.list("games")), r);
            case 10110 -> page(byOpenTime(s.list("games")), r);
            case 10111 -> tags(r);
            case 10113 -> page(filter(s, "toprebates", "appid", r.str("toappid")), r);
            case 10114 -> page(filter(s, "activities", "appid", r.str("toappid")), r);
            case 10112 -> page(gameNotices(s, r.str("toappid")), r);
            case 10116 -> page(servers(s, r.str("toappid")), r);
            case 90210 -> s.game(r.str("id"));
            case 10501 -> mine(r);
            case 10502 -> page(s.games(played(r)), r);
            case 10503 -> page(warm(s.games(r.user().subscribes), r.user()), r);
            case 10504 -> page(s.games(r.user().favors), r);
            case 10507 -> recommend(r);
            case 501 -> page(messages(r), r);
            case 502 -> messageState(r);
            case 806 -> page(filter(s, "faq", "optype", String.valueOf(r.num("optype", 0))), r);
            case 10201 -> page(comments(r), r);
            case 10202 -> submitComment(r);
            case 10204 -> praise(r);
            case 10205 -> page(mine(s.comments, r.user()), r);
            case 10206 -> commentDetail(r);
            case 10506 -> page(mine(s.commentMsgs, r.user()), r);
            default -> throw Req.refuse("未知的请求 " + r.cmd);
        };
    }

    /** A game's servers (10116): {servername, opentime}, one per entry of the game's "servers" (opened a day apart, newest first). */
    static List<JsonObject> servers(Store s, String appId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : filter(s, "appid", appId)) {
            if (!g.has("servers")) continue;
            int n = g.getAsJsonArray("servers").size();
            for (int i = n - 1; i >= 0; i--) {
                JsonObject o = new JsonObject();
                o.addProperty("servername", g.getAsJsonArray("servers").get(i).getAsString());
                o.addProperty("opentime", java.time.LocalDate.now().minusDays(n - 1 - i) + " 10:00");
                out.add(o);
            }
        }
        return out;
    }

    /** A game's notices (10112): its activities (type 1, url) and its rebate activities (type 2, id). */
    static List<JsonObject> gameNotices(Store s, String appId) {
        List<JsonObject> out = new ArrayList<>();
        int n = 0;
        for (JsonObject a : filter(s, "activities", "appid", appId)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", "a" + (++n));
            o.addProperty("type", 1);
            o.addProperty("title", a.get("title").getAsString());
            o.addProperty("url", a.has("url") ? a.get("url").getAsString() : "");
            o.addProperty("time", "");
            out.add(o);
        }
        for (JsonObject w : filter(s, "welfare", "appid", appId)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", w.get("id").getAsString());
            o.addProperty("type", 2);
            o.addProperty("title", w.get("fanliname").getAsString());
            o.addProperty("url", "");
            o.addProperty("time", "");
            out.add(o);
        }
        return out;
    }

    // ---- helpers ----

    /** Seed items of a list whose key equals value (key "hot" on games: flag set). */
    static List<JsonObject> filter(Store s, String list, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : s.list(list)) if (o.has(key) && o.get(key).getAsString().equals(value)) out.add(o);
        return out;
    }

    static List<JsonObject> filter(Store s, String key, String value) {
        return filter(s, "games", key, value);
    }

    static List<JsonObject> byOnline(List<JsonObject> games) {
        games.sort(Comparator.comparingInt((JsonObject g) -> g.get("onlineusernum").getAsInt()).reversed());
        return games;
    }

    static List<JsonObject> byOpenTime(List<JsonObject> games) {
        games.sort(Comparator.comparingInt((JsonObject g) -> g.get("opendays").getAsInt()).reversed());
        return games;
    }

    /** Seed items stamped with a time (unix seconds) some days from the start ("days", default 0). */
    static JsonArray timed(List<JsonObject> items, long start) {
        JsonArray out = new JsonArray();
        for (JsonObject o : items) {
            JsonObject c = o.deepCopy();
            c.addProperty("time", (start + (o.has("days") ? o.get("days").getAsLong() : 0) * Store.DAY) / 1000);
            out.add(c);
        }
        return out;
    }

    static JsonElement toggle(Req r, java.util.Set<String> set, boolean on, String onMsg, String offMsg) {
        String appid = r.store.game(r.str("toappid")).get("appid").getAsString();
        if (on) set.add(appid);
        else set.remove(appid);
        r.msg(on ? onMsg : offMsg);
        return new JsonPrimitive(on ? 1 : 0);
    }

    static List<String> played(Req r) {
        return new ArrayList<>(r.user().played);
    }

    static <T extends JsonObject> List<T> mine(List<T> items, Store.User u) {
        List<T> out = new ArrayList<>();
        for (T o : items) if (o.has("owner") && o.get("owner").getAsString().equals(u.userid)) out.add(o);
        return out;
    }

    // ---- home and lists ----

    static JsonElement modules(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject m : r.store.list("modules")) {
            List<String> ids = new ArrayList<>();
            m.getAsJsonArray("appids").forEach(e -> ids.add(e.getAsString()));
            out.add(o("title", m.get("title"), "bannerimg", m.get("bannerimg"), "appinfos", Store.arr(r.store.games(ids))));
        }
        return out;
    }

    static JsonElement classes(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : r.store.list("classes")) if (c.getAsJsonArray("type").contains(new JsonPrimitive(r.num("type", 0)))) out.add(c);
        return out;
    }

    static List<JsonObject> search(Store s, String keyword) {
        if (keyword.isBlank()) throw Req.refuse("请输入搜索内容");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : s.list("games")) {
            String text = g.get("appname").getAsString() + g.get("classname").getAsString() + g.get("secondclassname").getAsString() + g.get("taglist");
            if (text.toLowerCase().contains(keyword.toLowerCase().trim())) out.add(g);
        }
        return out;
    }

    /** 10015: games grouped by open day; iswarm=1 the coming ones (to subscribe) as today/tomorrow/after, else those opened in the last week as today/before. */
    static JsonElement warmApps(Req r) {
        boolean coming = r.num("iswarm", 0) == 1;
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        List<JsonObject> games = byOpenTime(r.store.list("games"));
        if (coming) java.util.Collections.reverse(games);
        if (coming) games = warm(games, r.optUser());
        for (JsonObject g : games) {
            int days = g.get("opendays").getAsInt();
            String key = days == 0 ? "today" : coming ? (days == 1 ? "tomorrow" : "after") : "before";
            if (coming ? days >= 0 : days <= 0 && days > -7) groups.computeIfAbsent(key, k -> new JsonArray()).add(g);
        }
        JsonObject out = new JsonObject();
        groups.forEach(out::add);
        return out;
    }

    /** Copies of the games as rows of coming games: iswarm 1 while not open yet (the row's button subscribes), isorder 1 when u subscribed. */
    static List<JsonObject> warm(List<JsonObject> games, Store.User u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : games) {
            JsonObject c = g.deepCopy();
            c.addProperty("iswarm", g.get("opendays").getAsInt() > 0 ? 1 : 0);
            c.addProperty("isorder", u != null && u.subscribes.contains(g.get("appid").getAsString()) ? 1 : 0);
            out.add(c);
        }
        return out;
    }

    static JsonElement discounts(Req r) {
        List<JsonObject> games = new ArrayList<>();
        for (JsonObject g : r.store.list("games")) if (g.get("discountshow").getAsInt() == 1) games.add(g);
        games.sort(Comparator.comparingDouble(g -> g.get("discount").getAsDouble()));
        JsonObject page = page(games, r);
        page.addProperty("endtime", (r.store.started / Store.DAY + 3) * Store.DAY / 1000);
        return page;
    }

    static JsonElement gameBanner(Req r) {
        JsonObject b = r.store.seed.getAsJsonObject("gamebanner");
        String classid = b.get("classid").getAsString();
        return o("title", b.get("title"), "classid", classid, "list", Store.arr(filter(r.store, "classid", classid)));
    }

    /** 10103: typeid 1 hot, 2 new, 3 all by category; or one class (classid) sorted by sort (1 hot, 2/3 new). */
    static List<JsonObject> typed(Req r) {
        Store s = r.store;
        String classid = r.str("classid");
        int sort = r.num("sort", 1);
        if (!classid.isEmpty()) return sort != 1 ? byOpenTime(filter(s, "classid", classid)) : byOnline(filter(s, "classid", classid));
        int type = r.num("typeid", r.num("typeId", 3));
        if (type == 1) return byOnline(filter(s, "hot", "1"));
        if (type == 2) return byOpenTime(s.list("games"));
        List<JsonObject> all = s.list("games");
        all.sort(Comparator.comparing(g -> g.get("classid").getAsString()));
        return all;
    }

    /** 10101: a game's detail; its app carries iswarm/isorder as the coming-game rows do (the button subscribes while not open). */
    static JsonElement detail(Req r) {
        JsonObject g = r.store.game(r.str("toappid"));
        String appid = g.get("appid").getAsString();
        JsonArray photos = new JsonArray();
        if (!g.get("videourl").getAsString().isEmpty())
            photos.add(o("type", 2, "imgurl", g.get("videothumbnail"), "videourl", g.get("videourl"), "w", 90, "h", 160));
        for (int i = 0; i < 3; i++) photos.add(o("type", 0, "imgurl", r.store.base + "files/shot.png", "videourl", "", "w", 90, "h", 160));
        JsonArray activities = new JsonArray();
        for (JsonObject a : filter(r.store, "activities", "appid", appid))
            activities.add(o("title", a.get("title"), "url", a.get("url"), "createtime", Store.day(r.store.started)));
        JsonArray servers = new JsonArray(), related = new JsonArray();
        for (JsonElement name : g.getAsJsonArray("servers"))
            servers.add(o("servername", name, "opentime", g.get("opentime").getAsString() + " " + g.get("openhour").getAsString()));
        for (JsonObject o : filter(r.store, "classid", g.get("classid").getAsString())) if (o != g) related.add(o);
        Store.User u = r.optUser();
        return o("app", warm(List.of(g), u).get(0), "photolist", photos, "activitylist", activities, "list", servers, "relatelist", related,
                "isfavor", u != null && u.favors.contains(appid) ? 1 : 0, "isorder", u != null && u.subscribes.contains(appid) ? 1 : 0);
    }

    /** 10102: type 1 download (answers the APK url, counts it, marks it played), type 2 subscribe toggle for coming games. */
    static JsonElement download(Req r) {
        JsonObject g = r.store.game(r.str("toappid"));
        String appid = g.get("appid").getAsString();
        if (r.num("type", 1) == 2) return toggle(r, r.user().subscribes, !r.user().subscribes.contains(appid), "预约成功", "已取消预约");
        if (g.get("opendays").getAsInt() > 0) throw Req.refuse("游戏尚未开服，请先预约");
        r.store.downloads.merge(appid, 1, Integer::sum);
        Store.User u = r.optUser();
        if (u != null) u.played.add(appid);
        r.msg("开始下载");
        return g.get("downloadurl");
    }

    static JsonElement tags(Req r) {
        JsonObject g = r.store.game(r.str("toappid"));
        StringBuilder tags = new StringBuilder();
        for (JsonElement t : g.getAsJsonArray("taglist")) tags.append(tags.length() > 0 ? " " : "").append(t.getAsJsonObject().get("tag").getAsString());
        r.msg(g.get("gameintroduction").getAsString());
        return new JsonPrimitive(tags.toString());
    }

    // ---- mine, recommend, messages, red dots ----

    static JsonElement mine(Req r) {
        Store.User u = r.user();
        return o("userinfo", u.info(), "myservicelist", r.store.seed.get("myservices"), "couponnum", u.coupons.size(),
                "favoritenum", u.favors.size(), "giftnum", u.gifts.size(), "warmnum", u.subscribes.size(), "coin", u.coin);
    }

    /** 10507: the next limit games the user hasn't played, by players; each call goes on from where the last ended, round the list. */
    static JsonElement recommend(Req r) {
        Store.User u = r.optUser();
        List<JsonObject> unplayed = new ArrayList<>();
        for (JsonObject g : byOnline(r.store.list("games")))
            if (u == null || !u.played.contains(g.get("appid").getAsString())) unplayed.add(g);
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < Math.min(r.num("limit", 6), unplayed.size()); i++) out.add(unplayed.get((r.store.recommendFrom + i) % unplayed.size()));
        r.store.recommendFrom = unplayed.isEmpty() ? 0 : (r.store.recommendFrom + out.size()) % unplayed.size();
        return page(out, r);
    }

    static List<JsonObject> messages(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : timed(filter(r.store, "messages", "optype", String.valueOf(r.num("optype", 0))), r.store.started)) out.add(e.getAsJsonObject());
        out.sort(Comparator.comparingLong((JsonObject m) -> m.get("time").getAsLong()).reversed());
        return out;
    }

    /** Unix seconds from a time the app sends (seconds or milliseconds); 0 when absent. */
    static long seconds(String time) {
        long t = Long.parseLong("0" + time.replaceAll("\\D", ""));
        return t > 100000000000L ? t / 1000 : t;
    }

    /** 502: state 1 when a system message is newer than stime, with the newest one's title and time (seconds). */
    static JsonElement messageState(Req r) {
        List<JsonObject> list = messages(r);
        if (list.isEmpty()) return o("state", 0, "time", 0, "title", "");
        JsonObject newest = list.get(0);
        long stime = seconds(r.str("stime"));
        return o("state", newest.get("time").getAsLong() > stime ? 1 : 0, "time", newest.get("time"), "title", newest.get("title"));
    }

    /** 10013: red dots (modid 8 system messages, 9 comment replies, 7 the mine tab's messages entry = both) with unread counts after the times the app sends. */
    static JsonElement redDots(Req r) {
        long stime = seconds(r.str("stime"));
        int unread = 0;
        for (JsonObject m : messages(r)) if (m.get("time").getAsLong() > stime) unread++;
        Store.User u = r.optUser();
        List<JsonObject> replyMsgs = u == null ? List.of() : mine(r.store.commentMsgs, u);
        int replies = 0;
        long lastId = Long.parseLong("0" + r.str("commentlastid").replaceAll("\\D", ""));
        for (JsonObject m : replyMsgs) if (m.get("id").getAsLong() > lastId) replies++;
        int notices = r.store.list("messages").size();
        JsonArray out = new JsonArray();
        out.add(o("modid", 7, "state", unread + replies > 0 ? 1 : 0, "unreadnum", unread + replies, "version", notices + replyMsgs.size()));
        out.add(o("modid", 8, "state", unread > 0 ? 1 : 0, "unreadnum", unread, "version", notices));
        out.add(o("modid", 9, "state", replies > 0 ? 1 : 0, "unreadnum", replies, "version", replyMsgs.size()));
        return out;
    }

    // ---- comments ----

    static List<JsonObject> comments(Req r) {
        String appid = r.store.game(r.str("toappid")).get("appid").getAsString();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : r.store.comments) if (c.get("appid").getAsString().equals(appid) && c.get("tocommentid").getAsString().isEmpty()) out.add(view(c, r));
        Comparator<JsonObject> newest = Comparator.comparingInt((JsonObject c) -> c.get("commentid").getAsInt()).reversed();
        out.sort(r.num("sort", 1) == 1 ? Comparator.comparingInt((JsonObject c) -> c.get("praisenum").getAsInt()).reversed().thenComparing(newest) : newest);
        return out;
    }

    /** A stored comment as CommentInfo, with ispraise for the asking user. */
    static JsonObject view(JsonObject c, Req r) {
        JsonObject v = c.deepCopy();
        Store.User u = r.optUser();
        v.addProperty("ispraise", u != null && u.praised.contains(c.get("commentid").getAsString()) ? 1 : 0);
        return v;
    }

    static JsonObject comment(Store s, String id) {
        for (JsonObject c : s.comments) if (c.get("commentid").getAsString().equals(id)) return c;
        throw Req.refuse("评论不存在");
    }

    static JsonElement submitComment(Req r) {
        Store.User u = r.user();
        String content = r.need("content", "评论内容");
        if (content.length() < 5) throw Req.refuse("评论至少 5 个字");
        String toId = r.str("tocommentid");
        JsonObject target = toId.isEmpty() || toId.equals("0") ? null : comment(r.store, toId);
        JsonObject g = r.store.game(target != null ? target.get("appid").getAsString() : r.str("toappid"));
        String id = r.store.id();
        JsonObject c = o("commentid", id, "appid", g.get("appid"), "tocommentid", target == null ? "" : toId, "content", content,
                "createtime", Store.time(System.currentTimeMillis()), "imagelist", Cmds.strings(r.str("images")), "isgreat", 0,
                "praisenum", 0, "userinfo", o("userid", u.userid, "username", u.username, "nickname", u.nickname, "userheadurl", u.headurl),
                "appinfo", o("appid", g.get("appid"), "appname", g.get("appname"), "icon", g.get("icon")), "owner", u.userid);
        r.store.comments.add(c);
        // stored newest first, the order 10506 sends them in
        if (target != null && !target.get("owner").getAsString().equals(u.userid))
            r.store.commentMsgs.add(0, o("id", Integer.parseInt(id), "type", 1, "content", target.get("content"), "replycontent", content,
                    "createtime", c.get("createtime"), "userinfo", c.get("userinfo"), "appinfo", c.get("appinfo"),
                    "jumpinfo", o("type", 302, "dataid", toId, "title", "我的评论"), "owner", target.get("owner")));
        r.msg(target == null ? "评论成功" : "回复成功");
        return new JsonPrimitive(id);
    }

    static JsonElement praise(Req r) {
        Store.User u = r.user();
        JsonObject c = comment(r.store, r.str("id"));
        if (!u.praised.add(c.get("commentid").getAsString())) throw Req.refuse("已经赞过了");
        c.addProperty("praisenum", c.get("praisenum").getAsInt() + 1);
        r.msg("点赞成功");
        return c.get("praisenum");
    }

    /** 10206: the replies to a comment, with the comment itself in data.comment. */
    static JsonElement commentDetail(Req r) {
        JsonObject c = comment(r.store, r.str("id"));
        List<JsonObject> replies = new ArrayList<>();
        for (JsonObject o : r.store.comments) if (o.get("tocommentid").getAsString().equals(c.get("commentid").getAsString())) replies.add(view(o, r));
        JsonObject page = page(replies, r);
        page.add("comment", view(c, r));
        return page;
    }
}

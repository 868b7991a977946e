// Part of the backend stand-in (see BackendServer): gifts, coupons, goods trading, welfare/rebate applications, orders and coins.
// Orders are created and never paid: no billing is rebuilt, so 202 always answers state 0.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.ContentCmds.filter;
import static backend.Store.o;
import static backend.Store.page;

class ShopCmds {
    static JsonElement dispatch(Req r) {
        Store s = r.store;
        return switch (r.cmd) {
            case 10301 -> page(gifts(r, filter(s, "gifts", "appid", r.str("toappid"))), r);
            case 10302 -> claimGift(r);
            case 10303 -> page(gifts(r, myGifts(r)), r);
            case 10701, 10704 -> coupons(r);
            case 10702 -> claimCoupon(r);
            case 10703 -> page(myCoupons(r), r);
            case 10705 -> new JsonPrimitive(r.store.base + "files/coupon.png?id=" + coupon(s, r.num("id", 0)).get("couponid"));
            case 10706 -> coupon(s, r.num("id", 0)).get("desc1");
            case 10401 -> page(market(r), r);
            case 10402 -> goodsView(s, goods(s, r.num("id", 0)));
            case 10403 -> submitGoods(r);
            case 10404 -> buySell(r);
            case 10405 -> page(onSale(s, r.str("toappid")), r);
            case 10508 -> page(sellRoles(r), r);
            case 10601 -> welfareList(r);
            case 10602 -> r.str("configid").isEmpty() ? applyRebate(r) : r.str("checkFanli").equals("1") ? match(r) : applyWelfare(r);
            case 10603 -> history(r);
            case 10604 -> welfareDetail(r);
            case 10605 -> page(filter(s, "roles", "appid", r.str("toappid")), r);
            case 10606 -> page(applyDates(r), r);
            case 10607 -> multiDates(r);
            case 10019 -> reportDiscount(r);
            case 201 -> createOrder(r);
            case 202 -> orderState(r);
            case 203 -> coinPay(r);
            case 207 -> page(payRecords(r), r);
            case 851 -> pendingOrders(r);
            case 10509 -> page(r.user().coinLog, r);
            case 10510 -> page(bindCoins(r), r);
            case 10511 -> page(r.user().consumes, r);
            default -> throw Req.refuse("未知的请求 " + r.cmd);
        };
    }

    // ---- gifts: each user claims a gift once and gets one of its codes ----

    static int claimed(Store s, String giftId) {
        int n = 0;
        for (Store.User u : s.users.values()) if (u.gifts.containsKey(giftId)) n++;
        return n;
    }

    static List<JsonObject> gifts(Req r, List<JsonObject> gifts) {
        Store.User u = r.optUser();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : gifts) {
            String id = g.get("id").getAsString();
            JsonObject game = r.store.game(g.get("appid").getAsString());
            int count = g.getAsJsonArray("codes").size(), remain = count - claimed(r.store, id);
            String code = u == null ? null : u.gifts.get(id);
            JsonObject v = g.deepCopy();
            v.remove("codes");
            v.add("appname", game.get("appname"));
            v.add("iconurl", game.get("icon"));
            v.addProperty("count", count);
            v.addProperty("remain", remain);
            v.addProperty("expiretime", Store.day(r.store.started + 30 * Store.DAY));
            v.addProperty("state", code != null ? 2 : remain > 0 ? 1 : 3);
            v.addProperty("giftcode", code == null ? "" : code);
            out.add(v);
        }
        return out;
    }

    static List<JsonObject> myGifts(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : r.user().gifts.keySet()) out.addAll(filter(r.store, "gifts", "id", id));
        return out;
    }

    static JsonElement claimGift(Req r) {
        Store.User u = r.user();
        List<JsonObject> found = filter(r.store, "gifts", "id", r.str("id"));
        if (found.isEmpty()) throw Req.refuse("礼包不存在");
        JsonObject gift = found.get(0);
        String id = gift.get("id").getAsString();
        if (u.gifts.containsKey(id)) throw Req.refuse("您已领取过该礼包");
        JsonArray codes = gift.getAsJsonArray("codes");
        int used = claimed(r.store, id);
        if (used >= codes.size()) throw Req.refuse("礼包已领完");
        u.gifts.put(id, codes.get(used).getAsString());
        r.msg("领取成功");
        return gifts(r, found).get(0);
    }

    // ---- coupons ----

    static JsonObject coupon(Store s, int id) {
        for (JsonObject c : s.list("coupons")) if (c.get("couponid").getAsInt() == id) return c;
        throw Req.refuse("代金券不存在");
    }

    static JsonObject couponView(Req r, JsonObject c, Store.User u) {
        int id = c.get("couponid").getAsInt(), taken = 0;
        for (Store.User o : r.store.users.values()) if (o.coupons.containsKey(id)) taken++;
        Long claimedAt = u == null ? null : u.coupons.get(id);
        long end = (claimedAt == null ? System.currentTimeMillis() : claimedAt) + c.get("validdays").getAsLong() * Store.DAY;
        int left = c.get("totalnum").getAsInt() - taken;
        // As CouponAdapter2 reads them: 1 can be claimed, 2 claimed, 3 none left, 4 expired.
        int state = claimedAt == null ? (left > 0 ? 1 : 3) : end < System.currentTimeMillis() ? 4 : 2;
        JsonObject v = c.deepCopy();
        v.addProperty("leftnum", left);
        v.addProperty("leftdesc", "剩余 " + left + " 张");
        v.addProperty("endtime", Store.day(end));
        v.addProperty("state", state);
        v.addProperty("statedesc", new String[]{"立即领取", "已领取", "已领完", "已过期"}[state - 1]);
        v.add("jumpinfo", o("type", 201, "title", "游戏详情", "dataid", c.get("appid")));
        return v;
    }

    /** 10701: the coupons of a game (CommonListInfo); 10704: the same as GameCouponInfo {appid, list of Coupon2Info}. */
    static JsonElement coupons(Req r) {
        Store.User u = r.optUser();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : filter(r.store, "coupons", "appid", r.str("toappid"))) list.add(couponView(r, c, u));
        if (r.cmd == 10701) return page(list, r);
        JsonArray items = new JsonArray();
        for (JsonObject c : list)
            items.add(o("id", c.get("couponid").getAsString(), "couponname", c.get("couponname"), "money", c.get("money"),
                    "describe", c.get("moneyleveldesc").getAsString() + "，" + c.get("desc1").getAsString(), "time", c.get("endtime"), "state", c.get("state")));
        return o("appid", r.str("toappid"), "list", items);
    }

    static JsonElement claimCoupon(Req r) {
        Store.User u = r.user();
        JsonObject c = coupon(r.store, r.num("id", 0));
        JsonObject v = couponView(r, c, u);
        if (v.get("state").getAsInt() != 1) throw Req.refuse(v.get("state").getAsInt() == 3 ? "代金券已领完" : "您已领取过该代金券");
        u.coupons.put(c.get("couponid").getAsInt(), System.currentTimeMillis());
        r.msg("领取成功");
        return couponView(r, c, u);
    }

    /** 10703 type: 1 usable, 2 used (none: coupons are never spent here), 3 expired. */
    static List<JsonObject> myCoupons(Req r) {
        Store.User u = r.user();
        int type = r.num("type", 1);
        List<JsonObject> out = new ArrayList<>();
        for (int id : u.coupons.keySet()) {
            JsonObject v = couponView(r, coupon(r.store, id), u);
            if ((type == 1 && v.get("state").getAsInt() == 2) || (type == 3 && v.get("state").getAsInt() == 4)) out.add(v);
        }
        return out;
    }

    // ---- goods ----

    static JsonObject goods(Store s, int id) {
        for (JsonObject g : s.goods) if (g.get("id").getAsInt() == id) return g;
        throw Req.refuse("商品不存在");
    }

    static JsonObject goodsView(Store s, JsonObject g) {
        JsonObject game = s.game(g.get("appid").getAsString());
        JsonObject v = g.deepCopy();
        v.add("appinfo", game);
        v.add("appname", game.get("appname"));
        return v;
    }

    static List<JsonObject> onSale(Store s, String appid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : s.goods)
            if (g.get("state").getAsInt() == 1 && (appid.isEmpty() || g.get("appid").getAsString().equals(appid))) out.add(goodsView(s, g));
        return out;
    }

    /** 10401: goods on sale; keyword filter; sort 1 by cost-performance (the role's top-ups per yuan of price), 2 newest on sale
     *  first, 3 by price (order 1 ascending). */
    static List<JsonObject> market(Req r) {
        List<JsonObject> out = new ArrayList<>();
        String keyword = r.str("keyword").trim().toLowerCase();
        for (JsonObject g : onSale(r.store, ""))
            if ((g.get("goodstitle").getAsString() + g.get("appname").getAsString() + g.get("rolename").getAsString()).toLowerCase().contains(keyword)) out.add(g);
        int sort = r.num("sort", 1);
        Comparator<JsonObject> c = sort == 3 ? Comparator.comparingInt(g -> g.get("goodsprice").getAsInt())
                : sort == 2 ? Comparator.comparing((JsonObject g) -> g.get("checktime").getAsString()).reversed()
                : Comparator.comparingDouble((JsonObject g) -> g.get("paymoney").getAsDouble() / g.get("goodsprice").getAsInt()).reversed();
        out.sort(sort == 3 && r.num("order", 1) != 1 ? c.reversed() : c);
        return out;
    }

    static JsonElement submitGoods(Req r) {
        Store.User u = r.user();
        JsonObject game = r.store.game(r.str("toappid"));
        String title = r.need("goodstitle", "商品标题"), server = r.need("servername", "区服"), role = r.need("rolename", "角色名");
        int price = r.num("goodsprice", 0);
        if (title.length() < 6 || title.length() > 20) throw Req.refuse("标题为 6-20 个字");
        if (price < 6) throw Req.refuse("售价不能低于 6 元");
        if (u.phone.isEmpty()) throw Req.refuse("请先绑定手机号");
        r.store.checkSms(r.str("smscode"), u.phone);
        JsonObject g = o("id", Integer.parseInt(r.store.id()), "appid", game.get("appid"), "goodstitle", title, "goodsprice", price,
                "servername", server, "rolename", role, "altid", r.str("altid"), "detail", r.str("reason") + " " + r.str("remark"),
                "reason", r.str("reason"), "secretinfo", r.str("secretinfo"), "photolist", Cmds.strings(r.str("photolist")),
                "state", 0, "statedesc", "审核中", "isselfstate", 1, "checktime", "", "finishedtime", "",
                "owner", u.userid, "time", Store.time(System.currentTimeMillis()));
        r.store.goods.add(g);
        r.msg("提交成功，等待审核");
        return g.get("id");
    }

    /** 10404: {buylist, selllist}, each [{date, list of GoodsInfo}]: the goods the user ordered, and those put up for sale. */
    static JsonElement buySell(Req r) {
        Store.User u = r.user();
        java.util.Map<String, JsonArray> buy = new java.util.LinkedHashMap<>(), sell = new java.util.LinkedHashMap<>();
        for (JsonObject order : ContentCmds.mine(r.store.orders, u))
            if (order.has("goodsid")) {
                JsonObject g = goodsView(r.store, goods(r.store, order.get("goodsid").getAsInt()));
                g.addProperty("paymoney", order.get("money").getAsInt() * 100);
                g.addProperty("paytype", "未支付");
                buy.computeIfAbsent(order.get("time").getAsString().substring(0, 10), k -> new JsonArray()).add(g);
            }
        for (JsonObject g : ContentCmds.mine(r.store.goods, u))
            sell.computeIfAbsent(g.get("time").getAsString().substring(0, 10), k -> new JsonArray()).add(goodsView(r.store, g));
        return o("buylist", byDate(buy), "selllist", byDate(sell));
    }

    static JsonArray byDate(java.util.Map<String, JsonArray> groups) {
        JsonArray out = new JsonArray();
        groups.forEach((date, list) -> out.add(o("date", date, "list", list)));
        return out;
    }

    /** 10508: the user's sub-accounts that can be sold: one per game played (toappid narrows it); paymoney in fen. */
    static List<JsonObject> sellRoles(Req r) {
        Store.User u = r.user();
        List<JsonObject> out = new ArrayList<>();
        for (String appid : u.played) {
            if (!r.str("toappid").isEmpty() && !r.str("toappid").equals(appid)) continue;
            int paid = 0;
            for (JsonObject c : u.consumes) if (c.get("appid").getAsString().equals(appid)) paid += (int) Math.round(c.get("money").getAsDouble() * 100);
            out.add(o("altid", u.userid + "-" + appid, "appid", appid, "appinfo", r.store.game(appid), "nickname", u.nickname, "paymoney", paid));
        }
        return out;
    }

    // ---- welfare and rebates ----

    static JsonObject config(Store s, String id) {
        List<JsonObject> found = filter(s, "welfare", "id", id);
        if (found.isEmpty()) throw Req.refuse("活动不存在");
        return found.get(0);
    }

    /** 10601: a game's welfare configs (GameWelfareInfo) with toappid, else (logged in) all of them as RebateInfo; plus tips and notice. */
    static JsonElement welfareList(Req r) {
        Store s = r.store;
        if (r.str("toappid").isEmpty()) r.user(); // the user's rebate list needs a log-in
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject w : r.str("toappid").isEmpty() ? s.list("welfare") : filter(s, "welfare", "appid", r.str("toappid"))) {
            JsonObject game = s.game(w.get("appid").getAsString());
            list.add(o("id", w.get("id"), "fanliname", w.get("fanliname"), "fanlitxt", w.get("fanlitxt"), "appid", w.get("appid"),
                    "appname", game.get("appname"), "app", game, "text", w.get("fanlitxt"), "detail", w.get("remark"),
                    "date", Integer.parseInt(Store.day(s.started - Store.DAY).replace("-", "")), "updatetime", Store.day(s.started),
                    "paytime", s.started / 1000));
        }
        JsonObject page = page(list, r);
        page.add("tips", s.seed.get("rebatetips"));
        page.add("notice", s.seed.get("rebatenotice"));
        return page;
    }

    static JsonObject record(Req r, JsonObject game, String date) {
        return o("id", r.store.id(), "appid", game.get("appid"), "appname", game.get("appname"), "servername", r.need("servername", "区服"),
                "rolename", r.need("rolename", "角色名"), "role", r.need("role", "角色 ID"), "remark", r.str("remark"), "innerremark", "",
                "rechargeymd", date, "inserttime", Store.time(System.currentTimeMillis()), "money", 0, "state", 0, "statedesc", "审核中");
    }

    static void checkTwice(List<JsonObject> done, JsonObject rec, String key, String value) {
        for (JsonObject d : done)
            if (d.get(key).getAsString().equals(value) && d.get("role").equals(rec.get("role")) && d.get("rechargeymd").equals(rec.get("rechargeymd")))
                throw Req.refuse("该角色当天已申请过");
    }

    static JsonElement applyRebate(Req r) {
        Store.User u = r.user();
        JsonObject rec = record(r, r.store.game(r.str("toappid")), r.need("date", "充值日期"));
        checkTwice(u.rebates, rec, "appid", rec.get("appid").getAsString());
        u.rebates.add(rec);
        return new JsonPrimitive(r.msg("申请已提交，请等待审核").message);
    }

    static JsonElement applyWelfare(Req r) {
        Store.User u = r.user();
        JsonObject w = config(r.store, r.str("configid"));
        JsonObject rec = record(r, r.store.game(w.get("appid").getAsString()), r.need("date", "充值日期"));
        rec.add("configid", w.get("id"));
        checkTwice(u.welfareApplies, rec, "configid", w.get("id").getAsString());
        u.welfareApplies.add(rec);
        u.rebates.add(rec);
        return new JsonPrimitive(r.msg("申请已提交，请等待审核").message);
    }

    /** 10602 with checkFanli=1: which reward the config gives for that date and recharge type. */
    static JsonElement match(Req r) {
        JsonObject w = config(r.store, r.str("configid"));
        JsonObject first = w.getAsJsonArray("fanlilist").get(0).getAsJsonObject();
        return o("match", r.need("date", "充值日期") + " 充值满 " + first.get("money").getAsString() + " 元：" + first.get("content").getAsString());
    }

    static JsonElement history(Req r) {
        List<JsonObject> list = new ArrayList<>(r.user().rebates);
        java.util.Collections.reverse(list);
        JsonObject page = page(list, r);
        page.add("tips", r.store.seed.get("rebatetips"));
        return page;
    }

    static JsonElement welfareDetail(Req r) {
        JsonObject w = config(r.store, r.str("configid")).deepCopy();
        Store.User u = r.optUser();
        int applied = 0;
        if (u != null) for (JsonObject a : u.welfareApplies) if (a.get("configid").equals(w.get("id"))) applied++;
        w.add("app", r.store.game(w.get("appid").getAsString()));
        w.addProperty("starttime", Store.day(r.store.started - 7 * Store.DAY));
        w.addProperty("endtime", Store.day(r.store.started + 30 * Store.DAY));
        w.addProperty("apply", applied < 7 ? "1" : "0");   // "1" = can apply: a day of the last week is still free
        return w;
    }

    /** 10606: the last seven days, state 1 where the user already applied for that day, -1 where the user still can. */
    static List<JsonObject> applyDates(Req r) {
        JsonObject w = config(r.store, r.str("configid"));
        Store.User u = r.optUser();
        List<JsonObject> out = new ArrayList<>();
        for (int i = 1; i <= 7; i++) {
            String day = Store.day(System.currentTimeMillis() - i * Store.DAY);
            boolean done = false;
            if (u != null) for (JsonObject a : u.welfareApplies) done |= a.get("configid").equals(w.get("id")) && a.get("rechargeymd").getAsString().equals(day);
            out.add(o("value", day, "insertymd", day, "state", done ? 1 : -1, "title", day, "starttime", day,
                    "matchcontent", "单日充值满 " + w.get("rechargemoney").getAsString() + " 元"));
        }
        return out;
    }

    static JsonElement multiDates(Req r) {
        JsonArray out = new JsonArray();
        int span = r.num("recharge_type", 1) == 2 ? 7 : 1;
        for (int i = 0; i < 4; i++) {
            long start = System.currentTimeMillis() - (i + 1) * span * Store.DAY;
            out.add(o("title", Store.day(start) + (span > 1 ? " 至 " + Store.day(start + (span - 1) * Store.DAY) : ""), "starttime", Store.day(start)));
        }
        return out;
    }

    static JsonElement reportDiscount(Req r) {
        Store.User u = r.user();
        JsonObject game = r.store.game(r.str("toappid"));
        List<String> photos = Cmds.strings(r.str("photolist"));
        if (photos.isEmpty() && r.str("url").isEmpty()) throw Req.refuse("请上传截图");
        r.store.feedback.add(o("kind", "discount", "appid", game.get("appid"), "url", r.str("url"), "photolist", photos, "userid", u.userid));
        return new JsonPrimitive(r.msg("提交成功").message);
    }

    // ---- orders and coins ----

    /** 201: creates an order (money, paytype, optional goodsid/appid); it stays unpaid. The pay ways the app offers
     *  (32 Alipay, 33 WeChat) are served by the Alipay SDK (2) and the tengtren SDK (24); other types are kept. */
    static JsonElement createOrder(Req r) {
        Store.User u = r.user();
        int money = r.num("money", 0) / 100, payType = r.num("paytype", 0);   // the app sends fen; orders keep yuan
        payType = payType == 32 ? 2 : payType == 33 ? 24 : payType;
        if (r.num("goodsid", 0) > 0) {
            JsonObject g = goods(r.store, r.num("goodsid", 0));
            if (g.get("state").getAsInt() != 1) throw Req.refuse("商品已下架");
            money = g.get("goodsprice").getAsInt();
        }
        if (money <= 0) throw Req.refuse("金额错误");
        String id = "LO" + System.currentTimeMillis() + r.store.id();
        JsonObject order = o("orderid", id, "money", money, "paytype", payType, "state", 0, "owner", u.userid, "appid", r.str("appid"),
                "time", Store.time(System.currentTimeMillis()), "paydata", Store.GSON.toJson(payData(r.store, id, money, payType)));
        if (r.num("goodsid", 0) > 0) order.addProperty("goodsid", r.num("goodsid", 0));
        r.store.orders.add(order);
        return o("orderid", id, "paytype", payType, "paydata", order.get("paydata"), "money", money);
    }

    /** What each pay SDK reads from an order's paydata: web pay (201) html, tengtren (23/24) order_no/pay_data/resp_pay_type,
     *  the WeChat plugin (16/20) plugpackage/plugurl/plugcode, WeChat H5 (21) mweb_url/host. */
    static JsonObject payData(Store s, String id, int money, int payType) {
        JsonObject d = o("orderid", id, "money", money, "html", "<html><body>本地服务器不提供支付</body></html>", "url", s.base + "web/about.html");
        if (payType == 23 || payType == 24) {
            d.addProperty("order_no", id);
            d.addProperty("pay_data", "local");
            d.addProperty("resp_pay_type", String.valueOf(payType));
        } else if (payType == 16 || payType == 20) {
            d.addProperty("plugpackage", "com.ixtero.wxplugin");
            d.addProperty("plugurl", s.base + "files/wxplugin.apk");
            d.addProperty("plugcode", 1);
        } else if (payType == 21) {
            d.addProperty("mweb_url", s.base + "web/about.html");
            d.addProperty("host", s.base);
        }
        return d;
    }

    static JsonObject order(Store s, String id) {
        for (JsonObject o : s.orders) if (o.get("orderid").getAsString().equals(id)) return o;
        throw Req.refuse("订单不存在");
    }

    static JsonElement orderState(Req r) {
        JsonObject order = order(r.store, r.str("orderid"));
        r.msg("订单未支付");
        return o("state", order.get("state"), "money", order.get("money"), "timestring", order.get("time"));
    }

    /** 203: pays from the coin balance (money in fen, one coin a yuan); refused when it is too small. */
    static JsonElement coinPay(Req r) {
        Store.User u = r.user();
        double money;
        try {
            money = Double.parseDouble(r.str("money")) / 100;
        } catch (NumberFormatException e) {
            throw Req.refuse("金额错误");
        }
        if (money <= 0) throw Req.refuse("金额错误");
        if (u.coin < money) throw Req.refuse("平台币余额不足");
        u.coin -= money;
        String id = "LC" + System.currentTimeMillis() + r.store.id();
        u.consumes.add(o("orderid", id, "appid", r.str("appid"), "appname", r.str("servername").isEmpty() ? r.str("appid") : r.str("servername"),
                "money", money, "moneyorder", String.valueOf(money), "paytype", "平台币", "state", "支付成功",
                "time", Store.time(System.currentTimeMillis()), "apporderid", r.str("apporderid")));
        r.msg("支付成功");
        return o("orderid", id, "coin", u.coin);
    }

    static List<JsonObject> payRecords(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : ContentCmds.mine(r.store.orders, r.user()))
            out.add(o("orderid", o.get("orderid"), "money", o.get("money"), "paytypedesc", "支付方式 " + o.get("paytype").getAsString(),
                    "targetdesc", o.has("goodsid") ? "购买商品" : "充值", "timestr", o.get("time"), "tip", "未支付"));
        java.util.Collections.reverse(out);
        return out;
    }

    /** 851: the user's paid orders not yet reported, each once (OrderInfo list, money in fen), for the report replay.
     *  Paid here are the coin payments (203) and any order whose state is 1; 201's orders stay unpaid. */
    static JsonElement pendingOrders(Req r) {
        JsonArray out = new JsonArray();
        Store.User u = r.optUser();
        if (u == null) return out;
        List<JsonObject> paid = new ArrayList<>(u.consumes);
        for (JsonObject o : ContentCmds.mine(r.store.orders, u)) if (o.get("state").getAsInt() == 1) paid.add(o);
        for (JsonObject o : paid)
            if (u.reportedOrders.add(o.get("orderid").getAsString()))
                out.add(o("orderid", o.get("orderid"), "money", Math.round(o.get("money").getAsDouble() * 100), "paytype", o.get("paytype")));
        return out;
    }

    /** 10510: bound coins per game played (none are ever granted here, so totals are 0). */
    static List<JsonObject> bindCoins(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (String appid : r.user().played)
            out.add(o("appname", r.store.game(appid).get("appname"), "totalbindcoin", "0", "list", new JsonArray()));
        return out;
    }
}

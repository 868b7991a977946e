// Part of the backend stand-in (see BackendServer): the cmd dispatcher and the account, config and misc cmds.
// Each reply is computed from the request and the Store. Lists/comments: ContentCmds; gifts/coupons/goods/welfare/pay: ShopCmds.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import static backend.Store.o;

class Cmds {
    static JsonElement dispatch(Req r) {
        return switch (r.cmd) {
            // accounts
            case 105 -> sendSms(r);
            case 104 -> register(r);
            case 102 -> loginByPassword(r);
            case 101 -> loginByPhone(r);
            case 103 -> loginByToken(r);
            case 106 -> modifyPassword(r);
            case 108 -> resetPassword(r);
            case 109 -> rebindPhone(r);
            case 111 -> bindPhone(r);
            case 112 -> queryIdentity(r);
            case 113 -> submitIdentity(r);
            case 115 -> nickname(r);
            case 116 -> avatar(r);
            case 117 -> r.user().info();
            case 128 -> cancelAccount(r);
            case 208 -> userStatus(r);
            case 401 -> thirdLogin(r);
            // config and misc
            case 802 -> status(r);
            case 10010 -> config(r);
            case 10009 -> r.store.seed.get("serviceurl");
            case 10008 -> r.store.seed.get("ad");
            case 1001 -> update(r);
            case 10013 -> ContentCmds.redDots(r);
            case 809 -> report(r, "share");
            case 850 -> report(r, "event");
            case 10012 -> report(r, "error");
            case 10011 -> feedback(r);
            case 10014 -> upload(r);
            // lists, home, games, comments, messages
            case 10001, 10002, 10003, 10004, 10005, 10015, 10016, 10017, 10018, 10021, 10022, 10101, 10102, 10103, 10105, 10106,
                    10107, 10110, 10111, 10112, 10113, 10116, 10114, 90210, 10501, 10502, 10503, 10504, 10507, 501, 502, 806,
                    10201, 10202, 10204, 10205, 10206, 10506 -> ContentCmds.dispatch(r);
            // gifts, coupons, goods, welfare/rebate, pay
            default -> ShopCmds.dispatch(r);
        };
    }

    // ---- accounts ----

    static JsonElement sendSms(Req r) {
        String phone = r.need("phone", "手机号");
        if (!phone.matches("1\\d{10}")) throw Req.refuse("手机号格式不正确");
        Store.User owner = r.store.byPhone(phone);
        int type = r.num("type", 1);
        if (type == 4 && owner != null) throw Req.refuse("该手机号已绑定其他账号");
        if (type == 2 && owner == null) throw Req.refuse("该手机号未绑定账号");
        r.store.issueSms(phone);
        return new JsonPrimitive(r.msg("验证码已发送").message);
    }

    static JsonElement register(Req r) {
        String username = r.need("username", "用户名"), password = r.dec("password");
        if (!username.matches("[A-Za-z0-9_]{4,16}")) throw Req.refuse("用户名为 4-16 位字母、数字或下划线");
        if (password.length() < 6) throw Req.refuse("密码至少 6 位");
        if (r.store.users.containsKey(username)) throw Req.refuse("用户名已存在");
        r.msg("注册成功");
        return registered(r.store.register(username, password).info());
    }

    /** The reply of a request that made the account: logintype 1 (the app then reports a registration). */
    static JsonObject registered(JsonObject info) {
        info.addProperty("logintype", 1);
        return info;
    }

    static JsonElement loginByPassword(Req r) {
        Store.User u = r.store.users.get(r.str("username"));
        if (u == null || !u.password.equals(r.dec("password"))) throw Req.refuse("用户名或密码错误");
        r.store.newToken(u);
        return u.info();
    }

    static JsonElement loginByPhone(Req r) {
        String phone = r.need("phone", "手机号");
        r.store.checkSms(r.str("smscode"), phone);
        Store.User u = r.store.byPhone(phone);
        boolean created = u == null;
        if (created) {
            String password = r.dec("password");
            u = r.store.register(phone, password.isEmpty() ? r.store.id() : password);
            u.phone = phone;
            u.ownPassword = !password.isEmpty();
        }
        r.store.newToken(u);
        return created ? registered(u.info()) : u.info();
    }

    static JsonElement loginByToken(Req r) {
        Store.User u = r.store.tokens.get(r.dec("token"));
        if (u == null || !u.username.equals(r.str("username"))) throw new Req.Refused(200011, "登录已过期，请重新登录");
        return u.info();
    }

    static JsonElement resetPassword(Req r) {
        String phone = r.need("phone", "手机号"), password = r.dec("password");
        Store.User u = r.store.byPhone(phone);
        if (u == null) throw Req.refuse("该手机号未绑定账号");
        if (password.length() < 6) throw Req.refuse("密码至少 6 位");
        r.store.checkSms(r.str("smscode"), phone);
        u.password = password;
        u.ownPassword = true;
        r.store.newToken(u);
        r.msg("密码修改成功");
        return u.info();
    }

    /** 106: change the password with the old one (username + token, oldpassword, password). */
    static JsonElement modifyPassword(Req r) {
        Store.User u = r.user();
        if (!u.password.equals(r.dec("oldpassword"))) throw Req.refuse("原密码错误");
        String password = r.dec("password");
        if (password.length() < 6) throw Req.refuse("密码至少 6 位");
        u.password = password;
        r.store.newToken(u);
        r.msg("密码修改成功");
        return u.info();
    }

    static JsonElement rebindPhone(Req r) {
        Store.User u = r.user();
        String phone = r.need("phone", "新手机号");
        if (r.store.byPhone(phone) != null) throw Req.refuse("该手机号已绑定其他账号");
        if (u.phone.isEmpty()) r.store.checkSms(r.str("smscode"), phone);
        else r.store.checkSms(r.str("smscode"), u.phone, phone);
        u.phone = phone;
        r.msg("换绑成功");
        return u.info();
    }

    static JsonElement bindPhone(Req r) {
        Store.User u = r.user();
        String phone = r.need("phone", "手机号");
        Store.User owner = r.store.byPhone(phone);
        if (owner != null && owner != u) throw Req.refuse("该手机号已绑定其他账号");
        r.store.checkSms(r.str("smscode"), phone);
        u.phone = phone;
        r.msg("绑定成功");
        return u.info();
    }

    static JsonElement queryIdentity(Req r) {
        Store.User u = r.user();
        if (u.idcard.isEmpty()) return o("state", 0, "name", "", "idcard", "", "tip", "未实名认证");
        return o("state", 1, "name", u.idname.charAt(0) + "*".repeat(u.idname.length() - 1),
                "idcard", u.idcard.substring(0, 4) + "**********" + u.idcard.substring(14), "tip", "已实名认证");
    }

    static JsonElement submitIdentity(Req r) {
        Store.User u = r.user();
        String name = r.need("name", "姓名"), idcard = r.need("idcard", "身份证号").toUpperCase();
        if (!idcard.matches("\\d{17}[\\dX]")) throw Req.refuse("身份证号格式不正确");
        if (!u.idcard.isEmpty()) throw Req.refuse("已实名认证");
        u.idname = name;
        u.idcard = idcard;
        r.msg("认证成功");
        return o("state", 1, "tip", "认证成功", "name", name, "idcard", idcard);
    }

    static JsonElement nickname(Req r) {
        Store.User u = r.user();
        String nickname = r.need("nickname", "昵称");
        if (nickname.length() > 16) throw Req.refuse("昵称最多 16 个字");
        u.nickname = nickname;
        return new JsonPrimitive(r.msg("更新成功").message);
    }

    /** 116: the avatar URL is the POST body (raw, or a form field). */
    static JsonElement avatar(Req r) {
        Store.User u = r.user();
        String url = r.body().trim();
        if (url.contains("=") && !url.startsWith("http")) url = BackendServer.parseQuery(url).values().stream().findFirst().orElse("");
        if (!url.startsWith("http")) throw Req.refuse("头像地址错误");
        u.headurl = url;
        return o("headurl", url);
    }

    static JsonElement cancelAccount(Req r) {
        Store.User u = r.user();
        r.store.users.remove(u.username);
        r.store.tokens.remove(u.token);
        return new JsonPrimitive(r.msg("账号已注销").message);
    }

    /** 208: {list (played app ids), isrebate, isvip}, read by the login presenters. */
    static JsonElement userStatus(Req r) {
        Store.User u = r.optUser();
        if (u == null) return o("list", "[]", "isrebate", 0, "isvip", 0);
        double paid = 0;
        for (JsonObject c : u.coinLog) paid += c.get("coin").getAsDouble();
        return o("list", Store.GSON.toJson(u.played), "isrebate", u.rebates.isEmpty() ? 0 : 1, "isvip", paid >= 100 ? 1 : 0);
    }

    static JsonElement thirdLogin(Req r) {
        Store.User u = r.store.users.get(r.str("username"));
        if (u == null) throw Req.refuse("账号不存在");
        return u.info();
    }

    // ---- config and misc ----

    static JsonElement config(Req r) {
        JsonObject config = r.store.seed.getAsJsonObject("config").deepCopy();
        config.add("recharge", r.store.seed.get("recharge"));
        config.addProperty("servertime", System.currentTimeMillis() / 1000);
        return config;
    }

    /** 802: server time plus the global config AppConfig2.saveConfig reads (brand, service, foleypopup, cancellationswitch). */
    static JsonElement status(Req r) {
        JsonObject config = r.store.seed.getAsJsonObject("config");
        JsonObject status = o("servertime", System.currentTimeMillis() / 1000, "serverdate", Store.time(System.currentTimeMillis()));
        for (String key : new String[] {"brand", "service", "foleypopup", "cancellationswitch"}) {
            if (config.has(key)) status.add(key, config.get(key).deepCopy());
        }
        return status;
    }

    /** 1001: the seed's version when newer than the app's appversioncode, else no data (up to date). */
    static JsonElement update(Req r) {
        JsonObject v = r.store.seed.getAsJsonObject("appversion");
        if (r.num("appversioncode", 0) >= v.get("versioncode").getAsInt()) {
            r.msg("当前已是最新版本");
            return JsonNull.INSTANCE;
        }
        return v;
    }

    /** 809 share report, 850 event report, 10012 error report: stored. */
    static JsonElement report(Req r, String kind) {
        JsonObject event = r.obj.deepCopy();
        event.addProperty("kind", kind);
        event.addProperty("time", Store.time(System.currentTimeMillis()));
        Store.User u = r.optUser();
        if (u != null) event.addProperty("userid", u.userid);
        (kind.equals("error") ? r.store.reports : r.store.events).add(event);
        return new JsonPrimitive(r.store.events.size() + r.store.reports.size());
    }

    static JsonElement feedback(Req r) {
        String content = r.need("content", "反馈内容");
        if (content.length() < 5) throw Req.refuse("反馈内容至少 5 个字");
        Store.User u = r.optUser();
        r.store.feedback.add(o("contact", r.str("contact"), "content", content, "imageurl", r.str("imageurl"),
                "userid", u == null ? "" : u.userid, "time", Store.time(System.currentTimeMillis())));
        return new JsonPrimitive(r.msg("提交成功，感谢您的反馈").message);
    }

    /** 10014: stores the POSTed file and answers its URL under /files/. */
    static JsonElement upload(Req r) {
        if (r.upload == null || r.upload.bytes.length == 0) throw Req.refuse("请选择图片");
        String name = "upload-" + r.store.id() + "." + r.upload.ext;
        r.store.uploads.put(name, r.upload.bytes);
        String url = r.store.base + "files/" + name;
        return o("url", url, "bigimageurl", url);
    }

    /** Parses a JSON array of strings sent as a string (photolist, imageurl); empty for none. */
    static List<String> strings(String json) {
        List<String> out = new ArrayList<>();
        if (json.trim().startsWith("[")) for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) out.add(e.getAsString());
        else if (!json.isBlank()) out.add(json);
        return out;
    }
}

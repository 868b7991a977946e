// Part of the backend stand-in (see BackendServer): one cmd object of a request batch, with the request's common query.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

class Req {
    /** A refused cmd: code 0 with a message, or 200011 when the login is unknown/expired. */
    static class Refused extends RuntimeException {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    final Store store;
    final int cmd;
    final JsonObject obj;
    final Map<String, String> query;
    final byte[] body;
    final BackendServer.Upload upload;
    String message = "ok";

    Req(Store store, JsonObject obj, Map<String, String> query, byte[] body, BackendServer.Upload upload) {
        this.store = store;
        this.obj = obj;
        this.query = query;
        this.body = body;
        this.upload = upload;
        this.cmd = obj.has("cmd") ? obj.get("cmd").getAsInt() : 0;
    }

    /** A cmd field, else the common query's value, else "". */
    String str(String key) {
        JsonElement e = obj.get(key);
        if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return query.getOrDefault(key, "");
    }

    int num(String key, int def) {
        try {
            return Integer.parseInt(str(key).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A Base64 field (password, smscode, token: CryptoUtils.encrypt). */
    String dec(String key) {
        return decode(str(key));
    }

    static String decode(String s) {
        try {
            return new String(Base64.getDecoder().decode(s.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    String need(String key, String what) {
        String v = str(key).trim();
        if (v.isEmpty()) throw refuse("请填写" + what);
        return v;
    }

    static Refused refuse(String message) {
        return new Refused(0, message);
    }

    Req msg(String message) {
        this.message = message;
        return this;
    }

    /** The logged-in user, from the cmd's token (or username + password/token), else the common query's token.
     *  A request with no token at all is refused plainly; an unknown token has expired (200011). */
    Store.User user() {
        Store.User u = optUser();
        if (u == null && str("token").isEmpty()) throw refuse("请先登录");
        if (u == null) throw new Refused(200011, "登录已过期，请重新登录");
        return u;
    }

    Store.User optUser() {
        if (obj.has("token")) {
            String token = dec("token");
            Store.User u = store.tokens.get(token);
            if (u != null) return u;
            u = store.users.get(str("username"));
            if (u != null && u.password.equals(token)) return u;
        }
        String token = query.get("token");
        return token == null ? null : store.tokens.get(decode(token));
    }

    String body() {
        return new String(body, StandardCharsets.UTF_8);
    }
}

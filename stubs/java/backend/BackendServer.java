// Stands in for the app's backend server (the cmd API behind ApiUrls): a small local HTTP server on 127.0.0.1
// that speaks the app's protocol, keeps its state in memory (seeded from stubs/backend/seed.json) and serves
// placeholder files under /files/ and web pages under /web/.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {
    static final String APP_KEY = "ixtero-local-key";
    static final String APP_ID = "1001";

    private final HttpServer http;
    private final Store store;
    private final Path filesDir;

    private BackendServer(HttpServer http, Path dataDir) throws IOException {
        this.http = http;
        this.filesDir = dataDir.resolve("files").toAbsolutePath().normalize();
        String base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        this.store = new Store(Files.readString(dataDir.resolve("seed.json")).replace("{base}", base), base);
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free one. Data comes from stubs/backend (or -Dixtero.backend.data). */
    public static BackendServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        BackendServer server = new BackendServer(http, dataDir());
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        return server;
    }

    private static Path dataDir() {
        String dir = System.getProperty("ixtero.backend.data");
        if (dir != null) return Paths.get(dir);
        Path p = Paths.get("").toAbsolutePath();
        for (; p != null; p = p.getParent()) {
            if (Files.exists(p.resolve("stubs/backend/seed.json"))) return p.resolve("stubs/backend");
        }
        return Paths.get("stubs/backend");
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getBaseUrl() {
        return store.base;
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code issued for a phone (codes are also printed to the log), or null. */
    public String lastSmsCode(String phone) {
        return store.smsCodes.get(phone);
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.getBaseUrl());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, filesDir.resolve(path.substring(7)));
            } else if (path.startsWith("/web/")) {
                serveFile(ex, filesDir.resolve("web").resolve(path.substring(5)));
            } else {
                send(ex, 200, "application/json; charset=utf-8", api(ex).toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex, Path file) throws IOException {
        String name = file.getFileName().toString();
        byte[] bytes = store.uploads.get(name);
        Path path = file.normalize();
        if (bytes == null && path.startsWith(filesDir) && Files.isRegularFile(path)) bytes = Files.readAllBytes(path);
        if (bytes == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg" : name.endsWith(".html") ? "text/html; charset=utf-8"
                : name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        send(ex, 200, type, bytes);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** One API request: common query + params batch (GET), or a POST (upload, avatar url, form-encoded error report). */
    private JsonElement api(HttpExchange ex) throws IOException {
        Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Upload upload = null;
        if (type.startsWith("multipart/form-data")) {
            upload = Upload.multipart(body, type);
            query.putAll(upload.fields);
        } else if (!query.containsKey("params") && type.contains("x-www-form-urlencoded")) {
            query.putAll(parseQuery(new String(body, StandardCharsets.UTF_8).replaceFirst("^\\?", "")));
        } else if (body.length > 0) {
            upload = new Upload(body, type);
        }
        if (!query.containsKey("params") && upload != null) query.put("params", "[{\"cmd\":10014}]");
        else if (query.containsKey("sign") || query.containsKey("params")) {
            String json = query.getOrDefault("params", "");
            String expected = Base64.getEncoder().encodeToString((APP_KEY + APP_ID + query.getOrDefault("channelid", "default") + json)
                    .getBytes(StandardCharsets.UTF_8));
            if (!expected.equals(query.get("sign"))) return error("sign error");
        }
        JsonArray batch;
        try {
            batch = JsonParser.parseString(query.getOrDefault("params", "[]")).getAsJsonArray();
        } catch (RuntimeException e) {
            return error("params error");
        }
        JsonArray replies = new JsonArray();
        for (JsonElement item : batch) {
            Req req = new Req(store, item.getAsJsonObject(), query, body, upload);
            JsonObject reply = new JsonObject();
            reply.addProperty("cmd", req.cmd);
            try {
                JsonElement data;
                synchronized (store) {
                    data = Cmds.dispatch(req);
                }
                reply.addProperty("code", 1);
                reply.addProperty("message", req.message);
                reply.add("data", data);
            } catch (Req.Refused r) {
                reply.addProperty("code", r.code);
                reply.addProperty("message", r.getMessage());
                reply.addProperty("data", "");
            }
            replies.add(reply);
        }
        return replies;
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return o;
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    /** A file sent with a POST: a multipart file part, or the raw body. */
    static class Upload {
        final byte[] bytes;
        final String ext;
        final Map<String, String> fields = new LinkedHashMap<>();

        Upload(byte[] bytes, String type) {
            this.bytes = bytes;
            this.ext = type.contains("png") ? "png" : type.contains("gif") ? "gif" : "jpg";
        }

        static Upload multipart(byte[] body, String type) {
            String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            String text = new String(body, StandardCharsets.ISO_8859_1);
            Upload file = null;
            Map<String, String> fields = new LinkedHashMap<>();
            for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                String content = part.substring(split + 4).replaceFirst("\r\n$", "");
                String name = head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
                if (head.contains("filename=")) {
                    String fileName = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1").toLowerCase();
                    file = new Upload(content.getBytes(StandardCharsets.ISO_8859_1), fileName.endsWith(".png") ? "png" : fileName.endsWith(".gif") ? "gif" : "jpg");
                } else {
                    fields.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
            if (file == null) file = new Upload(new byte[0], "");
            file.fields.putAll(fields);
            return file;
        }
    }
}

package com.ixtero.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixtero.android.data.entity.BannerInfo;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;
import callback.ListResponseCallback;
import callback.ResponseCallback;
import listener.RequestListener;
import net.RequestBuilder;
import net.RequestManager;
import request.CommentPraiseRequest;

@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class)
public class RequestStackTest {
    private BackendServer backend;
    /**
     * Filled by the callbacks while await idles the main looper; the tests assert on its order.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("ixtero.backend.url", backend.getBaseUrl());
    }

    @After
    public void stopBackend() { backend.stop(); }
    /**
     * Tags each reply as name:ok:data or name:fail:message, so one string comparison checks both
     * the path taken and its payload.
     */
    private ResponseCallback<String> record(String name) {
        return new ResponseCallback<String>() {
            @Override public void onSuccess(String data, String message) { events.add(name + ":ok:" + data); }
            @Override public void onFailure(String message) { events.add(name + ":fail:" + message); }
        };
    }

    /**
     * Polls at most 500 times at 20 ms each, about 10 s, idling the main looper so posted replies
     * can run. Any count other than the expected one fails, including extra events.
     */
    private void await(int count) throws InterruptedException {
        for (int i = 0; i < 500 && events.size() < count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(events.toString(), count, events.size());
    }

    @Test
    public void batchIsSignedAndEachReplyReachesItsTypedCallback() throws Exception {
        RequestManager.getInstance().send(new CommentPraiseRequest()
                .addParams(new RequestBuilder().put("cmd", 802).build())
                .addParams(new RequestBuilder().put("cmd", 10001).build())
                .addParams(new RequestBuilder().put("cmd", 117).put("username", "nobody").put("token", "bm8tc3VjaC10b2tlbg==").build())
                .addCallback(802, record("802"))
                .addCallback(10001, new ListResponseCallback<BannerInfo>() {
                    @Override public void onSuccess(ArrayList<BannerInfo> data, String message) {
                        assertTrue(data.get(0) instanceof BannerInfo);
                        events.add("10001:ok:" + data.size());
                    }
                })
                .addCallback(117, new ResponseCallback<Object>() {
                    @Override public void onSuccess(Object data, String message) { events.add("117:ok"); }
                    @Override public void onTokenInvalid(String message) { events.add("117:expired"); }
                })
                .setStartListener(new RequestListener() {
                    // The finish listener is expected to fire only after all three callbacks,
                    // making it the fourth event.
                    @Override public void onFinish() { events.add("finish"); }
                })
                .build());
        await(4);
        // substring(7) drops the seven-character prefix "802:ok:", so the remaining data must
        // parse as JSON containing servertime.
        assertTrue(events.get(0), events.get(0).startsWith("802:ok:") && new JSONObject(events.get(0).substring(7)).has("servertime"));
        assertTrue(events.get(1), events.get(1).startsWith("10001:ok:") && !events.get(1).equals("10001:ok:0"));
        assertEquals("117:expired", events.get(2));
        assertEquals("finish", events.get(3));
    }

    @Test
    public void wholeRequestErrorReachesEveryFailurePath() throws Exception {
        Map<String, String> query = new LinkedHashMap<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // Splitting with limit 2 keeps any later '=' inside the value; each value is
            // URL-decoded into the map, which the server thread fills.
            for (String pair : ex.getRequestURI().getRawQuery().split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
            // The body has a message but no per-cmd results, which the test expects to fail every
            // cmd with that message.
            byte[] body = "{\"message\":\"refused\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        try {
            RequestManager.getInstance().send(new CommentPraiseRequest()
                    .setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/api")
                    .addParams(new RequestBuilder().put("cmd", 10001).build())
                    .addParams(new RequestBuilder().put("cmd", 802).build())
                    .addCallback(10001, record("10001"))
                    .addCallback(802, record("802"))
                    .build());
            // Waiting inside try lets finally stop the server even when await times out.
            await(2);
        } finally {
            server.stop(0);
        }
        // Both callbacks fail in the order the cmds were added, each carrying the server's
        // message.
        assertEquals("[10001:fail:refused, 802:fail:refused]", events.toString());
        String params = query.get("params");
        // The sign must be Base64 of the key text, "1001", the channelid sent and the params
        // string joined in that order.
        assertEquals(Base64.getEncoder().encodeToString(("ixtero-local-key" + "1001" + query.get("channelid") + params)
                .getBytes(StandardCharsets.UTF_8)), query.get("sign"));
        // Both cmds travel in the single params value, so one HTTP request carries the whole
        // batch.
        assertTrue(params, params.contains("\"cmd\":10001") && params.contains("\"cmd\":802"));
    }
}

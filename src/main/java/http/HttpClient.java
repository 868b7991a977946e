package http;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends one HttpRequest and hands the reply body to its handler. Blocks: callers run it off the
 * main thread. On a network error the handler is not called.
 */
public class HttpClient {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void send(HttpRequest request, ResponseHandler handler) {
        OkHttpClient client = CLIENT.newBuilder()
                .connectTimeout(request.getConnectTimeout(), TimeUnit.SECONDS)
                .readTimeout(request.getReadTimeout(), TimeUnit.SECONDS)
                .build();
        Request.Builder builder = new Request.Builder().url(request.getUrl());
        if (request.getHeaders() != null) {
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        if (request.getMethod() == HttpMethod.POST) {
            RequestBody body = request.getBody();
            builder.post(body != null ? body : RequestBody.create(new byte[0], null));
        }
        try (Response response = client.newCall(builder.build()).execute()) {
            handler.onResponse(response.body() != null ? response.body().bytes() : null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

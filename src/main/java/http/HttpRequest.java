/*
 * Describes one call for HttpClient.send: method, URL, timeouts, and optional headers and body.
 */
package http;

import java.util.HashMap;

import okhttp3.RequestBody;

public interface HttpRequest {

    /** HttpMethod.GET or HttpMethod.POST. */
    int getMethod();

    String getUrl();

    /** Seconds. */
    int getConnectTimeout();

    /** Seconds. */
    int getReadTimeout();

    HashMap<String, String> getHeaders();

    RequestBody getBody();
}

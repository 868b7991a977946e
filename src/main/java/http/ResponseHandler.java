/*
 * Receives the reply body from HttpClient.send, or null when there is none.
 */
package http;

public interface ResponseHandler {
    void onResponse(byte[] body);
}

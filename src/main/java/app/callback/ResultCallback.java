package app.callback;

import request.Request;

/**
 * Delivers a request's outcome as a message, a code and a success flag.
 */
public interface ResultCallback {
    void onResult(Request request, String message, int code, boolean success);
}

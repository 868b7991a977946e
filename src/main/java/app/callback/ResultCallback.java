/*
 * Callback that reports the outcome of a comment praise request as a message, a numeric code and a
 * success flag.
 */
package app.callback;

import request.CommentPraiseRequest;

public interface ResultCallback {
    void onResult(CommentPraiseRequest request, String message, int code, boolean success);
}

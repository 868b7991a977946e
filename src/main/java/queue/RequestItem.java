/*
 * Carries one extra cmd whose params and callback CommentPraiseRequest.requests adds to a batch.
 * All three values are fixed at construction. The map reference is kept, not copied.
 */
package queue;

import callback.ResponseCallback;

import java.util.LinkedHashMap;

/**
 * One extra cmd carried along with a request: its params and its callback.
 */
public class RequestItem {
    private final int cmd;
    private final LinkedHashMap<String, Object> params;
    private final ResponseCallback<?> callback;

    public RequestItem(int cmd, LinkedHashMap<String, Object> params, ResponseCallback<?> callback) {
        this.cmd = cmd;
        this.params = params;
        this.callback = callback;
    }

    public int getCmd() {
        return cmd;
    }

    public LinkedHashMap<String, Object> getParams() {
        return params;
    }

    public ResponseCallback<?> getCallback() {
        return callback;
    }
}

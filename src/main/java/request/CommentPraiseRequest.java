/*
 * Builds one batch request in place: each addParams call adds one cmd object, and callbacks are
 * keyed by cmd number. Each setter returns this, and build returns the same object that
 * RequestManager later reads. Its key, tag, URL, method, body, params, callbacks and listeners are
 * read back through the getters when the batch is sent and dispatched.
 */
package request;

import android.content.Context;

import callback.ResponseCallback;
import http.HttpMethod;
import listener.MessageListener;
import listener.RequestListener;
import listener.ResponseInterceptor;
import queue.RequestItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.RequestBody;

/**
 * One batch request to the backend: a list of cmd objects, a callback per cmd and the listeners
 * around it. Sent with RequestManager.send(request.build()).
 */
public class CommentPraiseRequest {
    /**
     * A random UUID per instance, so the key matches exactly one request.
     */
    private final String key = UUID.randomUUID().toString();
    private Object tag;
    private Context context;
    private Object owner;
    private String url;
    /**
     * Defaults to GET; HttpClient attaches a body only when this is POST.
     */
    private int method = HttpMethod.GET;
    private RequestBody body;
    private final ArrayList<Map<String, Object>> params = new ArrayList<>();
    /**
     * Keyed by cmd. LinkedHashMap keeps a cmd's first position even when a later addCallback
     * replaces its callback.
     */
    private final LinkedHashMap<Integer, ResponseCallback<?>> callbacks = new LinkedHashMap<>();
    private RequestListener listener;
    private MessageListener messageListener;
    private ResponseInterceptor interceptor;

    public CommentPraiseRequest setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public CommentPraiseRequest setContext(Context context) {
        this.context = context;
        return this;
    }

    /** Ties the request to its owner (a presenter's binder or lifecycle owner). */
    public CommentPraiseRequest bind(Object owner) {
        this.owner = owner;
        return this;
    }

    public CommentPraiseRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    public CommentPraiseRequest setMethod(int method) {
        this.method = method;
        return this;
    }

    public CommentPraiseRequest setBody(RequestBody body) {
        this.body = body;
        return this;
    }

    /** Adds the params object of one cmd to the batch. */
    public CommentPraiseRequest addParams(Map<String, Object> params) {
        // Null maps are ignored, so the batch holds only real cmd objects.
        if (params != null) {
            this.params.add(params);
        }
        return this;
    }

    public CommentPraiseRequest addIf(boolean condition, Map<String, Object> params) {
        return condition ? addParams(params) : this;
    }

    /** Adds extra cmds, each with its callback. */
    public CommentPraiseRequest requests(List<RequestItem> items) {
        // A null list adds nothing. An item with null params adds only its callback, because
        // addParams skips null.
        if (items != null) {
            for (RequestItem item : items) {
                addParams(item.getParams());
                addCallback(item.getCmd(), item.getCallback());
            }
        }
        return this;
    }

    /**
     * A second callback for the same cmd replaces the first. A null callback is stored, and
     * dispatch skips it.
     */
    public CommentPraiseRequest addCallback(int cmd, ResponseCallback<?> callback) {
        callbacks.put(cmd, callback);
        return this;
    }

    /**
     * Holds one listener; a later call replaces it, and it receives all four hooks, not just
     * start.
     */
    public CommentPraiseRequest setStartListener(RequestListener listener) {
        this.listener = listener;
        return this;
    }

    public CommentPraiseRequest onMessage(MessageListener messageListener) {
        this.messageListener = messageListener;
        return this;
    }

    public CommentPraiseRequest setInterceptor(ResponseInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    /**
     * Returns this same instance, so setters called after send still change the request
     * RequestManager is handling.
     */
    public CommentPraiseRequest build() {
        return this;
    }

    /** Unique per request; RequestManager.cancel(key) drops it. */
    public String getKey() {
        return key;
    }

    public Object getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

    public int getMethod() {
        return method;
    }

    public RequestBody getBody() {
        return body;
    }

    /**
     * The live list, in the order added, which is the order the cmds are sent.
     */
    public ArrayList<Map<String, Object>> getParams() {
        return params;
    }

    public ResponseCallback<?> getCallback(int cmd) {
        return callbacks.get(cmd);
    }

    /**
     * Iterates every registered callback, which is how a whole-request failure reaches all cmds.
     */
    public Iterable<ResponseCallback<?>> getCallbacks() {
        return callbacks.values();
    }

    public RequestListener getListener() {
        return listener;
    }

    public MessageListener getMessageListener() {
        return messageListener;
    }

    public ResponseInterceptor getInterceptor() {
        return interceptor;
    }
}

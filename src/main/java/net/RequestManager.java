/*
 * Coordinates one shared instance: send records a request as running, fires its start hook on the
 * main thread, then blocks on a pooled background thread in HttpClient.send and posts the reply
 * back to the main thread. There, dispatch checks whether the request is still running and routes
 * each reply object to the callback registered for its cmd. The running list is the state shared
 * by the caller's thread, the worker threads and the main thread. cancel removes from it, which
 * silences a request any time before its dispatch runs.
 */
package net;

import android.os.Handler;
import android.os.Looper;

import androidx.collection.ArrayMap;

import com.ixtero.android.common.base.BaseResponseHandler;
import com.ixtero.android.common.base.RequestParams;

import api.ApiUrls;
import callback.ResponseCallback;
import http.HttpClient;
import listener.RequestListener;
import request.CommentPraiseRequest;
import util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends CommentPraiseRequests: the batch goes out signed by RequestParams on a background thread,
 * and each reply {cmd, code, message, data} reaches the callback of its cmd on the main thread.
 */
public class RequestManager {
    /**
     * Created lazily by getInstance; synchronized there so that two threads cannot each create
     * one.
     */
    private static RequestManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A cached pool gives every concurrent send its own thread, because HttpClient.send blocks
     * until the reply arrives.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Copy-on-write lets cancel remove entries while iterating, and lets worker and main threads
     * touch it together. Whether a request is still listed here decides if dispatch delivers
     * anything.
     */
    private final List<CommentPraiseRequest> running = new CopyOnWriteArrayList<>();

    public static synchronized RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    /** The main-thread handler. */
    public Handler getHandler() {
        return handler;
    }

    public void send(final CommentPraiseRequest request) {
        // Added before anything else, so a cancel issued right after send already finds the
        // request.
        running.add(request);
        final RequestListener listener = request.getListener();
        if (listener != null) {
            // On the main thread the start hook runs at once; elsewhere it is posted. Either way
            // it comes before dispatch, which is posted only after the network call returns.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                listener.onRequestStart();
            } else {
                handler.post(listener::onRequestStart);
            }
        }
        executor.execute(() -> {
            final ReplyHandler reply = new ReplyHandler();
            // The reply handler receives a body only if a response arrived; on a network error it
            // is never called and its array stays null.
            HttpClient.send(new BatchParams(request), reply);
            handler.post(() -> dispatch(request, reply));
        });
    }

    /** Drops the requests with this tag (or this key): their callbacks are not called. */
    public void cancel(Object tagOrKey) {
        for (CommentPraiseRequest request : running) {
            // A request matches when the argument equals its tag or its key; a null argument
            // matches nothing. Several requests sharing one tag are all dropped together.
            if (tagOrKey != null && (tagOrKey.equals(request.getTag()) || tagOrKey.equals(request.getKey()))) {
                running.remove(request);
            }
        }
    }

    private void dispatch(CommentPraiseRequest request, ReplyHandler reply) {
        // remove returns false for a cancelled request; then no callback and no listener hook
        // runs, not even onFinish.
        if (!running.remove(request)) {
            return;
        }
        RequestListener listener = request.getListener();
        if (reply.array == null) {
            // A whole-request error ({"message": ...}) or no reply at all: every cmd fails
            String message = reply.getMessage();
            for (ResponseCallback<?> callback : request.getCallbacks()) {
                if (callback != null) {
                    callback.onFailure(message);
                }
            }
            if (listener != null) {
                listener.onFailure();
            }
        } else {
            boolean expired = false;
            // Walks the reply in the server's order, not the order the params were added; entries
            // that are not objects are skipped.
            for (int i = 0; i < reply.array.length(); i++) {
                JSONObject json = reply.array.optJSONObject(i);
                if (json == null) {
                    continue;
                }
                // A missing cmd reads as 0, which usually has no callback.
                int cmd = json.optInt("cmd");
                // The interceptor runs first, so any edit it makes to code, message or data
                // changes what the rest of this loop reads.
                if (request.getInterceptor() != null) {
                    request.getInterceptor().intercept(cmd, json);
                }
                if (request.getMessageListener() != null) {
                    request.getMessageListener().onMessage(cmd, json);
                }
                int code = json.optInt("code");
                String message = json.optString("message");
                ResponseCallback<?> callback = request.getCallback(cmd);
                // Code 1 means success: deliver gets the raw "data" text, or "" when absent
                // because optString is used.
                if (code == 1) {
                    if (callback != null) {
                        callback.deliver(json.optString("data"), message);
                    }
                } else if (code == 200011) {
                    // Login expired: told once per request, as JsonResponseHandler.onLoginExpired does
                    if (!expired) {
                        ToastUtils.show(message);
                        expired = true;
                    }
                    if (callback != null) {
                        callback.onTokenInvalid(message);
                    }
                } else if (callback != null) {
                    callback.onFailure(message);
                }
            }
            // onSuccess means a reply array arrived, even if every cmd in it failed.
            if (listener != null) {
                listener.onSuccess();
            }
        }
        if (listener != null) {
            listener.onFinish();
        }
    }

    /** The request as RequestParams writes it: endpoint + common query + params + sign. */
    private static class BatchParams extends RequestParams {
        private final CommentPraiseRequest request;

        /**
         * Runs on the worker thread, so it copies each cmd's params into a new ArrayMap at that
         * moment, as setParams needs.
         */
        BatchParams(CommentPraiseRequest request) {
            this.request = request;
            ArrayList<ArrayMap<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> params : request.getParams()) {
                ArrayMap<String, Object> map = new ArrayMap<>();
                map.putAll(params);
                list.add(map);
            }
            setParams(list);
        }

        @Override
        public String getBaseUrl() {
            // An explicit URL wins. Otherwise a multipart body goes to the upload URL and anything
            // else to the API URL.
            if (request.getUrl() != null) {
                return request.getUrl();
            }
            return request.getBody() instanceof MultipartBody ? ApiUrls.getUploadUrl() : ApiUrls.getApiUrl();
        }

        @Override
        public int getMethod() {
            // Passes through the request's int, one of the HttpMethod values.
            return request.getMethod();
        }

        @Override
        public RequestBody getBody() {
            return request.getBody();
        }
    }

    private static class ReplyHandler extends BaseResponseHandler {
        JSONArray array;

        @Override
        protected void parseBody(String response) {
            try {
                // Only a top-level JSON array counts as success; any other text throws, leaving
                // array null and success unset.
                array = new JSONArray(response);
                setSuccess(true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}

/*
 * Base ResponseHandler that keeps the raw body and routes it. A reply starting with "{" is read as
 * an error object: its message field becomes the message and success is set false. Any other
 * non-empty reply goes to the subclass's parseBody. getMessage falls back to fixed texts when no
 * message was set.
 */
package com.ixtero.android.common.base;

import android.text.TextUtils;

import http.ResponseHandler;

import org.json.JSONObject;

public abstract class BaseResponseHandler implements ResponseHandler {

    protected boolean success;

    protected String message;

    protected byte[] body;

    protected abstract void parseBody(String response);

    public boolean isSuccess() {
        return success;
    }

    public boolean isEmpty() {
        // True only for a null body; a zero-length body counts as non-empty even though it is
        // never parsed.
        return body == null;
    }

    public String getMessage() {
        // With no message set, success gives "result_ok" and failure gives a fixed failure text.
        if (TextUtils.isEmpty(message)) {
            if (isSuccess()) {
                return "result_ok";
            } else {
                return "网络连接异常，请稍后重试";
            }
        }

        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public void onResponse(byte[] body) {
        this.body = body;
        if (body != null && body.length > 0) {
            try {
                // Decodes with the platform default charset, which is UTF-8 on Android.
                String response = new String(body);
                if (!TextUtils.isEmpty(response)) {
                    // A single JSON object is an error reply; a normal reply is a JSON array
                    if (response.startsWith("{")) {
                        JSONObject json = new JSONObject(response);
                        setSuccess(false);
                        setMessage(json.optString("message", "网络请求失败"));
                    } else {
                        parseBody(response);
                    }
                }
            } catch (Exception e) {
                // Parse errors are printed and swallowed, leaving success and message as they
                // were.
                e.printStackTrace();
            }
        }
    }
}

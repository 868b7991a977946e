/*
 * Reads a JSON array reply in which each element has cmd, code, message and data. Each element is
 * sent to an overridable hook chosen by its code, and the loop stops when a hook returns false or
 * a code of 200011 is seen. request() resets the handler's state, checks for a network, attaches
 * the parameter maps to the RequestParams and sends it with this handler.
 */
package com.ixtero.android.common.base;

import util.DeviceUtils;
import util.ToastUtils;

import http.HttpClient;

import app.log.DebugLog;

import androidx.collection.ArrayMap;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonResponseHandler extends BaseResponseHandler {

    protected boolean onSuccessCode(int cmd, String data, String message) {
        throw null;
    }

    /**
     * Records the message, marks failure and returns true, so later elements are still processed.
     */
    protected boolean onOtherCode(int cmd, String message) {
        setMessage(message);
        setSuccess(false);
        return true;
    }

    protected void onLoginExpired(int cmd, String message) {
        ToastUtils.show(message);
    }

    @Override
    protected void parseBody(String response) {
        try {
            JSONArray array = new JSONArray(response);
            int size = array.length();
            for (int i = 0; i < size; i++) {
                JSONObject json = array.getJSONObject(i);
                int cmd = json.optInt("cmd");
                int code = json.optInt("code");
                String message = json.optString("message");
                DebugLog.debugTagged("response-cmd", "cmd=" + cmd + " json=" + json.toString());

                // Example: codes [1, 5, 1] call onSuccessCode, then onOtherCode, which sets
                // failure and continues, then onSuccessCode again. A 200011 anywhere calls
                // onLoginExpired and ends the loop.
                switch (code) {
                    case 1:
                        if (!onSuccessCode(cmd, json.optString("data"), message)) {
                            return;
                        }
                        break;

                    case 200011:
                        onLoginExpired(cmd, message);
                        return;

                    default:
                        if (!onOtherCode(cmd, message)) {
                            return;
                        }
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void request(RequestParams params, ArrayList<ArrayMap<String, Object>> paramsList) {
        // Resets state so nothing carries over from an earlier call on this handler. With no
        // network, only the message is set and nothing is sent.
        success = false;
        message = null;
        body = null;

        if (!DeviceUtils.isNetworkAvailable()) {
            setMessage("无网络连接，请检查网络配置");
            return;
        }

        // buildSignedQuery reads these maps when the URL is built, so they must be set before
        // sending.
        params.setParams(paramsList);
        HttpClient.send(params, this);
    }
}

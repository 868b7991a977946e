/*
 * HttpRequest base whose URL is getBaseUrl() plus a query string built on every getUrl call. The
 * query holds common app, device and login fields, the extra parameter maps as a JSON array under
 * "params", and a "sign" value computed from the app key, app id, channel id and that JSON.
 * Subclasses supply only the base URL; there are no headers or body, and the timeouts are fixed.
 */
package com.ixtero.android.common.base;

import android.text.TextUtils;

import com.ixtero.android.ThisApplication;
import com.ixtero.framework.base.BaseApplication;

import okhttp3.RequestBody;

import http.HttpRequest;

import util.Base64Codec;
import util.CryptoUtils;
import util.DeviceUtils;
import util.JumpUrlHelper;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.log.DebugLog;
import app.util.AppUtils;
import app.util.OaidHelper;

import account.LoginState;

public abstract class RequestParams implements HttpRequest {

    /**
     * Each map becomes one JSON object in the "params" array; when the list is null, no "params"
     * key is added.
     */
    private ArrayList<ArrayMap<String, Object>> params;

    public void setParams(ArrayList<ArrayMap<String, Object>> params) {
        this.params = params;
    }

    public static LinkedHashMap<String, Object> commonParams() {
        BaseApplication.init();
        // A LinkedHashMap keeps insertion order, so keys appear in the query in the order they are
        // put.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("platform", 1);
        params.put("appid", ThisApplication.getAppId());
        // String device values pass through JumpUrlHelper.encode first, while numeric values are
        // put as they are.
        params.put("imei", JumpUrlHelper.encode(AppUtils.getImei()));
        params.put("androidid", JumpUrlHelper.encode(AppUtils.getAndroidId()));
        params.put("model", JumpUrlHelper.encode(AppUtils.getModel()));
        params.put("nettype", DeviceUtils.getNetworkType());
        params.put("sdkversioncode", "104");
        params.put("sdkversionname", "1.0.4");
        params.put("appversioncode", String.valueOf(AppUtils.getVersionCode()));
        params.put("appversionname", AppUtils.getVersionName());
        params.put("channelid", AppUtils.getChannelId());
        params.put("sdktype", 0);
        params.put("sdkid", 10000);
        params.put("mid", AppUtils.getMid());

        // Optional fields are added only when non-empty; when absent, their key is missing from
        // the query entirely.
        if (!TextUtils.isEmpty(OaidHelper.getInstance().getOaid())) {
            params.put("oaid", OaidHelper.getInstance().getOaid());
        }

        if (!TextUtils.isEmpty(LoginState.getUserId())) {
            params.put("userid", JumpUrlHelper.encode(LoginState.getUserId()));
        }

        if (!TextUtils.isEmpty(LoginState.getUsername())) {
            params.put("username", JumpUrlHelper.encode(LoginState.getUsername()));
        }

        if (!TextUtils.isEmpty(LoginState.getToken())) {
            // The token is encrypted with CryptoUtils before it is encoded.
            params.put("token", JumpUrlHelper.encode(CryptoUtils.encrypt(LoginState.getToken())));
        }

        return params;
    }

    public abstract String getBaseUrl();

    public String buildSignedQuery() {
        LinkedHashMap<String, Object> query = commonParams();
        // Stays empty when params is null or serializing throws, and the sign is then computed
        // over the key, id and channel alone.
        String json = "";
        if (params != null && params.size() >= 0) {
            int length = params.size();
            try {
                // Each extra parameter map becomes one JSON object; its keys are dropped from the plain query
                JSONArray array = new JSONArray();
                for (int i = 0; i < length; i++) {
                    ArrayMap<String, Object> param = params.get(i);
                    JSONObject object = new JSONObject();
                    Iterator<String> it = param.keySet().iterator();
                    while (it.hasNext()) {
                        String key = it.next();
                        // A key that also appears in a map is taken out of the plain query. For
                        // example, appid in a map then appears only inside the "params" JSON.
                        query.remove(key);
                        object.put(key, param.get(key));
                    }
                    array.put(object);
                }
                json = array.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Added whenever params is non-null, even if serializing failed and json is still
            // empty.
            query.put("params", JumpUrlHelper.encode(json));
        }

        // The sign is computed over one fixed concatenation: app key, app id, channel id, then the
        // same JSON sent in "params".
        query.put("sign", JumpUrlHelper.encode(Base64Codec.encode(ThisApplication.getAppKey() + ThisApplication.getAppId() + AppUtils.getChannelId() + json)));
        String queryString = buildQuery(true, query);
        DebugLog.debugTagged("request", getBaseUrl() + queryString);
        return queryString;
    }

    /**
     * Example: first true with {a=1, b=x} gives "?a=1&b=x", and first false gives "&a=1&b=x". A
     * null or empty map gives "". Values are written with string concatenation and not encoded
     * here.
     */
    public static String buildQuery(boolean first, LinkedHashMap<String, Object> params) {
        if (params != null && params.size() > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(first ? "?" : "&");
            Iterator<String> it = params.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                sb.append(key + "=" + params.get(key) + "&");
            }
            // Removes the trailing "&" left after the last pair.
            sb.deleteCharAt(sb.length() - 1);
            return sb.toString();
        }
        return "";
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public String getUrl() {
        // Each call rebuilds the query, rereading the common parameters and logging the full URL.
        return getBaseUrl() + buildSignedQuery();
    }

    @Override
    public int getConnectTimeout() {
        return 10;
    }

    @Override
    public int getReadTimeout() {
        return 20;
    }

    @Override
    public HashMap<String, String> getHeaders() {
        return null;
    }

    @Override
    public RequestBody getBody() {
        return null;
    }
}

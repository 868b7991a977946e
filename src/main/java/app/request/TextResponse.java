/*
 * Keeps a response as plain text instead of parsed JSON. send clears the previous result and hands
 * the request to HttpClient. onResponse stores the raw bytes and decodes them, and parseBody
 * records the text that getBody returns.
 */
package app.request;

import android.text.TextUtils;
import android.util.Log;

import com.ixtero.android.common.base.BaseResponseHandler;
import com.ixtero.android.common.base.RequestParams;

import util.DeviceUtils;

import java.util.ArrayList;

import androidx.collection.ArrayMap;
import http.HttpClient;

public class TextResponse extends BaseResponseHandler {

    private String body2;

    public String getBody() {
        return this.body2;
    }

    @Override
    public void onResponse(byte[] bArr) {
        this.body = bArr;
        if (bArr != null && bArr.length > 0) {
            // The bytes are decoded with the platform default charset. A null or empty array skips
            // parsing, so success stays as send left it.
            parseBody(new String(bArr));
        }
    }

    @Override
    protected void parseBody(String respJsonStr) {
        Log.v("resp_debug", "respJsonStr=" + respJsonStr);
        if (TextUtils.isEmpty(respJsonStr)) {
            setSuccess(false);
        } else {
            setSuccess(true);
            setBody(respJsonStr);
        }
    }

    protected void send(RequestParams requestParams, ArrayList<ArrayMap<String, Object>> arrayList) {
        this.success = false;
        this.message = null;
        this.body = null;
        // Without a network no request is made: success stays false and only the message is set.
        if (!DeviceUtils.isNetworkAvailable()) {
            setMessage("无网络连接，请检查网络配置");
            return;
        }
        requestParams.setParams(arrayList);
        HttpClient.send(requestParams, this);
    }

    public void setBody(String str) {
        this.body2 = str;
    }
}

/*
 * Uploads an error report. reportError sends one cmd 10012 block carrying the app id, the content
 * and the error log, and ReportErrorUrl posts it to the secondary API URL as a form-urlencoded
 * body.
 */
package app.request;

import com.ixtero.android.common.base.JsonResponseHandler;
import com.ixtero.android.common.base.RequestParams;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.ArrayList;

import api.ApiUrls;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

/**
 * 错误上报
 */
public class ReportErrorRequest extends JsonResponseHandler {

    /**
     * 错误日志上报接口
     */
    class ReportErrorUrl extends RequestParams {
        MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");

        @Override
        public String getBaseUrl() {
            return ApiUrls.getSecondaryApiUrl();
        }

        @Override
        public RequestBody getBody() {
            // The body is the inherited buildSignedQuery output, and getUrl returns the base URL
            // unchanged. getMethod returns 2 in place of the inherited value.
            return RequestBody.create(this.mediaType, buildSignedQuery());
        }

        @Override
        public String getUrl() {
            return this.getBaseUrl();
        }

        @Override
        public int getMethod() {
            return 2;
        }
    }

    @Override
    protected boolean onSuccessCode(int cmd, String data, String message) {
        // A 10012 reply marks success and returns false; any other cmd returns true.
        if (cmd == 10012) {
            setSuccess(true);
            return false;
        }
        return true;
    }

    public ReportErrorRequest reportError(int appId, String content, String errorLog) {
        ArrayList arrayList = new ArrayList<>();
        SimpleArrayMap param = new ArrayMap<>();
        param.put("cmd", 10012);
        param.put("id", appId);
        param.put("dataid", content);
        param.put("errorlog", errorLog);
        arrayList.add(param);
        request(new ReportErrorUrl(), arrayList);
        return this;
    }
}

/*
 * Fetches one app's details. requestAppInfo sends a single cmd 90210 block to the secondary API
 * URL, and onSuccessCode turns the matching response data into an AppInfo, which getAppInfo then
 * returns.
 */
package app.request;

import android.text.TextUtils;

import com.ixtero.android.common.base.JsonResponseHandler;
import com.ixtero.android.common.base.RequestParams;
import com.ixtero.android.data.entity.AppInfo;

import java.util.ArrayList;

import api.ApiUrls;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

public class AppInfoRequest extends JsonResponseHandler {
    private AppInfo appInfo;

    class AppInfoUrl extends RequestParams {

        @Override
        public String getBaseUrl() {
            return ApiUrls.getSecondaryApiUrl();
        }
    }

    public AppInfo getAppInfo() {
        return this.appInfo;
    }

    @Override
    protected boolean onSuccessCode(int cmd, String data, String message) {
        // Only a 90210 reply with non-empty data is parsed and marks success, and it returns
        // false. Any other cmd, or empty data, returns true and leaves appInfo untouched.
        if (cmd == 90210 && !TextUtils.isEmpty(data)) {
            setAppInfo(AppInfo.objectFromData(data));
            setSuccess(true);
            return false;
        }
        return true;
    }

    public AppInfoRequest requestAppInfo(String str) {
        ArrayList arrayList = new ArrayList();
        SimpleArrayMap param = new ArrayMap<>();
        param.put("cmd", 90210);
        // Concatenating with an empty string sends a null id as the text "null".
        param.put("id", "" + str);
        arrayList.add(param);
        request(new AppInfoUrl(), arrayList);
        return this;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }
}

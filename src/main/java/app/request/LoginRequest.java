/*
 * Logs a user in by sending one cmd 401 block to the main API URL. onSuccessCode marks success
 * when a 401 reply arrives and returns true for every cmd.
 */
package app.request;

import com.ixtero.android.common.base.JsonResponseHandler;
import com.ixtero.android.common.base.RequestParams;

import util.CryptoUtils;

import java.util.ArrayList;

import api.ApiUrls;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

/**
 * 用户登陆
 */
public class LoginRequest extends JsonResponseHandler {

    /**
     * 设置登录接口
     */
    class LoginUrl extends RequestParams {

        @Override
        public String getBaseUrl() {
            return ApiUrls.getApiUrl();
        }
    }

    @Override
    protected boolean onSuccessCode(int cmd, String data, String message) {
        if (cmd == 401) {
            setSuccess(true);
        }
        return true;
    }

    public LoginRequest login(String username, String password, String openId, int loginType) {
        ArrayList arrayList = new ArrayList<>();
        SimpleArrayMap param = new ArrayMap<>();
        param.put("cmd", 401);
        param.put("username", username);
        // The password goes through CryptoUtils.encrypt and is sent under the "token" key, while
        // openId is sent under "phone".
        param.put("token", CryptoUtils.encrypt(password));
        param.put("phone", openId);
        param.put("optype", loginType);
        arrayList.add(param);
        request(new LoginUrl(), arrayList);
        return this;
    }
}

/*
 * Queries an order and the current user in one call. queryOrder batches a cmd 202 block carrying
 * the order id with a cmd 117 block that has no other parameters. onSuccessCode fills state, money
 * and timestring from a 202 reply and userInfo from a 117 reply. Callers read the results through
 * the getters once the response has been handled.
 */
package app.request;

import android.text.TextUtils;

import com.ixtero.android.common.base.JsonResponseHandler;
import com.ixtero.android.common.base.RequestParams;
import com.ixtero.android.data.entity.UserInfo;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import api.ApiUrls;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

/**
 * Queries an order's status together with the user's info.
 */
public class OrderStatusRequest extends JsonResponseHandler {
    private int money;
    private int state;
    private String timestring;
    private UserInfo userInfo;

    /**
     * Endpoint for the order status query.
     */
    class OrderStatusUrl extends RequestParams {
        @Override
        public String getBaseUrl() {
            return ApiUrls.getApiUrl();
        }
    }

    @Override
    protected boolean onSuccessCode(int cmd, String data, String message) {
        // A 202 reply with data such as {"state":2,"money":150} sets state to 2, money to 150 and
        // timestring to "", because optInt and optString give 0 and "" for missing keys.
        if (cmd == 202 && !TextUtils.isEmpty(data)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                setState(jsonObject.optInt("state"));
                setMoney(jsonObject.optInt("money"));
                setTimestring(jsonObject.optString("timestring"));
                setMessage(message);
                setSuccess(true);
                return true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // A 202 reply with empty data also lands here; like any cmd other than 117, it returns
            // true without changing success.
            if (cmd != 117 || TextUtils.isEmpty(data)) {
                return true;
            }
            try {
                setUserInfo(UserInfo.objectFromData(data));
                setSuccess(true);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached only when parsing threw in either branch.
        setSuccess(false);
        return false;
    }

    public int getMoney() {
        return this.money;
    }

    public int getState() {
        return this.state;
    }

    public String getTimestring() {
        return this.timestring;
    }

    public UserInfo getUserInfo() {
        return this.userInfo;
    }

    public OrderStatusRequest queryOrder(String str) {
        ArrayList arrayList = new ArrayList();
        SimpleArrayMap orderParam = new ArrayMap<>();
        orderParam.put("cmd", 202);
        orderParam.put("orderid", str);
        arrayList.add(orderParam);
        SimpleArrayMap userParam = new ArrayMap<>();
        userParam.put("cmd", 117);
        arrayList.add(userParam);
        request(new OrderStatusUrl(), arrayList);
        return this;
    }

    public void setMoney(int i) {
        this.money = i;
    }

    public void setState(int i) {
        this.state = i;
    }

    public void setTimestring(String str) {
        this.timestring = str;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}

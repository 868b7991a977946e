// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (alipaysdk-android, not served by a registry here).
// Only payV2 is called. No billing is rebuilt: every payment answers resultStatus 6001 (cancelled by the user).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Blocks like the real SDK (callers run it off the main thread); always answers unpaid. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}

/*
 * Copies the three known entries of the payment SDK's result map into fields and ignores any other
 * keys. A null map leaves all three fields null.
 */
package alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * The map PayTask.payV2 answers, read by key: resultStatus, result, memo.
 */
public class AlipayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public AlipayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            // Keys are matched with TextUtils.equals, so a null key in the map is skipped rather
            // than throwing.
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}

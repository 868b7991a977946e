/*
 * Read-only consumption record: app name, order amount, pay type, state and time. All five are
 * strings, including state, unlike the int states elsewhere.
 */
package com.ixtero.android.data.entity;

public class CoinConsumeInfo {
    private String appname;
    private String moneyorder;
    private String paytype;
    private String state;
    private String time;

    public String getAppName() {
        return appname;
    }

    public String getMoneyOrder() {
        return moneyorder;
    }

    public String getPayType() {
        return paytype;
    }

    public String getState() {
        return state;
    }

    public String getTime() {
        return time;
    }
}

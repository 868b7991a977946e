/*
 * Read-only role sale entry with alt id, app id and nickname strings, a nested AppInfo and an int
 * pay money. getAppInfo returns the nested object directly and may return null.
 */
package com.ixtero.android.data.entity;

public class SellRoleInfo {
    private String altid;
    private String appid;
    private AppInfo appinfo;
    private String nickname;
    private int paymoney;

    public String getAltId() {
        return altid;
    }

    public String getAppId() {
        return appid;
    }

    public AppInfo getAppInfo() {
        return appinfo;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPayMoney() {
        return paymoney;
    }
}

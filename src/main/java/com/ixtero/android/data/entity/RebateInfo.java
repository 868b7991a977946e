/*
 * Parcelable rebate entry with a nested AppInfo, five strings, an int date and a long pay time,
 * all read-only. JsonParcelable writes it as one Gson JSON string, so the nested app travels
 * inside that string and CREATOR rebuilds the whole tree with Gson.
 */
package com.ixtero.android.data.entity;

public class RebateInfo extends JsonParcelable {
    private AppInfo app;
    private String appid;
    private String appname;
    private int date;
    private String detail;
    private long paytime;
    private String text;
    private String updatetime;

    public AppInfo getApp() {
        return app;
    }

    public String getAppId() {
        return appid;
    }

    public String getAppName() {
        return appname;
    }

    public int getDate() {
        return date;
    }

    public String getDetail() {
        return detail;
    }

    public long getPayTime() {
        return paytime;
    }

    public String getText() {
        return text;
    }

    public String getUpdateTime() {
        return updatetime;
    }

    public static final Creator<RebateInfo> CREATOR = creator(RebateInfo.class);
}

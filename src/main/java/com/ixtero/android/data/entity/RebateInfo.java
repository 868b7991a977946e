package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class RebateInfo implements Parcelable {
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

    // Parcelled as its JSON, the same form it is parsed from.
    public static final Creator<RebateInfo> CREATOR = new Creator<RebateInfo>() {
        @Override
        public RebateInfo createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), RebateInfo.class);
        }

        @Override
        public RebateInfo[] newArray(int size) {
            return new RebateInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }
}

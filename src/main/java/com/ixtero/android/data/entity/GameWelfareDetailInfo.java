package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

public class GameWelfareDetailInfo implements Parcelable {
    private AppInfo app;
    private String appid;
    private String apply;
    private String endtime;
    private List<FanLiInfo> fanlilist;
    private String fanliname;
    private String id;
    private String rechargemoney;
    private String rechargetype;
    private String remark;
    private String sendtime;
    private String sendtype;
    private String starttime;

    public AppInfo getApp() {
        return app;
    }

    public String getAppId() {
        return appid;
    }

    public String getApply() {
        return apply;
    }

    public String getEndTime() {
        return endtime;
    }

    public List<FanLiInfo> getFanLiList() {
        return fanlilist;
    }

    public String getFanLiName() {
        return fanliname;
    }

    public String getId() {
        return id;
    }

    public String getRechargeMoney() {
        return rechargemoney;
    }

    public String getRechargeType() {
        return rechargetype;
    }

    public String getRemark() {
        return remark;
    }

    public String getSendTime() {
        return sendtime;
    }

    public String getSendType() {
        return sendtype;
    }

    public String getStartTime() {
        return starttime;
    }

    // Parcelled as its JSON, the same form it is parsed from.
    public static final Creator<GameWelfareDetailInfo> CREATOR = new Creator<GameWelfareDetailInfo>() {
        @Override
        public GameWelfareDetailInfo createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), GameWelfareDetailInfo.class);
        }

        @Override
        public GameWelfareDetailInfo[] newArray(int size) {
            return new GameWelfareDetailInfo[size];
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

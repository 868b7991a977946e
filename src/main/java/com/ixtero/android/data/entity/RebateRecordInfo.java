package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class RebateRecordInfo implements Parcelable {
    private String appid;
    private String appname;
    private String innerremark;
    private String inserttime;
    private int money;
    private String rechargeymd;
    private String remark;
    private String role;
    private String rolename;
    private String servername;
    private int state;
    private String statedesc;

    public String getAppId() {
        return appid;
    }

    public void setAppId(String appId) {
        this.appid = appId;
    }

    public String getAppName() {
        return appname;
    }

    public String getInnerRemark() {
        return innerremark;
    }

    public String getInsertTime() {
        return inserttime;
    }

    public int getMoney() {
        return money;
    }

    public String getRechargeYmd() {
        return rechargeymd;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getRoleName() {
        return rolename;
    }

    public void setRoleName(String roleName) {
        this.rolename = roleName;
    }

    public String getServerName() {
        return servername;
    }

    public void setServerName(String serverName) {
        this.servername = serverName;
    }

    public int getState() {
        return state;
    }

    public String getStateDesc() {
        return statedesc;
    }

    // Parcelled as its JSON, the same form it is parsed from.
    public static final Creator<RebateRecordInfo> CREATOR = new Creator<RebateRecordInfo>() {
        @Override
        public RebateRecordInfo createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), RebateRecordInfo.class);
        }

        @Override
        public RebateRecordInfo[] newArray(int size) {
            return new RebateRecordInfo[size];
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

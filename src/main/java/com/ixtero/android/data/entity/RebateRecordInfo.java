/*
 * Parcelable rebate record holding app, money, date, remark, role, server and state fields. App
 * id, remark, role, role name and server name have setters, and the rest are read-only.
 * JsonParcelable writes the whole current object as one Gson JSON string and CREATOR parses it
 * back, so a record edited through those setters arrives on the other side of an intent with the
 * edits.
 */
package com.ixtero.android.data.entity;

public class RebateRecordInfo extends JsonParcelable {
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

    /**
     * Android looks up this public static final field by the name CREATOR. Gson skips static
     * fields, so it is not part of the parcelled JSON.
     */
    public static final Creator<RebateRecordInfo> CREATOR = creator(RebateRecordInfo.class);
}

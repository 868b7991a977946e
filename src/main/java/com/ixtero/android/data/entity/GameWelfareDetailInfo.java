/*
 * Full welfare record for a game. It nests the game's AppInfo and also keeps appid on its own. The
 * rule fields (recharge money and type, send time and type, start and end time, apply, remark) are
 * all strings, and fanlilist holds FanLiInfo rows. Nothing can be changed after parsing. It is
 * carried in Parcels through its CREATOR.
 */
package com.ixtero.android.data.entity;

import java.util.List;

public class GameWelfareDetailInfo extends JsonParcelable {
    private AppInfo app;
    /**
     * Kept apart from app, so it is still present when the nested app object is absent, and the
     * two are not checked against each other.
     */
    private String appid;
    private String apply;
    private String endtime;
    private List<FanLiInfo> fanlilist;
    private String fanliname;
    private String id;
    /**
     * A string, not a number: any comparison or sum needs parsing by the caller.
     */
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

    public static final Creator<GameWelfareDetailInfo> CREATOR = creator(GameWelfareDetailInfo.class);
}

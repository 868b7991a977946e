/*
 * Read-only coupon record: ids, name, two descriptions, end time, counts, money with its level
 * text, an int state with statedesc text, and a JumpInfo. Nothing can be changed after parsing.
 */
package com.ixtero.android.data.entity;

public class CouponInfo {
    /**
     * A string, while couponid is an int, so matching against AppInfo ids compares strings.
     */
    private String appid;
    private int couponid;
    private String couponname;
    private String desc1;
    private String desc2;
    private String endtime;
    private JumpInfo jumpinfo;
    private String leftdesc;
    private int leftnum;
    private int money;
    private String moneyleveldesc;
    private int state;
    private String statedesc;
    private int totalnum;

    /**
     * Spelled getAppid here, unlike getAppId on the other records.
     */
    public String getAppid() {
        return appid;
    }

    public int getCouponId() {
        return couponid;
    }

    public String getCouponName() {
        return couponname;
    }

    public String getDesc1() {
        return desc1;
    }

    public String getDesc2() {
        return desc2;
    }

    public String getEndTime() {
        return endtime;
    }

    public JumpInfo getJumpInfo() {
        return jumpinfo;
    }

    public String getLeftDesc() {
        return leftdesc;
    }

    public int getLeftNum() {
        return leftnum;
    }

    public int getMoney() {
        return money;
    }

    public String getMoneyLevelDesc() {
        return moneyleveldesc;
    }

    public int getState() {
        return state;
    }

    public String getStateDesc() {
        return statedesc;
    }

    public int getTotalNum() {
        return totalnum;
    }
}

/*
 * Only the constructor sets the drawable resource id, display name and way type, and getters
 * follow. ChargeActivity passes getWayType to PayConfig.startPay.
 */
package com.ixtero.android.data.entity;

public class RechargeWayInfo {
    private int drawableid;
    private String name;
    private int waytype;

    public RechargeWayInfo(int drawableid, String name, int waytype) {
        this.drawableid = drawableid;
        this.name = name;
        this.waytype = waytype;
    }

    public int getDrawableId() {
        return drawableid;
    }

    public String getName() {
        return name;
    }

    public int getWayType() {
        return waytype;
    }
}

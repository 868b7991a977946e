/*
 * Read-only summary of four int counters, a nested UserInfo and a list of EntranceInfo. With no
 * setters or constructor, absent values stay 0 or null, so getUserInfo and getMyServiceList can
 * return null.
 */
package com.ixtero.android.data.entity;

import java.util.List;

public class MineInfo {
    private int couponnum;
    private int favoritenum;
    private int giftnum;
    private List<EntranceInfo> myservicelist;
    private UserInfo userinfo;
    private int warmnum;

    public int getCouponNum() {
        return couponnum;
    }

    public int getFavoriteNum() {
        return favoritenum;
    }

    public int getGiftNum() {
        return giftnum;
    }

    public List<EntranceInfo> getMyServiceList() {
        return myservicelist;
    }

    public UserInfo getUserInfo() {
        return userinfo;
    }

    public int getWarmNum() {
        return warmnum;
    }
}

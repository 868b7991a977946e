/*
 * Read-only wrapper. Each list entry is a Coupon2Info whose state tells claimable from claimed.
 */
package com.ixtero.android.data.entity;

import java.util.List;

/** A game's coupons (cmd 10704): {appid, list}. */
public class GameCouponInfo {
    private String appid;
    private List<Coupon2Info> list;

    public String getAppId() {
        return appid;
    }

    public List<Coupon2Info> getList() {
        return list;
    }
}

/*
 * Read-only coupon entry as listed in GameCouponInfo: name, description, id, money amount, time
 * text and an int state.
 */
package com.ixtero.android.data.entity;

public class Coupon2Info {
    private String couponname;
    private String describe;
    private String id;
    /**
     * Whole units only: Gson rejects a fractional value such as 1.5 for an int field.
     */
    private int money;
    private String time;
    private int state;

    public String getCouponName() {
        return couponname;
    }

    public String getDescribe() {
        return describe;
    }

    public String getId() {
        return id;
    }

    public int getMoney() {
        return money;
    }

    public String getTime() {
        return time;
    }

    /** 1 can be claimed, 2 claimed (as CouponAdapter2 reads the coupon states). */
    public int getState() {
        return state;
    }
}

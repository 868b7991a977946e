/*
 * Read-only pair of strings, price and vip; the price stays text.
 */
package com.ixtero.android.data.entity;

public class VipInfo {
    private String price;
    private String vip;

    public String getPrice() {
        return price;
    }

    public String getVip() {
        return vip;
    }
}

/*
 * Read-only order result made of orderid and paydata strings plus an int paytype; it has no
 * setters.
 */
package com.ixtero.android.data.entity;

public class OrderInfo {
    private String orderid;
    private String paydata;
    private int paytype;

    public String getOrderId() {
        return orderid;
    }

    public String getPayData() {
        return paydata;
    }

    public int getPayType() {
        return paytype;
    }
}

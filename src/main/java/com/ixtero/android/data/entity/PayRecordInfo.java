/*
 * Read-only pay record made of an int money and five strings for order id, pay type text, target
 * text, time text and tip. The time stays a string; nothing here parses or formats it.
 */
package com.ixtero.android.data.entity;

public class PayRecordInfo {
    private int money;
    private String orderid;
    private String paytypedesc;
    private String targetdesc;
    private String timestr;
    private String tip;

    public int getMoney() {
        return money;
    }

    public String getOrderId() {
        return orderid;
    }

    public String getPayTypeDesc() {
        return paytypedesc;
    }

    public String getTargetDesc() {
        return targetdesc;
    }

    public String getTimeStr() {
        return timestr;
    }

    public String getTip() {
        return tip;
    }
}

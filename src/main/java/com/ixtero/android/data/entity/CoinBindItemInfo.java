/*
 * One bound-coin entry: amount, start date and end date, all strings, so nothing is parsed here.
 */
package com.ixtero.android.data.entity;

public class CoinBindItemInfo {
    private String bindcoin;
    private String enddate;
    private String startdate;

    public String getBindCoin() {
        return bindcoin;
    }

    public String getEndDate() {
        return enddate;
    }

    public String getStartDate() {
        return startdate;
    }
}

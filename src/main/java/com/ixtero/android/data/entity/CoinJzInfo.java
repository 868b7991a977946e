/*
 * Read-only row of coin, datetime and type strings, exposed by getters with no setters.
 */
package com.ixtero.android.data.entity;

public class CoinJzInfo {
    private String coin;
    private String datetime;
    private String type;

    public String getCoin() {
        return coin;
    }

    public String getDateTime() {
        return datetime;
    }

    public String getType() {
        return type;
    }
}

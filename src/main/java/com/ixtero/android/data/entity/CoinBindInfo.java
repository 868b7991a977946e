/*
 * Group of bound coin items under one app name, with a total kept as text. isexpand is a plain
 * field with a setter for expand state; being non-transient, Gson still reads an isexpand key.
 */
package com.ixtero.android.data.entity;

import java.util.List;

public class CoinBindInfo {
    private String appname;
    private List<CoinBindItemInfo> list;
    private String totalbindcoin;
    private boolean isexpand;

    public String getAppName() {
        return appname;
    }

    public List<CoinBindItemInfo> getList() {
        return list;
    }

    public String getTotalBindCoin() {
        return totalbindcoin;
    }

    public boolean isExpand() {
        return isexpand;
    }

    public void setExpand(boolean expand) {
        this.isexpand = expand;
    }
}

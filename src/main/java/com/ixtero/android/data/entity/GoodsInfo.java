/*
 * Goods record as Gson maps it. GoodsInfoAndDate.parseFromJson builds one for each list item and
 * pairs it with the date of its group. Prices and paid amount are ints, while the pay type, times,
 * photos and status text are strings or lists.
 */
package com.ixtero.android.data.entity;

import java.util.List;

public class GoodsInfo {
    private AppInfo appinfo;
    private String appname;
    private String checktime;
    private String detail;
    private String finishedtime;
    /**
     * goodsprice and paymoney are ints, so a fractional amount in the reply fails to parse instead
     * of being rounded.
     */
    private int goodsprice;
    private String goodstitle;
    private int id;
    private int isselfstate;
    /**
     * Read separately from goodsprice; nothing here relates the two values.
     */
    private int paymoney;
    private String paytype;
    private List<String> photolist;
    private String reason;
    private String rolename;
    private String servername;
    private int state;
    private String statedesc;

    public AppInfo getAppInfo() {
        return appinfo;
    }

    public String getAppName() {
        return appname;
    }

    public String getCheckTime() {
        return checktime;
    }

    public String getDetail() {
        return detail;
    }

    public String getFinishedTime() {
        return finishedtime;
    }

    public int getGoodsPrice() {
        return goodsprice;
    }

    public String getGoodsTitle() {
        return goodstitle;
    }

    public int getId() {
        return id;
    }

    public int getIsSelfState() {
        return isselfstate;
    }

    public int getPayMoney() {
        return paymoney;
    }

    public String getPayType() {
        return paytype;
    }

    public List<String> getPhotoList() {
        return photolist;
    }

    public String getReason() {
        return reason;
    }

    public String getRoleName() {
        return rolename;
    }

    public String getServerName() {
        return servername;
    }

    public int getState() {
        return state;
    }

    /**
     * Sets only the numeric state. statedesc keeps its old text until setStateDesc is called too,
     * so a caller changing state updates both.
     */
    public void setState(int state) {
        this.state = state;
    }

    public String getStateDesc() {
        return statedesc;
    }

    /**
     * Paired with setState: changing only one of the two leaves the number and the text
     * disagreeing.
     */
    public void setStateDesc(String stateDesc) {
        this.statedesc = stateDesc;
    }
}

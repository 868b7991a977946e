/*
 * Gift pack record: app, name, content, code, icon, description, method and expiry as strings,
 * with count, remain, state and type as ints. state is the only field that can be changed after
 * parsing.
 */
package com.ixtero.android.data.entity;

public class GiftInfo {
    private String appid;
    private String appname;
    /**
     * count and remain are ints, so a missing key reads as 0 rather than as an unknown value.
     */
    private int count;
    private String desc;
    private String expiretime;
    private String giftcode;
    private String giftcontent;
    private String giftname;
    private String iconurl;
    private String id;
    private String method;
    private int remain;
    private int state;
    private int type;

    public String getAppId() {
        return appid;
    }

    public String getAppname() {
        return appname;
    }

    public int getCount() {
        return count;
    }

    public String getDesc() {
        return desc;
    }

    public String getExpiretime() {
        return expiretime;
    }

    public String getGiftCode() {
        return giftcode;
    }

    public String getGiftContent() {
        return giftcontent;
    }

    public String getGiftName() {
        return giftname;
    }

    public String getIconUrl() {
        return iconurl;
    }

    public String getId() {
        return id;
    }

    public String getMethod() {
        return method;
    }

    public int getRemain() {
        return remain;
    }

    public int getState() {
        return state;
    }

    /**
     * Changes state in place and nothing else: giftcode and remain keep their parsed values until
     * the record is fetched again.
     */
    public void setState(int state) {
        this.state = state;
    }

    public int getType() {
        return type;
    }
}

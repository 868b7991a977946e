/*
 * Game record filled from JSON by Gson. The lowercase field names are the JSON keys Gson matches,
 * so renaming a field silently stops it from being filled. Keys the reply lacks leave numbers at 0
 * and objects and lists at null. Getters expose every field, and isorder is the only one that can
 * be changed after parsing.
 */
package com.ixtero.android.data.entity;

import com.google.gson.Gson;

import java.util.List;

public class AppInfo {
    private String appid;
    private String appname;
    private String classname;
    private String secondclassname;
    private String discount;
    private String downloadurl;
    /**
     * BannerGameAdapter shows the discount badge only when this is 1 and the discount text is
     * non-empty. With 0, or any other value, the badge stays hidden.
     */
    private int discountshow;
    private String filehash;
    private String gameintroduction;
    private String icon;
    private int isdynamic;
    private ServerInfo newserver;
    /**
     * An int, so BannerGameAdapter appends it straight to its players text, for example 120
     * becomes "120人在玩".
     */
    private int onlineusernum;
    private String openhour;
    private String packagename;
    private String simplecouponintro;
    private String summary;
    /**
     * Handed as is to the tags layout in BannerGameAdapter, which may therefore receive null when
     * the key is absent.
     */
    private List<TagInfo> taglist;
    private String versionname;
    private String videothumbnail;
    private String videourl;
    private List<VipInfo> viplist;
    private int iswarm;
    private int isorder;

    /**
     * A new Gson is built on each call. A null or empty string gives null instead of an object,
     * and malformed JSON throws JsonSyntaxException.
     */
    public static AppInfo objectFromData(String str) {
        return new Gson().fromJson(str, AppInfo.class);
    }

    public String getAppId() {
        return appid;
    }

    public String getAppName() {
        return appname;
    }

    public String getClassName() {
        return classname;
    }

    public String getSecondClassName() {
        return secondclassname;
    }

    public String getDiscount() {
        return discount;
    }

    public int getDiscountShow() {
        return discountshow;
    }

    public String getDownloadUrl() {
        return downloadurl;
    }

    public String getFileHash() {
        return filehash;
    }

    public String getGameIntroduction() {
        return gameintroduction;
    }

    public String getIcon() {
        return icon;
    }

    public int getIsDynamic() {
        return isdynamic;
    }

    public ServerInfo getNewServer() {
        return newserver;
    }

    public int getOnlineUserNum() {
        return onlineusernum;
    }

    public String getOpenHour() {
        return openhour;
    }

    public String getPackageName() {
        return packagename;
    }

    public String getSimpleCouponIntro() {
        return simplecouponintro;
    }

    public String getSummary() {
        return summary;
    }

    public List<TagInfo> getTagList() {
        return taglist;
    }

    public String getVersionName() {
        return versionname;
    }

    public String getVideoThumbnail() {
        return videothumbnail;
    }

    public String getVideoUrl() {
        return videourl;
    }

    public List<VipInfo> getVipList() {
        return viplist;
    }

    /** 1 for a coming game: its button subscribes (see isorder) instead of downloading. */
    public int getIsWarm() {
        return iswarm;
    }

    /** 1 when the user has subscribed to this coming game. */
    public int getIsOrder() {
        return isorder;
    }

    /**
     * The only setter, so a subscription result can be written back onto an already loaded record
     * without parsing it again.
     */
    public void setIsOrder(int isorder) {
        this.isorder = isorder;
    }
}

/*
 * Comment record that can be parsed from a JSON string through objectFromData and carried in
 * Parcels through its CREATOR. It nests the game (AppInfo) and the author (UserInfo). Only the
 * praise flag and the praise count can be changed after parsing.
 */
package com.ixtero.android.data.entity;

import com.google.gson.Gson;

import java.util.List;

public class CommentInfo extends JsonParcelable {
    private AppInfo appinfo;
    private String commentid;
    private String content;
    private String createtime;
    private List<String> imagelist;
    private int isgreat;
    private int ispraise;
    private int praisenum;
    private UserInfo userinfo;

    /**
     * Returns null for a null or empty string, as Gson does, and throws on malformed JSON.
     */
    public static CommentInfo objectFromData(String str) {
        return new Gson().fromJson(str, CommentInfo.class);
    }

    public AppInfo getAppInfo() {
        return appinfo;
    }

    public String getCommentId() {
        return commentid;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createtime;
    }

    public List<String> getImageList() {
        return imagelist;
    }

    public int getIsGreat() {
        return isgreat;
    }

    public int getIsPraise() {
        return ispraise;
    }

    /**
     * Changes only the flag. praisenum is set by its own call, so a caller that flips one must
     * update the other itself.
     */
    public void setIsPraise(int isPraise) {
        this.ispraise = isPraise;
    }

    public int getPraiseNum() {
        return praisenum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praisenum = praiseNum;
    }

    public UserInfo getUserInfo() {
        return userinfo;
    }

    /**
     * Static CREATOR, built by the inherited creator helper for this class, which Parcel reading
     * looks up by name.
     */
    public static final Creator<CommentInfo> CREATOR = creator(CommentInfo.class);
}

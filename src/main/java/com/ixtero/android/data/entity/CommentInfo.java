package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

public class CommentInfo implements Parcelable {
    private AppInfo appinfo;
    private String commentid;
    private String content;
    private String createtime;
    private List<String> imagelist;
    private int isgreat;
    private int ispraise;
    private int praisenum;
    private UserInfo userinfo;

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

    // Parcelled as its JSON, the same form it is parsed from.
    public static final Creator<CommentInfo> CREATOR = new Creator<CommentInfo>() {
        @Override
        public CommentInfo createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), CommentInfo.class);
        }

        @Override
        public CommentInfo[] newArray(int size) {
            return new CommentInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }
}

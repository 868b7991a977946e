package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class GameImageInfo implements Parcelable {
    private String imgurl;
    private int type;
    private String videourl;
    private int h;
    private int w;

    public String getImgUrl() {
        return imgurl;
    }

    public int getType() {
        return type;
    }

    public String getVideoUrl() {
        return videourl;
    }

    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }

    // Parcelled as its JSON, the same form it is parsed from.
    public static final Creator<GameImageInfo> CREATOR = new Creator<GameImageInfo>() {
        @Override
        public GameImageInfo createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), GameImageInfo.class);
        }

        @Override
        public GameImageInfo[] newArray(int size) {
            return new GameImageInfo[size];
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

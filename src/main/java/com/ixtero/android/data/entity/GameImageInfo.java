/*
 * Image or video item: imgurl, videourl and an int type. w and h have setters, so a caller can
 * store a measured size on the item. It is carried in Parcels through its CREATOR.
 */
package com.ixtero.android.data.entity;

public class GameImageInfo extends JsonParcelable {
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

    public static final Creator<GameImageInfo> CREATOR = creator(GameImageInfo.class);
}

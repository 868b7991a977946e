/*
 * Parcelable holder of one image URL string. JsonParcelable writes it as Gson JSON, and CREATOR
 * parses that JSON back.
 */
package com.ixtero.android.data.entity;

public class ImageInfo extends JsonParcelable {
    private String bigimageurl;

    public String getBigImageUrl() {
        return bigimageurl;
    }

    public void setBigImageUrl(String bigimageurl) {
        this.bigimageurl = bigimageurl;
    }

    public static final Creator<ImageInfo> CREATOR = creator(ImageInfo.class);
}

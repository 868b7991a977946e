/*
 * Banner item: the image URL BannerAdapter loads, and jumpdata, which that adapter does not read.
 */
package com.ixtero.android.data.entity;

public class BannerInfo {
    private String imageurl;
    private JumpInfo jumpdata;

    public String getImageUrl() {
        return imageurl;
    }

    public JumpInfo getJumpData() {
        return jumpdata;
    }
}

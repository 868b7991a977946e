/*
 * Read-only share content with image, intro, QR URL, title and link strings.
 */
package com.ixtero.android.data.entity;

import com.google.gson.Gson;

public class ShareInfo {
    private String img;
    private String intro;
    private String qrurl;
    private String title;
    private String url;

    /**
     * Parses with Gson, so JSON keys must match the field names (qrurl, not qrUrl); null input
     * returns null.
     */
    public static ShareInfo objectFromData(String str) {
        return new Gson().fromJson(str, ShareInfo.class);
    }

    public String getImg() {
        return img;
    }

    public String getIntro() {
        return intro;
    }

    public String getQrUrl() {
        return qrurl;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}

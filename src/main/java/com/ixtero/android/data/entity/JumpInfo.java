/*
 * Mutable jump target made of an int type and five strings. Content, title, type and url have
 * setters, while data and dataid are read-only.
 */
package com.ixtero.android.data.entity;

import com.google.gson.Gson;

public class JumpInfo {
    private String content;
    private String data;
    private String dataid;
    private String title;
    private int type;
    private String url;

    /**
     * Parses with a new Gson that matches JSON keys to the field names, so the key must be dataid
     * to fill getDataId. Null input returns null, and missing keys leave strings null and type 0.
     */
    public static JumpInfo objectFromData(String str) {
        return new Gson().fromJson(str, JumpInfo.class);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getData() {
        return data;
    }

    public String getDataId() {
        return dataid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

/*
 * Read-only activity entry: type, title, time and url strings, with getters and no setters.
 */
package com.ixtero.android.data.entity;

public class ActivityInfo {
    private String type;
    private String title;
    private String time;
    private String url;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getUrl() {
        return url;
    }
}

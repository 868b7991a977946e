/*
 * Read-only notice: id, title, time and url strings plus an int type. It has no setters and no
 * CREATOR.
 */
package com.ixtero.android.data.entity;

public class GameNoticeInfo {
    private String id;
    private String time;
    private String title;
    private int type;
    private String url;

    public String getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}

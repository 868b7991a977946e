/*
 * Read-only activity row on a game detail: title, url and createtime strings.
 */
package com.ixtero.android.data.entity;

public class GameDetailActivityInfo {
    private String createtime;
    private String title;
    private String url;

    public String getCreatetime() {
        return createtime;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}

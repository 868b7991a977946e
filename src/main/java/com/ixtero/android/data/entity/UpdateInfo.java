/*
 * Read-only update notice with a nested AppInfo, content, title, download type and URL, an id, and
 * the ints isforce and tipsnum. getIsForce returns an int rather than a boolean, so callers
 * compare it themselves; unset ints read 0 and strings null.
 */
package com.ixtero.android.data.entity;

public class UpdateInfo {
    private AppInfo appinfo;
    private String content;
    private int downloadtype;
    private String downloadurl;
    private String id;
    private int isforce;
    private int tipsnum;
    private String title;

    public AppInfo getAppInfo() {
        return appinfo;
    }

    public String getContent() {
        return content;
    }

    public int getDownloadType() {
        return downloadtype;
    }

    public String getDownloadUrl() {
        return downloadurl;
    }

    public String getId() {
        return id;
    }

    public int getIsForce() {
        return isforce;
    }

    public int getTipsNum() {
        return tipsnum;
    }

    public String getTitle() {
        return title;
    }
}

/*
 * Mutable share choice with an icon id, a share id and a name. The setters are camel case while
 * the fields are lowercase. Unset ids read 0 and the name reads null.
 */
package com.ixtero.android.data.entity;

public class ShareOptionInfo {
    private int shareiconid;
    private int shareid;
    private String sharename;

    public int getShareIconId() {
        return shareiconid;
    }

    public void setShareIconId(int shareIconId) {
        this.shareiconid = shareIconId;
    }

    public int getShareId() {
        return shareid;
    }

    public void setShareId(int shareId) {
        this.shareid = shareId;
    }

    public String getShareName() {
        return sharename;
    }

    public void setShareName(String shareName) {
        this.sharename = shareName;
    }
}

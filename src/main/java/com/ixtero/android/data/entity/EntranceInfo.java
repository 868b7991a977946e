/*
 * Entrance item with icon, title, module id, unread count and a JumpInfo target. Setters for
 * target, title, unread count and default drawable let code build or update entries without a
 * reply.
 */
package com.ixtero.android.data.entity;

public class EntranceInfo {
    private JumpInfo actobj;
    /**
     * transient, so Gson neither reads nor writes it. It stays 0 after parsing until
     * setDefaultDrawableId is called.
     */
    private transient int defaultdrawableid;
    private String icon;
    private int modid;
    private String title;
    private String unreadnum;

    public JumpInfo getActobj() {
        return actobj;
    }

    public void setActobj(JumpInfo actobj) {
        this.actobj = actobj;
    }

    public int getDefaultDrawableId() {
        return defaultdrawableid;
    }

    public void setDefaultDrawableId(int defaultDrawableId) {
        this.defaultdrawableid = defaultDrawableId;
    }

    public String getIcon() {
        return icon;
    }

    public int getModId() {
        return modid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Unread count is kept as a string, so callers compare or show text and do no arithmetic.
     */
    public String getUnReadNum() {
        return unreadnum;
    }

    public void setUnReadNum(String unReadNum) {
        this.unreadnum = unReadNum;
    }
}

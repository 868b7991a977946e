/*
 * Read-only bundle of three strings and a nested JumpInfo in actobj; with no setters, any field
 * left unset stays null.
 */
package com.ixtero.android.data.entity;

public class HomeWelfareInfo {
    private JumpInfo actobj;
    private String content;
    private String icon;
    private String title;

    public JumpInfo getActobj() {
        return actobj;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}

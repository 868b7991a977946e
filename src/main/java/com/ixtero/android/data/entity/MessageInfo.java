/*
 * Read-only message made of a nested JumpInfo action, button text, content, a title and a long
 * time value; unset numbers read 0 and strings null.
 */
package com.ixtero.android.data.entity;

public class MessageInfo {
    private JumpInfo actobj;
    private String buttontxt;
    private String content;
    private long time;
    private String title;

    public JumpInfo getActObj() {
        return actobj;
    }

    public String getButtonTxt() {
        return buttontxt;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }
}

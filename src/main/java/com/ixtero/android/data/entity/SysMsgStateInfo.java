/*
 * Read-only system message status with an int state, a long time and a title string; it has no
 * setters.
 */
package com.ixtero.android.data.entity;

public class SysMsgStateInfo {
    private int state;
    private long time;
    private String title;

    public int getState() {
        return state;
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }
}

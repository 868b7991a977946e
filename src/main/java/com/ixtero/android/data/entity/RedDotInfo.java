/*
 * Read-only red dot status with module id, state, unread count and version, all ints that read 0
 * when unset.
 */
package com.ixtero.android.data.entity;

public class RedDotInfo {
    private int modid;
    private int state;
    private int unreadnum;
    private int version;

    public int getModId() {
        return modid;
    }

    public int getState() {
        return state;
    }

    public int getUnReadNum() {
        return unreadnum;
    }

    public int getVersion() {
        return version;
    }
}

/*
 * Read-only pair of an int state and a tip string.
 */
package com.ixtero.android.data.entity;

public class CollectIdentityInfo {
    private int state;
    private String tip;

    public int getState() {
        return state;
    }

    public String getTip() {
        return tip;
    }
}

/*
 * Read-only identity lookup holding id card and name strings plus an int state that reads 0 when
 * unset.
 */
package com.ixtero.android.data.entity;

public class QueryIdentityInfo {
    private String idcard;
    private String name;
    private int state;

    public String getIdcard() {
        return idcard;
    }

    public String getName() {
        return name;
    }

    public int getState() {
        return state;
    }
}

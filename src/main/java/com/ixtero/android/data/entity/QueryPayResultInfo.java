/*
 * Holds only an int state, read-only, which defaults to 0 when unset.
 */
package com.ixtero.android.data.entity;

public class QueryPayResultInfo {
    private int state;

    public int getState() {
        return state;
    }
}

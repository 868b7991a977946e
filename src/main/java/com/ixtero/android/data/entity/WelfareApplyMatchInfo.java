/*
 * Holds a single match string, read-only, null when unset.
 */
package com.ixtero.android.data.entity;

public class WelfareApplyMatchInfo {
    private String match;

    public String getMatch() {
        return match;
    }
}

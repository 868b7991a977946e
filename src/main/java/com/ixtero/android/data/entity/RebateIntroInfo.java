/*
 * Read-only holder of a single history string, which is null when unset.
 */
package com.ixtero.android.data.entity;

public class RebateIntroInfo {
    private String history;

    public String getHistory() {
        return history;
    }
}

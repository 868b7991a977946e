/*
 * Read-only entry made of a start time string and a title, both null when unset.
 */
package com.ixtero.android.data.entity;

public class WelfareApplyDateMultiInfo {
    private String starttime;
    private String title;

    public String getStartTime() {
        return starttime;
    }

    public String getTitle() {
        return title;
    }
}

/*
 * Read-only dated entry with insert date, match content and value strings plus an int state that
 * reads 0 when unset; nothing here parses the date text.
 */
package com.ixtero.android.data.entity;

public class WelfareApplyDateSingleInfo {
    private String insertymd;
    private String matchcontent;
    private int state;
    private String value;

    public String getInsertYmd() {
        return insertymd;
    }

    public String getMatchContent() {
        return matchcontent;
    }

    public int getState() {
        return state;
    }

    public String getValue() {
        return value;
    }
}

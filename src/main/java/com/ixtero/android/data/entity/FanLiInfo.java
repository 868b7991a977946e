/*
 * Read-only content and money strings; GameWelfareDetailInfo holds a list of these.
 */
package com.ixtero.android.data.entity;

public class FanLiInfo {
    private String content;
    private String money;

    public String getContent() {
        return content;
    }

    public String getMoney() {
        return money;
    }
}

/*
 * Summary row with id, fanliname and fanlitxt strings; GameWelfareDetailInfo has the fuller record
 * with the same fanliname field.
 */
package com.ixtero.android.data.entity;

public class GameWelfareInfo {
    private String fanliname;
    private String fanlitxt;
    private String id;

    public String getFanLiName() {
        return fanliname;
    }

    public String getFanLiTxt() {
        return fanlitxt;
    }

    public String getId() {
        return id;
    }
}

/*
 * Mutable group of AppInfo items with a label and two boolean display flags. The flag fields are
 * named isneedleftline and isneedopentimelabel, while their accessors drop the is prefix, so any
 * mapping by field name must use the field spelling. Unset flags read false and the list reads
 * null; the list getter and setter pass the same list object through without copying it.
 */
package com.ixtero.android.data.entity;

import java.util.List;

public class NewGameModuleListInfo {
    private List<AppInfo> appinfolist;
    private String label;
    private boolean isneedleftline;
    private boolean isneedopentimelabel;

    public List<AppInfo> getAppInfoList() {
        return appinfolist;
    }

    public void setAppInfoList(List<AppInfo> appInfoList) {
        this.appinfolist = appInfoList;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isNeedLeftLine() {
        return isneedleftline;
    }

    public void setNeedLeftLine(boolean needLeftLine) {
        this.isneedleftline = needLeftLine;
    }

    public boolean isNeedOpenTimeLabel() {
        return isneedopentimelabel;
    }

    public void setNeedOpenTimeLabel(boolean needOpenTimeLabel) {
        this.isneedopentimelabel = needOpenTimeLabel;
    }
}

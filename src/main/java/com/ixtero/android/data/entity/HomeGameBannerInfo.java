/*
 * Groups a class id and a title with a list of AppInfo items; it has getters only, so nothing here
 * fills the fields.
 */
package com.ixtero.android.data.entity;

import java.util.List;

public class HomeGameBannerInfo {
    private String classid;
    private List<AppInfo> list;
    private String title;

    public String getClassId() {
        return classid;
    }

    public List<AppInfo> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }
}

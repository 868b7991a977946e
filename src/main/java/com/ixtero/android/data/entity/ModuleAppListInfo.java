/*
 * Read-only group of AppInfo items with a title and a banner image string; getAppInfos returns the
 * stored list itself, not a copy.
 */
package com.ixtero.android.data.entity;

import java.util.List;

public class ModuleAppListInfo {
    private List<AppInfo> appinfos;
    private String bannerimg;
    private String title;

    public List<AppInfo> getAppInfos() {
        return appinfos;
    }

    public String getBannerImg() {
        return bannerimg;
    }

    public String getTitle() {
        return title;
    }
}

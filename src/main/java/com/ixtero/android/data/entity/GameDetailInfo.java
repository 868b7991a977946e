/*
 * Everything for one game detail reply: the game, its images (GameImageInfo), related games,
 * activity rows and the favour flag. Nothing initialises the lists, so each is null when the reply
 * lacks it.
 */
package com.ixtero.android.data.entity;

import java.util.List;

public class GameDetailInfo {
    private List<GameDetailActivityInfo> activitylist;
    private AppInfo app;
    private List<GameImageInfo> photolist;
    private List<AppInfo> relatelist;
    private int isfavor;

    public List<GameDetailActivityInfo> getActivityList() {
        return activitylist;
    }

    public AppInfo getApp() {
        return app;
    }

    public List<GameImageInfo> getPhotoList() {
        return photolist;
    }

    public List<AppInfo> getRelateList() {
        return relatelist;
    }

    /** 1 when the logged-in user has favoured the game. */
    public int getIsFavor() {
        return isfavor;
    }
}

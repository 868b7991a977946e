/*
 * Read-only pairing of an image URL with its actobj JumpInfo.
 */
package com.ixtero.android.data.entity;

public class GameSaveMoneyInfo {
    private JumpInfo actobj;
    private String imgurl;

    public JumpInfo getActObj() {
        return actobj;
    }

    public String getImgUrl() {
        return imgurl;
    }
}

/*
 * Read-only popup settings: an int existfoley flag plus float-icon and popup picture URLs.
 */
package com.ixtero.android.data.entity;

public class FoleyPopupInfo {
    private int existfoley;
    private String floaticonurl;
    private String poppictureurl;

    public int getExistFoley() {
        return existfoley;
    }

    public String getFloatIconUrl() {
        return floaticonurl;
    }

    public String getPopPictureUrl() {
        return poppictureurl;
    }
}

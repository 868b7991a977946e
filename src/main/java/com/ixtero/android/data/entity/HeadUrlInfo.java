/*
 * Holds one string, headurl, exposed read-only through its getter.
 */
package com.ixtero.android.data.entity;

public class HeadUrlInfo {
    private String headurl;

    public String getHeadurl() {
        return headurl;
    }
}

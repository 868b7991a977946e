/*
 * Holds two read-only strings, coinname and unloginavatar, exposed through getters only.
 */
package com.ixtero.android.data.entity;

public class BrandInfo {
    private String coinname;
    private String unloginavatar;

    public String getCoinName() {
        return coinname;
    }

    public String getUnLoginAvatar() {
        return unloginavatar;
    }
}

/*
 * Read-only server entry: server name and open time, both strings.
 */
package com.ixtero.android.data.entity;

public class GameDetailServicesInfo {
    private String opentime;
    private String servername;

    public String getOpenTime() {
        return opentime;
    }

    public String getServerName() {
        return servername;
    }
}

/*
 * Read-only pair of strings, server name and server time; the time is kept unparsed.
 */
package com.ixtero.android.data.entity;

public class ServerInfo {
    private String servername;
    private String servertime;

    public String getServerName() {
        return servername;
    }

    public String getServerTime() {
        return servertime;
    }
}

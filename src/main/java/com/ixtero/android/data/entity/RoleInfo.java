/*
 * Read-only game role holding role, role name and server name strings, each null when unset; it
 * has no setters.
 */
package com.ixtero.android.data.entity;

public class RoleInfo {
    private String role;
    private String rolename;
    private String servername;

    public String getRole() {
        return role;
    }

    public String getRoleName() {
        return rolename;
    }

    public String getServerName() {
        return servername;
    }
}

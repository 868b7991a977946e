package app.common;

import app.util.UserInfoCache;

/**
 * Which login screen AppRouter.openLoginOrAccount picks: the account screen when the latest
 * account of this device is on record, otherwise the choice by saved users in openLoginPage.
 */
public class LoginPolicy {

    private static final LoginPolicy INSTANCE = new LoginPolicy();

    public static LoginPolicy getInstance() {
        return INSTANCE;
    }

    public boolean preferAccountLogin() {
        return UserInfoCache.getLatestUser() != null;
    }
}

package com.ixtero.android;

import com.ixtero.framework.base.BaseApplication;

/**
 * The application named in the manifest.
 */
public class ThisApplication extends BaseApplication {

    public static String getAppId() {
        return "1001";
    }

    public static String getAppKey() {
        return "ixtero-local-key";
    }
}

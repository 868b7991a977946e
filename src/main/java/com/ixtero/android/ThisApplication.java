package com.ixtero.android;

import com.ixtero.framework.base.BaseApplication;

import android.content.Intent;

import com.ixtero.android.common.download.DownloadManager;

import app.common.AppInstaller;
import app.config.AppConstants;
import app.core.ActivityTracker;
import app.util.AppUtils;
import tools.IntentUtil;

/**
 * The application named in the manifest.
 */
public class ThisApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        BaseApplication.init();
        ActivityTracker.getInstance().register(this);
        AppInstaller.getInstance().init(this);
        DownloadManager.bindService(this, () -> IntentUtil.sendBroadcast(new Intent("com.ixtero.android.DOWNLOAD_SERVICE_BIND")));
        // Start-up work that touches device data waits for the privacy policy: on the first start
        // SplashActivity runs it when the user agrees.
        if (AppUtils.isPolicyAgreed()) {
            AppConstants.init();
            // Downloads/installs (AppInstaller.init), the update check (UpdateHelper), sharing
            // (ShareHelper.init) and the ByteDance reporter are wired here by their own issues.
        }
    }

    public static String getAppId() {
        return "1001";
    }

    public static String getAppKey() {
        return "ixtero-local-key";
    }
}

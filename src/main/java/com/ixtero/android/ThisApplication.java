package com.ixtero.android;

import com.ixtero.framework.base.BaseApplication;

import android.content.Intent;

import com.ixtero.android.common.download.DownloadManager;
import com.ixtero.android.report.impl.ByteDanceReportImpl;

import analytics.Analytics;
import analytics.EventParams;
import app.common.AppInstaller;
import app.config.AppConstants;
import app.core.ActivityTracker;
import app.tools.BuildConfigHelper;
import app.util.AppUtils;
import app.util.ShareHelper;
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
        // The reporter sends nothing until SplashActivity's event 1 (after the policy) runs its init.
        Analytics.getInstance().setReport(new ByteDanceReportImpl(new EventParams()
                .put("APP_ID", getAppId()).put("CHANNEL_ID", BuildConfigHelper.getChannel()).build()));
        // Start-up work that touches device data waits for the privacy policy: on the first start
        // SplashActivity runs it when the user agrees.
        if (AppUtils.isPolicyAgreed()) {
            AppConstants.init();
            ShareHelper.init();
        }
    }

    public static String getAppId() {
        return "1001";
    }

    public static String getAppKey() {
        return "ixtero-local-key";
    }
}

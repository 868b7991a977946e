/*
 * Runs the launch screen. It asks the presenter for service status, then either shows a privacy
 * agreement dialog or, if consent was given earlier, starts analytics and fetches the splash image
 * URL. Consent, whether from the dialog's confirm button or an earlier choice, is what triggers
 * initSdks, and declining ends the process. When a URL arrives, SplashImageTarget loads it, wires
 * the tap and skip listeners and starts a countdown on CountdownHandler whose last step opens
 * MainActivity; with no URL, MainActivity opens at once. The countdownHandler and binding fields
 * are package-private so the image target and both click listeners can share them.
 */
package com.ixtero.android.ui.activity;

import app.ui.binding.SplashActivityBinding;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.mob.MobSDK;
import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseMvpActivity;
import com.ta.utdid2.device.AlipayPrivacyPolicy;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import app.presenter.ServicePresenter;

import app.dialog.UserAgreementDialog;

import java.lang.ref.WeakReference;

import me.jessyan.autosize.internal.CancelAdapt;

import app.common.AppConfig2;

import app.util.AppUtils;
import app.util.OaidHelper;
import app.util.ShareHelper;

import app.core.ActivityTracker;
import app.config.AppConstants;
import app.core.ProcessManager;

import analytics.Analytics;

public class SplashActivity extends BaseMvpActivity<ServicePresenter> implements ServicePresenter.ServiceView, CancelAdapt {

    /**
     * Seconds left on the countdown. CountdownHandler shows this value and then decrements it, so
     * 3 displays 3, 2 and 1 one second apart, and the fourth message, at 0, opens MainActivity.
     */
    private int countdownSeconds = 3;
    private UserAgreementDialog privacyDialog;
    /**
     * Created lazily by SplashImageTarget on the first image result, so it stays null until then;
     * every user checks it for null.
     */
    CountdownHandler countdownHandler;
    SplashActivityBinding binding;

    @Override
    public ServicePresenter createPresenter() {
        return new ServicePresenter(this);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored on the splash screen.
    }

    private void updateSkipText(int seconds) {
        // The label, for example 跳过(3秒) for 3, is only written while AppUtils.isAlive reports the
        // activity usable.
        if (!AppUtils.isAlive(this)) {
            return;
        }
        binding.tvSkip.setText(String.format("跳过(%s秒)", seconds));
    }

    @Override
    public void onServiceUrlLoaded(String url, String jumpData) {
        if (!AppUtils.isAlive(this)) {
            return;
        }
        // The image goes to a custom target rather than straight into an ImageView, so
        // SplashImageTarget can also reveal the container and start the countdown; jumpData
        // travels with it for the image tap.
        Glide.with(this).load(url).into(new SplashImageTarget(this, jumpData));
    }

    @Override
    public void onServiceUnavailable() {
        if (!AppUtils.isAlive(this)) {
            return;
        }
        // Without a splash image no countdown is started, so navigation happens at once.
        startMainFromLink();
    }

    @Override
    protected View createContentView() {
        binding = SplashActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the window is translucent under the status bar before
        // content is laid out; setupSkipButton then pushes the skip button down by the status bar
        // height.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        setupSkipButton();
        // Status is fetched whether or not consent was given; its result, onStatusLoaded, fills
        // the agreement dialog's text if the dialog is created below.
        presenter.fetchServiceStatus();
        if (!AppUtils.isPolicyAgreed()) {
            // Without earlier consent nothing else starts until a button is tapped: confirm runs
            // agreePolicy and cancel exits the process, while back and outside taps cannot dismiss
            // the dialog.
            privacyDialog = new UserAgreementDialog(this);
            privacyDialog.setCancelable(false);
            privacyDialog.setCanceledOnTouchOutside(false);
            privacyDialog.setCancelButton("暂不使用", SplashActivity::exitApp);
            privacyDialog.setConfirmButton("同意并进入", this::agreePolicy);
            privacyDialog.show();
        } else {
            // Consent was already given: the grant is reported to the third-party SDKs and the
            // flow goes straight to initSdks without the dialog.
            Analytics.getInstance().trackEvent(1, null);
            MobSDK.submitPolicyGrantResult(true);
            AlipayPrivacyPolicy.agreePrivacy();
            initSdks();
        }
    }

    private void setupSkipButton() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setDither(true);
        drawable.setCornerRadius(AppUtils.dp2px(15));
        // Translucent dark pill behind the skip label, with 15dp corners.
        drawable.setColor(Color.parseColor("#7F090909"));
        binding.tvSkip.setBackground(drawable);
        // The top margin is only set when the parent is a RelativeLayout; otherwise the button
        // keeps its layout position.
        if (binding.tvSkip.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.tvSkip.getLayoutParams();
            params.topMargin = AppUtils.getStatusBarHeight(this);
            binding.tvSkip.setLayoutParams(params);
        }
    }

    /**
     * Finishes every tracked activity, asks ProcessManager to exit, and then ends the process with
     * System.exit(0).
     */
    private static void exitApp(View v) {
        ActivityTracker.getInstance().finishAll();
        ProcessManager.getInstance().exit(true);
        System.exit(0);
    }

    /**
     * Runs from the confirm button. It records that the privacy prompt was shown and also
     * initialises AppConstants, ShareHelper and OaidHelper, which the already-agreed branch of
     * onCreate does not call here, then continues through initSdks.
     */
    private void agreePolicy(View v) {
        AppConfig2.getInstance().setPrivacyShown(true);
        Analytics.getInstance().trackEvent(1, null);
        AppConstants.init();
        MobSDK.submitPolicyGrantResult(true);
        ShareHelper.init();
        AlipayPrivacyPolicy.agreePrivacy();
        OaidHelper.getInstance().init();
        initSdks();
    }

    /**
     * Umeng is configured before the splash URL and config requests; the answer to fetchServiceUrl
     * arrives in onServiceUrlLoaded or onServiceUnavailable.
     */
    private void initSdks() {
        initUmeng();
        presenter.fetchServiceUrl();
        presenter.fetchConfig();
    }

    @Override
    public void onStatusLoaded() {
        if (!AppUtils.isAlive(this)) {
            return;
        }
        // privacyDialog is null when consent was already given, so in that case the status result
        // has nothing to fill.
        if (privacyDialog != null) {
            privacyDialog.loadAgreementText();
        }
    }

    private void initUmeng() {
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", String.valueOf(AppUtils.getChannelId()), UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setLogEnabled(false);
    }

    final void startMain(String jumpData) {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP closes any activities stacked above an existing MainActivity in the task. The
        // finish() call below removes the splash screen, so back cannot return to it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // JUMP_KEY is only added for a non-empty value, so null and an empty string both start
        // MainActivity without it.
        if (!TextUtils.isEmpty(jumpData)) {
            intent.putExtra("JUMP_KEY", jumpData);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.app_fade_in, R.anim.app_fade_out);
        finish();
    }

    /**
     * Takes jumpdata from the launching intent's data URI; for example, a link ending in
     * ?jumpdata=abc passes abc. With no intent, URI or parameter it passes null.
     */
    final void startMainFromLink() {
        String jumpData = null;
        if (getIntent() != null) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                jumpData = uri.getQueryParameter("jumpdata");
            }
        }
        startMain(jumpData);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a queued countdown step so it cannot fire after the activity is gone.
        if (countdownHandler != null) {
            countdownHandler.removeMessages(1);
        }
    }

    /**
     * Static, with a weak reference, so queued delayed messages do not keep a destroyed activity
     * reachable; it uses the looper of the thread that constructs it.
     */
    static class CountdownHandler extends Handler {
        private final WeakReference<SplashActivity> activityRef;

        public CountdownHandler(SplashActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Returns quietly once the activity has been garbage collected.
            if (activityRef.get() == null) {
                return;
            }
            if (msg != null && msg.what == 1) {
                final SplashActivity activity = activityRef.get();
                if (!AppUtils.isAlive(activity)) {
                    return;
                }
                // Each message either shows the current count and queues the next one a second
                // later, or, at 0, navigates instead of rescheduling.
                if (activity.countdownSeconds > 0) {
                    activity.updateSkipText(activity.countdownSeconds);
                    activity.countdownSeconds--;
                    sendEmptyMessageDelayed(1, 1000);
                } else {
                    activity.startMainFromLink();
                }
            }
        }
    }

}

/*
 * Lets another app obtain this app's logged-in account. The caller starts this activity for a
 * result and receives username, token and user id only after the user agrees in a dialog.
 * handleLogin runs once, on the first onResume. Without a calling package it cancels at once. When
 * nobody is logged in, it opens login and registers a pending action whose outcome either
 * continues to the consent dialog or cancels.
 */
package com.ixtero.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixtero.android.common.base.BaseActivity;

import account.LoginState;

import app.common.AppRouter;
import app.common.PendingActionManager;
import app.dialog.MessageDialog;

import app.log.DebugLog;

/**
 * 授权登陆页面
 */
public class AuthorizedLoginActivity extends BaseActivity {

    /**
     * Keeps handleLogin from running again on later onResume calls, such as after returning from
     * the login screen.
     */
    private boolean started;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!started) {
            started = true;
            handleLogin();
        }
    }

    private void handleLogin() {
        String callingPackage = getCallingPackage();
        // getCallingPackage is null unless the activity was started for a result, in which case
        // there is nobody to answer.
        if (TextUtils.isEmpty(callingPackage)) {
            DebugLog.debug("");
            setResult(RESULT_CANCELED, null);
            finish();
            return;
        }

        Intent intent = getIntent();
        String appName = intent != null ? intent.getStringExtra("appName") : null;
        // The calling activity, like appName, is used only in the log line.
        String callingActivity = getCallingActivity() != null ? getCallingActivity().getClassName() : null;
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append("调用授权登录应用信息")
                .append("")
                .append(TextUtils.isEmpty(appName) ? "" : appName)
                .append("")
                .append(callingPackage)
                .append("")
                .append(TextUtils.isEmpty(callingActivity) ? "" : callingActivity);
        DebugLog.debug(logBuilder.toString() + "");

        if (!LoginState.isLoggedIn()) {
            AppRouter.openLoginOrAccount();
            // Login completion arrives through this pending action, not through onResume, which
            // the started flag ignores.
            PendingActionManager.getInstance().setPendingAction(new PendingActionManager.PendingAction() {
                @Override
                public void onPendingResult(boolean success) {
                    DebugLog.debug("" + success);
                    if (success) {
                        confirmLoginResult(callingPackage);
                    } else {
                        setResult(RESULT_CANCELED, null);
                        finish();
                    }
                }
            });
        } else {
            confirmLoginResult(callingPackage);
        }
    }

    /**
     * 用户同意后才把账号交给调用的应用
     */
    private void confirmLoginResult(String callingPackage) {
        MessageDialog dialog = new MessageDialog(this, callingPackage + " 请求使用您的账号登录，是否同意？");
        // The dialog cannot be dismissed without a choice, so one of the two buttons always sets
        // the result and finishes.
        dialog.setCancelable(false);
        dialog.setCancelButton("拒绝", v -> {
            setResult(RESULT_CANCELED, null);
            finish();
        });
        dialog.setConfirmButton("同意", v -> returnLoginResult());
        dialog.show();
    }

    private void returnLoginResult() {
        DebugLog.debug("");

        Intent intent = new Intent();
        String username = LoginState.getUsername();
        String token = LoginState.getToken();
        String userid = LoginState.getUserId();
        // Null values are sent as empty strings, so the caller always finds all three extras.
        intent.putExtra("username", username == null ? "" : username);
        intent.putExtra("token", token == null ? "" : token);
        intent.putExtra("userid", userid == null ? "" : userid);
        setResult(RESULT_OK, intent);
        finish();
    }

}

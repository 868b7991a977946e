/*
 * Forwards download progress and package install, replace and removal events to a view. A
 * MainThreadDispatcher is attached in the constructor and detached in onDestroy, and between those
 * calls it invokes onTaskUpdated and onTaskChanged. Broadcasts arrive through onReceive for the
 * actions listed in addActions. On login, the view also receives the current user info serialised
 * as a JSON string.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixtero.android.common.download.MainThreadDispatcher;
import com.ixtero.android.data.entity.UserInfo;

import java.util.ArrayList;

import b6.DownloadTask;
import account.LoginState;
import mvp.BasePresenter2;

public class AppStatePresenter extends BasePresenter2<AppStatePresenter.AppStateView> implements MainThreadDispatcher.Callback {
    private MainThreadDispatcher downloadManager;

    public AppStatePresenter(AppStateView appStateView) {
        super(appStateView);
        // The dispatcher keeps this presenter as its callback from attach until the detach in
        // onDestroy.
        downloadManager = new MainThreadDispatcher(this);
        downloadManager.attach();
    }

    @Override
    public void onTaskUpdated(DownloadTask task, int progress) {
        if (task != null) {
            // A progress value of 6 goes to onTaskCancelled with only the package name. Every
            // other value passes the whole task to onTaskUpdated. A null task is ignored.
            if (progress == 6) {
                view.onTaskCancelled(task.getPackageName());
            } else {
                view.onTaskUpdated(task);
            }
        }
    }

    @Override
    public void onTaskChanged(DownloadTask task, int errorCode) {
        // A failed task is reported as finished, whatever the error code.
        view.onTaskFinished(task.getPackageName());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();
        if (TextUtils.equals("com.ixtero.android.LOGIN_SUCCESS", action)) {

            try {
                UserInfo userInfo = LoginState.getUserInfo();
                // With no user info, the view gets an empty string rather than null. Any exception
                // while reading or serialising is printed, and the view is not called.
                String str = userInfo != null ? new com.google.gson.Gson().toJson(userInfo) : "";
                view.onUserInfoSaved(str);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } else if (TextUtils.equals("com.ixtero.android.INSTALL_STATE_CHANGED", action)) {

            String packageName = intent.getStringExtra("packageName");
            int state = intent.getIntExtra("state", 0);
            // A package counts as installed only when its name is non-empty and the state is 2.
            // The state defaults to 0 when the extra is absent, so such intents are ignored.
            if (!TextUtils.isEmpty(packageName) && state == 2) {
                view.onPackageInstalled(packageName);
            }

        } else if (TextUtils.equals("com.ixtero.android.APP_INSTALL", action) || TextUtils.equals("com.ixtero.android.APP_REPLACE", action)) {

            // Install and replace broadcasts share this branch, and both are reported to the view
            // as an installed package.
            String packageName = intent.getStringExtra("packageName");
            if (!TextUtils.isEmpty(packageName)) {
                view.onPackageInstalled(packageName);
            }

        } else if (TextUtils.equals("com.ixtero.android.APP_REMOVE", action)) {

            String packageName = intent.getStringExtra("packageName");
            if (!TextUtils.isEmpty(packageName)) {
                view.onPackageRemoved(packageName);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching stops the dispatcher from calling into this presenter after it is destroyed.
        downloadManager.detach();
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        super.addActions(actions);
        actions.add("com.ixtero.android.INSTALL_STATE_CHANGED");
        actions.add("com.ixtero.android.APP_INSTALL");
        actions.add("com.ixtero.android.APP_REMOVE");
        actions.add("com.ixtero.android.APP_REPLACE");
        actions.add("com.ixtero.android.LOGIN_SUCCESS");
    }

    public interface AppStateView {
        void onTaskUpdated(DownloadTask task);
        void onTaskFinished(String packageName);
        void onPackageInstalled(String packageName);
        void onPackageRemoved(String packageName);
        void onTaskCancelled(String packageName);
        void onUserInfoSaved(String userInfoString);
    }
}

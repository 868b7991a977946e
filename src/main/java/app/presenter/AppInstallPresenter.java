/*
 * Turns six app-install and download broadcast actions into a single onAppStateChanged call on the
 * view. addActions registers the same six action strings that onReceive matches, so the two lists
 * must be edited together. The view is not told which action fired.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import mvp.BasePresenter2;

import java.util.ArrayList;

public class AppInstallPresenter extends BasePresenter2<AppInstallPresenter.AppInstallView> {
    public interface AppInstallView {
        void onAppStateChanged();
    }

    public AppInstallPresenter(AppInstallView view) {
        super(view);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The superclass handles its own actions first; the checks below only add to that.
        super.onReceive(context, intent);
        // TextUtils.equals returns false for a null action instead of throwing.
        if(TextUtils.equals(intent.getAction(), "com.ixtero.android.APP_INSTALL") || TextUtils.equals(intent.getAction(), "com.ixtero.android.APP_REMOVE")
                || TextUtils.equals(intent.getAction(), "com.ixtero.android.APP_REPLACE") || TextUtils.equals(intent.getAction(), "com.ixtero.android.INSTALL_STATE_CHANGED")
                || TextUtils.equals(intent.getAction(), "com.ixtero.android.ACTION_DOWNLOAD_STATE_CHANGED") || TextUtils.equals(intent.getAction(), "com.ixtero.android.DOWNLOAD_SERVICE_BIND")) {
            view.onAppStateChanged();
        }
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        super.addActions(actions);
        // Each string added here needs a matching branch in onReceive, or the broadcast arrives
        // and is ignored.
        actions.add("com.ixtero.android.APP_INSTALL");
        actions.add("com.ixtero.android.APP_REMOVE");
        actions.add("com.ixtero.android.APP_REPLACE");
        actions.add("com.ixtero.android.INSTALL_STATE_CHANGED");
        actions.add("com.ixtero.android.ACTION_DOWNLOAD_STATE_CHANGED");
        actions.add("com.ixtero.android.DOWNLOAD_SERVICE_BIND");
    }
}

/*
 * A paged AppInfo list built on BaseListPresenter. It supplies command 10103 with a fixed typeid
 * of 3, and calls refresh on each login or logout broadcast so the list follows the current
 * account.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixtero.android.common.base.BaseListPresenter;
import com.ixtero.android.data.entity.AppInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class AppListPresenter extends BaseListPresenter<AppListPresenter.AppListView, AppInfo> {

    public interface AppListView extends BaseListPresenter.ListView<AppInfo> {

    }

    public AppListPresenter(AppListView view) {
        super(view);
    }

    @Override
    protected int getCmd() {
        // The command the base class sends for each page. ClassListPresenter also uses it once a
        // class is set.
        return 10103;
    }

    @Override
    protected LinkedHashMap<String, Object> customizeParams(LinkedHashMap<String, Object> params) {
        // Adds to the map the base class passes in and returns that same map.
        params.put("typeid", 3);
        return params;
    }

    @Override
    protected void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // A null intent is checked for here before its action is read.
        if(intent != null && (TextUtils.equals(intent.getAction(), "com.ixtero.android.LOGOUT_SUCCESS") || TextUtils.equals(intent.getAction(), "com.ixtero.android.LOGIN_SUCCESS"))) {
            refresh();
        }
    }

    @Override
    protected void addActions(ArrayList<String> actions) {
        super.addActions(actions);
        actions.add("com.ixtero.android.LOGOUT_SUCCESS");
        actions.add("com.ixtero.android.LOGIN_SUCCESS");
    }
}

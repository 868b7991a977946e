/*
 * Lists activities for one app through the shared list presenter, which sends command 10105 with
 * an extra "toappid" parameter. It also registers for the login and logout broadcasts and
 * refreshes the list when either one arrives.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixtero.android.common.base.BaseListPresenter;
import com.ixtero.android.data.entity.ActivityInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ActivityListPresenter extends BaseListPresenter<ActivityListPresenter.ActivityListView, ActivityInfo> {
    private String appId;

    public ActivityListPresenter(ActivityListView view, String appId) {
        super(view);
        this.appId = appId;
    }

    @Override
    protected LinkedHashMap<String, Object> customizeParams(LinkedHashMap<String, Object> params) {
        // Adds to the map the base class has already filled and returns that same map, so the base
        // keys stay in place.
        params.put("toappid", appId);
        return params;
    }

    @Override
    protected int getCmd() {
        return 10105;
    }

    public interface ActivityListView extends ListView<ActivityInfo> {}

    @Override
    public void onReceive(Context context, Intent intent) {
        // The super call runs first so that the base class still handles its own actions before
        // the refresh check.
        super.onReceive(context, intent);
        if (TextUtils.equals("com.ixtero.android.LOGIN_SUCCESS", intent.getAction()) ||
        TextUtils.equals("com.ixtero.android.LOGOUT_SUCCESS", intent.getAction())) {
            refresh();
        }
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        super.addActions(actions);
        // These two action strings must match the ones compared in onReceive, or no refresh ever
        // fires.
        actions.add("com.ixtero.android.LOGIN_SUCCESS");
        actions.add("com.ixtero.android.LOGOUT_SUCCESS");
    }
}

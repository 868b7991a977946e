/*
 * Pages GameWelfareInfo items for one app under command 10601, and customizeParams adds the
 * constructor's appId as toappid to each page request. addActions registers login and logout
 * broadcasts, and onReceive calls refresh() when either one arrives.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixtero.android.common.base.BaseListPresenter;
import com.ixtero.android.data.entity.GameWelfareInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class WelfareListPresenter extends BaseListPresenter<WelfareListPresenter.WelfareListView, GameWelfareInfo> {

    private String appId;

    public WelfareListPresenter(WelfareListView view,String appId) {
        super(view);
        this.appId=appId;
    }

    @Override
    protected int getCmd() {
        return 10601;
    }

    @Override
    protected LinkedHashMap<String, Object> customizeParams(LinkedHashMap<String, Object> params) {
        // appId is a String here, while GiftPresenter sends an int under the same key toappid.
        params.put("toappid", appId);
        return params;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // intent.getAction() is read for both comparisons, and only these two actions lead to
        // refresh().
        if (TextUtils.equals("com.ixtero.android.LOGIN_SUCCESS", intent.getAction())||
                TextUtils.equals("com.ixtero.android.LOGOUT_SUCCESS",intent.getAction())){
            refresh();
        }
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        super.addActions(actions);
        actions.add("com.ixtero.android.LOGIN_SUCCESS");
        actions.add("com.ixtero.android.LOGOUT_SUCCESS");
    }

    public interface WelfareListView extends BaseListPresenter.ListView<GameWelfareInfo > {
    }
}

/*
 * Pages GiftInfo items under command 10301, filtered by an app id and a type that the caller sets,
 * and fetches a single gift by id under command 10302. customizeParams adds toappid and type to
 * each page request, so a change to appId or type shows up on the next page or refresh. addActions
 * subscribes to login and logout broadcasts, and onReceive calls refresh() when either one
 * arrives.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import callback.ResponseCallback;
import net.RequestBuilder;
import net.RequestManager;
import request.CommentPraiseRequest;
import app.util.AppUtils;

import com.ixtero.android.common.base.BaseListPresenter;
import com.ixtero.android.data.entity.GiftInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class GiftPresenter extends BaseListPresenter<GiftPresenter.GiftView, GiftInfo> {

    /**
     * Stays 0 until setAppId is called; sent as toappid with each list request.
     */
    private int appId = 0;
    /**
     * Defaults to 1 until setType is called; sent as type with each list request.
     */
    private int type = 1;

    public GiftPresenter(GiftView view) {
        super(view);
    }

    @Override
    protected int getCmd() {
        return 10301;
    }

    @Override
    protected LinkedHashMap<String, Object> customizeParams(LinkedHashMap<String, Object> params) {
        params.put("toappid", getAppId());
        params.put("type", getType());
        return params;
    }

    @Override
    protected void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Only the two actions registered in addActions trigger a refresh, and a null intent is
        // skipped before its action is read.
        if (intent != null && (TextUtils.equals(intent.getAction(), "com.ixtero.android.LOGOUT_SUCCESS") ||
                TextUtils.equals(intent.getAction(), "com.ixtero.android.LOGIN_SUCCESS"))) {
            refresh();
        }
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void addActions(ArrayList<String> actions) {
        // The base actions are kept, and these two are appended so onReceive hears about login
        // changes.
        super.addActions(actions);
        actions.add("com.ixtero.android.LOGOUT_SUCCESS");
        actions.add("com.ixtero.android.LOGIN_SUCCESS");
    }

    public void loadGift(String giftId) {
        CommentPraiseRequest request = new CommentPraiseRequest();
        LinkedHashMap<String, Object> params = new RequestBuilder().put("cmd", 10302)
                .put("id", TextUtils.isEmpty(giftId) ? "" : giftId).build();
        request.setTag(tag).addParams(params).addCallback(10302, new ResponseCallback<GiftInfo>() {
            @Override
            public void onSuccess(GiftInfo obj, String message) {
                // Results are dropped when AppUtils.isViewValid rejects the view, so neither
                // showGift nor showToast runs.
                if (!AppUtils.isAlive(view)) {
                    return;
                }
                view.showGift(obj);
            }

            @Override
            public void onFailure(String error) {
                // A failure is dropped too once the view is gone; otherwise the error text goes to
                // showToast rather than to a view method.
                if (!AppUtils.isAlive(view)) {
                    return;
                }
                showToast(error);
            }
        });
        RequestManager.getInstance().send(request.build());
    }

    public interface GiftView extends BaseListPresenter.ListView<GiftInfo> {
        void showGift(GiftInfo giftInfo);
    }
}

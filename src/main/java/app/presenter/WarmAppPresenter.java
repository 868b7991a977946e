/*
 * Loads a keyed map of AppInfo lists under command 10015 and passes login and logout broadcasts to
 * the view as separate calls. loadWarmApps sends typeId as the iswarm param, shows loading when
 * the request starts, and hands the map or a failure to the view. onReceive acts only when a view
 * is present and passes the work to post, reading the action inside the posted Runnable, which is
 * why intent is final.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import base.BasePresenter;
import callback.ResponseCallback;
import listener.RequestStartListener;
import net.RequestBuilder;
import net.RequestManager;
import request.CommentPraiseRequest;

import com.ixtero.android.data.entity.AppInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WarmAppPresenter extends BasePresenter<WarmAppPresenter.WarmAppView> {

    public WarmAppPresenter(WarmAppView view) {
        super(view);
    }

    @Override
    public void onReceive(Context context, final Intent intent) {
        super.onReceive(context, intent);
        if (view != null) {
            // The null check happens here, before post; run calls the view later without checking
            // it again.
            post(new Runnable() {
                @Override
                public void run() {
                    String action = intent.getAction();
                    // Any other action registered by the base class matches neither branch and
                    // does nothing here.
                    if (TextUtils.equals(action, "com.ixtero.android.LOGIN_SUCCESS")) {
                        view.onLoginSuccess();
                    } else if (TextUtils.equals(action, "com.ixtero.android.LOGOUT_SUCCESS")) {
                        view.onLogoutSuccess();
                    }
                }
            });
        }
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        super.addActions(actions);
        actions.add("com.ixtero.android.LOGIN_SUCCESS");
        actions.add("com.ixtero.android.LOGOUT_SUCCESS");
    }

    public void loadWarmApps(int typeId) {
        CommentPraiseRequest request = new CommentPraiseRequest();
        // typeId goes out under the key iswarm.
        LinkedHashMap<String, Object> params = new RequestBuilder()
                .put("cmd", 10015)
                .put("iswarm",typeId)
                .build();
        request.setTag(tag)
                .addParams(params)
                .addCallback(10015, new ResponseCallback<Map<String, List<AppInfo>>>() {
                    @Override
                    public void onSuccess(Map<String, List<AppInfo>> obj, String message) {
                        // The map is passed on as parsed, with no key checks and no
                        // view-attachment check.
                        view.showWarmApps(obj);
                    }

                    @Override
                    public void onFailure(String error) {
                        view.onLoadFailed();
                    }
                })
                .setStartListener(new RequestStartListener() {
                    @Override
                    public void onRequestStart() {
                        view.showLoading();
                    }
                });
        RequestManager.getInstance().send(request.build());
    }

    public interface WarmAppView {

        void showWarmApps(Map<String, List<AppInfo>> appInfos);

        void showLoading();

        void onLoginSuccess();

        void onLogoutSuccess();

        void onLoadFailed();
    }
}

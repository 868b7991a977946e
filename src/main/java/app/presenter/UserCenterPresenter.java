/*
 * Keeps a user center screen in step with login changes: on a LOGIN_SUCCESS or LOGOUT_SUCCESS
 * broadcast it sends two config requests and notifies the view, and each resume asks RedDotManager
 * to fetch red dot info. The two requests store their results in AppConfig and AppConfig2 and
 * ignore failures.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.common.RedDotManager;
import request.CommentPraiseRequest;
import callback.ResponseCallback;
import app.common.AppConfig;
import app.common.AppConfig2;
import net.RequestBuilder;
import net.RequestManager;
import mvp.BasePresenter2;

import java.util.ArrayList;

import api.ApiUrls;

public class UserCenterPresenter extends BasePresenter2<UserCenterPresenter.UserCenterView> {

    public UserCenterPresenter(UserCenterView view) {
        super(view);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Both branches send the same two requests and then notify the view; the view callback
        // does not depend on their results.
        if (TextUtils.equals("com.ixtero.android.LOGIN_SUCCESS", intent.getAction())) {
            requestLogout();
            requestUserInfo();
            view.onLoginSuccess();
        } else if (TextUtils.equals("com.ixtero.android.LOGOUT_SUCCESS", intent.getAction())) {
            requestLogout();
            requestUserInfo();
            view.onLogout();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only after a login change.
        RedDotManager.getInstance().fetchRedDotInfo();
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        super.addActions(actions);
        // Only these two actions are added, matching the two handled in onReceive.
        actions.add("com.ixtero.android.LOGIN_SUCCESS");
        actions.add("com.ixtero.android.LOGOUT_SUCCESS");
    }

    /**
     * Command 10010 is sent with no setUrl, and its result is stored through AppConfig.saveConfig;
     * a failure leaves the stored config unchanged.
     */
    public void requestLogout() {
        RequestManager.getInstance().send(new CommentPraiseRequest()
                .bind(viewClickBinder)
                .addParams(new RequestBuilder()
                        .put("cmd", 10010)
                        .build())
                .addCallback(10010, new ResponseCallback<String>() {
                    @Override
                    public void onFailure(String message) {

                    }

					@Override
					public void onSuccess(String data, String message) {
						AppConfig.saveConfig(data);
					}
				})
                .build());
    }

    // 获取用户信息
    public void requestUserInfo() {
        // Unlike requestLogout, this targets ApiUrls.getApiUrl() and stores the 802 result in
        // AppConfig2, the same store the login flows write to.
        RequestManager.getInstance().send(new CommentPraiseRequest()
                .bind(viewClickBinder)
                .setUrl(ApiUrls.getApiUrl())
                .addParams(new RequestBuilder()
                        .put("cmd", 802)
                        .build())
                .addCallback(802, new ResponseCallback<String>() {
                    @Override
                    public void onFailure(String message) {

                    }

                    @Override
                    public void onSuccess(String data, String message) {
                        AppConfig2.saveConfig(data);
                    }
                })
                .build());
    }

    public interface UserCenterView {
        void onLoginSuccess();
        void onLogout();
    }

}

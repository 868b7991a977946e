/*
 * Logs a user in with one batched request that also fetches a configuration string and account
 * flags. The login callback saves the returned user into LoginState, marks the session as not
 * expired, records analytics through refreshUserState, broadcasts the login action and then tells
 * the view. The other two callbacks store their results in AppConfig2, whether or not the login
 * itself succeeded.
 */
package app.presenter;

import android.content.Intent;

import com.ixtero.android.data.entity.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.AppConfig2;
import account.LoginState;
import analytics.Analytics;
import analytics.EventParams;
import api.ApiUrls;
import callback.ResponseCallback;
import callback.SuccessCallback;
import listener.RequestStartListener;
import mvp.BasePresenter2;
import net.RequestBuilder;
import net.RequestManager;
import parser.ListParser;
import request.CommentPraiseRequest;
import app.common.SessionManager;
import util.CryptoUtils;
import tools.IntentUtil;
import util.ToastUtils;

public class LoginPresenter3 extends BasePresenter2<LoginPresenter3.LoginView> {

    public interface LoginView {
        void onLoginSuccess();

        void onLoginFailed();

        void showLoading();
    }

    public LoginPresenter3(LoginView view) {
        super(view);
    }

    /**
     * The password is encoded with CryptoUtils.encode before it goes into the request. Command 802
     * carries the same username, and command 208 has no parameters.
     */
    public void login(String username, String password) {
        RequestManager.getInstance()
                .send(new CommentPraiseRequest().setTag(tag)
                        .setUrl(ApiUrls.getAccountUrl())
                        .addParams(new RequestBuilder()
                                .put("cmd", 104)
                                .put("username", username)
                                .put("password", CryptoUtils.encode(password))
                                .build())
                        .addParams(new RequestBuilder()
                                .put("cmd", 802)
                                .put("username", username)
                                .build())
                        .addParams(new RequestBuilder()
                                .put("cmd", 208)
                                .build())
                        .addCallback(104, new ResponseCallback<UserInfo>() {
                            @Override
                            public void onFailure(String msg) {
                                ToastUtils.show(msg);
                                view.onLoginFailed();
                            }

                            @Override
                            public void onSuccess(UserInfo data, String msg) {
                                // Saving comes first because refreshUserState reads LoginState for
                                // the login flag and the user id. The broadcast follows so that
                                // receivers, such as the list presenters that refresh on login,
                                // see the saved user.
                                if (data != null) {
                                    LoginState.saveUserInfo(data);
                                    SessionManager.getInstance().setExpired(false);
                                    refreshUserState();
                                    IntentUtil.sendBroadcast(new Intent("com.ixtero.android.LOGIN_SUCCESS"));
                                    view.onLoginSuccess();
                                } else {
                                    // A null user is handled like a server failure: the fixed
                                    // message is toasted and onLoginFailed is called.
                                    onFailure("注册异常");
                                }
                            }
                        })
                        .addCallback(802, new SuccessCallback<String>() {
                            // Only onSuccess is overridden, so a failure of this command has no
                            // effect in this class.
                            @Override
                            public void onSuccess(String data, String msg) {
                                AppConfig2.saveConfig(data);
                            }
                        })
                        .addCallback(208, new SuccessCallback<String>() {
                            @Override
                            public void onSuccess(String data, String msg) {
                                // Missing flags read as 0 through optInt. If the body cannot be
                                // parsed as a JSON object, the exception is printed and none of
                                // the three values is set.
                                try {
                                    JSONObject object = new JSONObject(data);
                                    AppConfig2.setAccountList(ListParser.parse(object.optString("list")));
                                    AppConfig2.setRebate(object.optInt("isrebate"));
                                    AppConfig2.setVip(object.optInt("isvip"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .setStartListener(new RequestStartListener() {
                            @Override
                            public void onRequestStart() {
                                view.showLoading();
                            }
                        }).build());
    }

    /**
     * This package-private method does nothing when no user is logged in. Otherwise event 3 is
     * tracked for every logged-in user, and event 2 as well when the login type is 1; both carry
     * the user id.
     */
    void refreshUserState() {
        if (LoginState.isLoggedIn()) {
            if (LoginState.getLoginType() == 1) {
                Analytics.getInstance().trackEvent(2, new EventParams().put("USER_ID", LoginState.getUserId()).build());
            }
            Analytics.getInstance().trackEvent(3, new EventParams().put("USER_ID", LoginState.getUserId()).build());
        }
    }
}

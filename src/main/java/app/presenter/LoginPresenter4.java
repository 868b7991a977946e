/*
 * Logs a user in by password, phone code or stored token, and loads saved user lists for the login
 * screen. Each login sends one request carrying three command parameter sets: the login command
 * plus 802 and 208, whose results are stored in AppConfig2 through their own callbacks, apart from
 * the login outcome. A successful login saves the user in LoginState, sends analytics, broadcasts
 * LOGIN_SUCCESS, clears the session expiry flag and notifies the view; null data or failure leads
 * to an analytics check and a message. User lists are read in handleBackgroundMessage and handed
 * back to the view with post.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import app.common.SessionManager;
import app.util.UserInfoCache;

import com.ixtero.android.data.entity.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import request.CommentPraiseRequest;
import analytics.Analytics;
import analytics.EventParams;
import callback.ResponseCallback;
import callback.SuccessCallback;
import listener.RequestStartListener;
import util.CryptoUtils;
import tools.IntentUtil;
import account.LoginState;
import app.common.AppConfig2;
import parser.ListParser;
import mvp.BasePresenter2;
import api.ApiUrls;
import net.RequestBuilder;
import net.RequestManager;

public class LoginPresenter4 extends BasePresenter2<LoginPresenter4.LoginView> {

    public LoginPresenter4(LoginView view) {
        super(view);
    }

    /**
     * Both helpers only forward the list to showUsers; they are the targets posted from
     * handleBackgroundMessage.
     */
    private void showUserList(final List<UserInfo> usersList) {
        view.showUsers(usersList);
    }

    private void showRecentUserList(final ArrayList<UserInfo> recentUsersList) {
        view.showUsers(recentUsersList);
    }

    /**
     * Asks for message 4, which loads users bound to a phone from UserInfoCache; loadRecentUsers
     * uses message 5 for cached recent users. Both results reach showUsers.
     */
    public void loadUsers() {
        sendBackgroundMessage(4);
    }

    public void loadRecentUsers() {
        sendBackgroundMessage(5);
    }

    public void loginByPassword(String username, String password) {
    // The three parameter sets go out in one request, and each addCallback below is matched to its
    // set by command number; the password passes through CryptoUtils.encrypt before it is added.
    RequestManager.getInstance().send(new CommentPraiseRequest()
                .bind(viewClickBinder)
                .setUrl(ApiUrls.getApiUrl())
                .addParams(new RequestBuilder()
                        .put("cmd", 102)
                        .put("username", username)
                        .put("password", CryptoUtils.encrypt(password))
                        .build())
                .addParams(new RequestBuilder()
                        .put("cmd", 802)
                        .put("username", username)
                        .build())
                .addParams(new RequestBuilder()
                        .put("cmd", 208)
                        .build())
                .addCallback(102, new ResponseCallback<UserInfo>() {
                    @Override
                    public void onFailure(String message) {
                        // On failure the analytics check runs first; a blank server message is
                        // replaced by a fixed failure text, and showDelete is false here.
                        sendUserListEvent();

                        if (view != null) {
                            view.showMessage(
                                    TextUtils.isEmpty(message) ? "登录失败" : message, false);
                        }
                    }

                    @Override
                    public void onSuccess(UserInfo data, String message) {
                        if (data != null) {
                            // User info is saved before sendUserInfoEvents, which reads LoginState
                            // for the logged-in check, the login type and the user id.
                            LoginState.saveUserInfo(data);
                            sendUserInfoEvents();
                            // This presenter also registers for LOGIN_SUCCESS, so its own
                            // onReceive can call onLoginSuccess as well as the direct call below.
                            IntentUtil
                                    .sendBroadcast(new Intent("com.ixtero.android.LOGIN_SUCCESS"));

                            // The expired flag is reset only on a successful login, after the
                            // broadcast and before the view callback.
                            SessionManager.getInstance().setExpired(false);

                            if (view != null) {
                                view.onLoginSuccess();
                            }

                        } else {
                            // A success response with no user is handled like a failure, with the
                            // fixed failure text.
                            sendUserListEvent();
                            if (view != null) {
                                view.showMessage("登录失败", false);
                            }
                        }
                    }
                })
                .addCallback(802, new SuccessCallback<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        // Stores the raw 802 result through AppConfig2.saveConfig.
                        AppConfig2.saveConfig(data);
                    }
                })
                .addCallback(208, new SuccessCallback<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        // optString and optInt give an empty string and 0 for missing keys; a body
                        // that is not JSON is only logged, and none of the three setters run.
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            AppConfig2.setAccountList(
                                    ListParser.parse(jsonObject.optString("list")));
                            AppConfig2.setRebate(jsonObject.optInt("isrebate"));
                            AppConfig2.setVip(jsonObject.optInt("isvip"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setStartListener(new RequestStartListener() {
                    @Override
                    public void onRequestStart() {
                        // Loading shows when the request starts, if a view is still attached.
                        if (view != null) {
                            view.showLoading();
                        }
                    }
                })
                .build());
    }

    /**
     * Any LOGIN_SUCCESS broadcast, including those sent by the login methods here, triggers
     * onLoginSuccess.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        final String action = intent.getAction();

        if (TextUtils.equals("com.ixtero.android.LOGIN_SUCCESS", action)) {
            if (view != null) {
                view.onLoginSuccess();
            }
        }

    }

    /**
     * Same flow as loginByPassword with command 101; both the SMS code and the password are
     * encrypted, and the phone number is sent as the username for command 802.
     */
    public void loginByPhone(String phone, String smsCode, String password) {
        RequestManager.getInstance().send(new CommentPraiseRequest()
                .bind(viewClickBinder)
                .setUrl(ApiUrls.getApiUrl())
                .addParams(new RequestBuilder()
                        .put("cmd", 101)
                        .put("phone", phone)
                        .put("smscode", CryptoUtils.encrypt(smsCode))
                        .put("password", CryptoUtils.encrypt(password))
                        .build())
                .addParams(new RequestBuilder()
                        .put("cmd", 802)
                        .put("username", phone)
                        .build())
                .addParams(new RequestBuilder()
                        .put("cmd", 208)
                        .build())
                .addCallback(101, new ResponseCallback<UserInfo>() {
                    @Override
                    public void onFailure(String message) {
                        sendUserListEvent();

                        if (view != null) {
                            view.showMessage(
                                    TextUtils.isEmpty(message) ? "登录失败" : message, false);
                        }
                    }

                    @Override
                    public void onSuccess(UserInfo data, String message) {
                        if (data != null) {
                            LoginState.saveUserInfo(data);
                            sendUserInfoEvents();
                            IntentUtil
                                    .sendBroadcast(new Intent("com.ixtero.android.LOGIN_SUCCESS"));
                            SessionManager.getInstance().setExpired(false);

                            if (view != null) {
                                view.onLoginSuccess();
                            }

                        } else {
                            sendUserListEvent();
                            if (view != null) {
                                view.showMessage("登录失败", false);
                            }
                        }
                    }
                })
                .addCallback(802, new SuccessCallback<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        AppConfig2.saveConfig(data);
                    }
                })
                .addCallback(208, new SuccessCallback<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            AppConfig2.setAccountList(
                                    ListParser.parse(jsonObject.optString("list")));
                            AppConfig2.setRebate(jsonObject.optInt("isrebate"));
                            AppConfig2.setVip(jsonObject.optInt("isvip"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setStartListener(new RequestStartListener() {
                    @Override
                    public void onRequestStart() {
                        if (view != null) {
                            view.showLoading();
                        }
                    }
                })
                .build());
    }

    /**
     * Same flow with command 103 and an encrypted token, plus onTokenInvalid; userId is used only
     * there, to find the cached user.
     */
    public void loginByToken(final String username, String token, final String userId) {
        RequestManager.getInstance().send(new CommentPraiseRequest()
                .bind(viewClickBinder)
                .setUrl(ApiUrls.getApiUrl())
                .addParams(new RequestBuilder()
                        .put("cmd", 103)
                        .put("username", username)
                        .put("token", CryptoUtils.encrypt(token))
                        .build())
                .addParams(new RequestBuilder()
                        .put("cmd", 802)
                        .put("username", username)
                        .build())
                .addParams(new RequestBuilder()
                        .put("cmd", 208)
                        .build())
                .addCallback(103, new ResponseCallback<UserInfo>() {
                    @Override
                    public void onFailure(String message) {
                        sendUserListEvent();

                        if (view != null) {
                            view.showMessage(
                                    TextUtils.isEmpty(message) ? "登录失败" : message, false);
                        }
                    }

                    @Override
                    public void onSuccess(UserInfo data, String message) {
                        if (data != null) {
                            LoginState.saveUserInfo(data);
                            sendUserInfoEvents();
                            IntentUtil
                                    .sendBroadcast(new Intent("com.ixtero.android.LOGIN_SUCCESS"));
                            SessionManager.getInstance().setExpired(false);

                            if (view != null) {
                                view.onLoginSuccess();
                            }

                        } else {
                            sendUserListEvent();
                            if (view != null) {
                                view.showMessage("登录失败", false);
                            }
                        }
                    }

                    @Override
                    public void onTokenInvalid(String message) {
                        // The cached token is cleared only when userId is non-empty, that user is
                        // cached and its name equals username; for example, a user cached as
                        // "user_a" with username "user_a" is saved with an empty token, while
                        // username "user_b" leaves it unchanged.
                        if (!TextUtils.isEmpty(userId)) {
                            UserInfo user = UserInfoCache.loadUserById(userId);
                            if (user != null) {
                                String cachedName = user.getUserName();
                                if (username != null && username.equals(cachedName)) {
                                    user.setToken("");
                                    UserInfoCache.saveUser(user);
                                }
                            }
                        }

                        sendUserListEvent();

                        if (view != null) {
                            // Unlike the other failure paths, showDelete is true here.
                            view.showMessage(
                                    TextUtils.isEmpty(message) ? "登录失败" : message, true);
                        }
                    }
                })
                .addCallback(802, new SuccessCallback<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        AppConfig2.saveConfig(data);
                    }
                })
                .addCallback(208, new SuccessCallback<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            AppConfig2.setAccountList(
                                    ListParser.parse(jsonObject.optString("list")));
                            AppConfig2.setRebate(jsonObject.optInt("isrebate"));
                            AppConfig2.setVip(jsonObject.optInt("isvip"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setStartListener(new RequestStartListener() {
                    @Override
                    public void onRequestStart() {
                        if (view != null) {
                            view.showLoading();
                        }
                    }
                })
                .build());
    }

    /**
     * Tracks event 4 with no parameters, and only while LoginState reports a logged-in user, so
     * after a failed login it fires only if LoginState still holds a logged-in user.
     */
    void sendUserListEvent() {
        if (LoginState.isLoggedIn()) {
            Analytics.getInstance().trackEvent(4, null);
        }
    }

    /**
     * Event 2 is tracked only for login type 1 and event 3 for any logged-in user; both carry
     * USER_ID, and neither fires when logged out.
     */
    void sendUserInfoEvents() {
        if (LoginState.isLoggedIn()) {
            if (LoginState.getLoginType() == 1) {
                Analytics.getInstance().trackEvent(2,
                        new EventParams()
                                .put("USER_ID", LoginState.getUserId())
                                .build());
            }

            Analytics.getInstance().trackEvent(3,
                    new EventParams()
                            .put("USER_ID", LoginState.getUserId())
                            .build());
        }
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        // LOGIN_SUCCESS is added to the base actions so onReceive gets it.
        super.addActions(actions);
        actions.add("com.ixtero.android.LOGIN_SUCCESS");
    }

    @Override
    public void handleBackgroundMessage(Message msg) {
        super.handleBackgroundMessage(msg);
        int what = msg.what;

        // Message 4 reads phone-bound users and 5 reads cached recent users from UserInfoCache,
        // then post hands the list to the matching show helper; any other value is ignored.
        switch (what) {
            case  4: {
                final List<UserInfo> usersList = UserInfoCache.getBindPhoneUsers();
                post(() -> LoginPresenter4.this.showUserList(usersList));
                return;
            }

            case 5 : {
                final ArrayList<UserInfo> recentUsersList = UserInfoCache.loadCachedUsers();
                post(() -> LoginPresenter4.this.showRecentUserList(recentUsersList));
                return;
            }

            default: {
                return;
            }
        }
    }

    /**
     * showUsers receives both list kinds, so the view cannot tell them apart from the call.
     */
    public interface LoginView {
        void onLoginSuccess();

        /**
         * showDelete is true only on the token-invalid path of loginByToken.
         */
        void showMessage(String message, boolean showDelete);

        void showLoading();

        void showUsers(List<UserInfo> userList);
    }

}

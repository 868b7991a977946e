/*
 * Sends a login request with command 111 to the base URL from ApiUrls, then reports loading,
 * success with a UserInfo, or failure with the error text to the view. The password and SMS code
 * pass through CryptoUtils.encrypt before they go into the params, while username and verify_token
 * are sent as given. None of the callbacks checks the view for null or attachment before calling
 * it.
 */
package app.presenter;

import mvp.BasePresenter2;
import callback.ResponseCallback;
import api.ApiUrls;
import util.CryptoUtils;
import listener.RequestStartListener;
import net.RequestBuilder;
import net.RequestManager;
import request.CommentPraiseRequest;

import com.ixtero.android.data.entity.UserInfo;

import java.util.LinkedHashMap;

public class LoginPresenter extends BasePresenter2<LoginPresenter.LoginView>  {

    public LoginPresenter(LoginView view) {
        super(view);
    }

    public void login(String username, String pwd, String verify_token,String smsCode) {
        CommentPraiseRequest request = new CommentPraiseRequest();
        LinkedHashMap<String, Object> params = new RequestBuilder()
                .put("cmd", 111)
                .put("username", username)
                .put("token", CryptoUtils.encrypt(pwd))
                .put("phone", verify_token)
                .put("smscode", CryptoUtils.encrypt(smsCode))
                .build();
        request.setTag(tag)
                .setUrl(ApiUrls.getBaseUrl())
                .addParams(params)
                .setStartListener(new RequestStartListener() {
                    @Override
                    public void onRequestStart() {
                        view.showLoading();
                    }
                })
                .addCallback(111, new ResponseCallback<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo obj, String message) {
                        view.onLoginSuccess(obj);
                    }

                    @Override
                    public void onFailure(String error) {
                        view.onLoginFailed(error);
                    }
                });
        RequestManager.getInstance().send(request.build());
    }

    public interface LoginView {
        void showLoading();

        void onLoginSuccess(UserInfo userInfo);

        void onLoginFailed(String message);
    }
}

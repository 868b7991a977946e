/*
 * Sends a password change in one request and hands the outcome to the view: onModifySuccess with
 * the returned user, or onModifyError with the server's message. The token is read from LoginState
 * at send time, so this must be called while logged in. This presenter doesn't store the returned
 * user or its new token.
 */
package app.presenter;

import com.ixtero.android.data.entity.UserInfo;


import api.ApiUrls;
import account.LoginState;
import callback.ResponseCallback;
import mvp.BasePresenter2;
import net.RequestBuilder;
import net.RequestManager;
import request.CommentPraiseRequest;
import util.CryptoUtils;

/**
 * Changes the password with the old one (cmd 106 {username, token, oldpassword, password}, the
 * secrets through CryptoUtils.encrypt). The reply is the user with a new token.
 */
public class ModifyPwdPresenter extends BasePresenter2<ModifyPwdPresenter.ModifyPwdView> {

    public ModifyPwdPresenter(ModifyPwdView view) {
        super(view);
    }

    public void modifyPwd(String username, String oldPwd, String newPwd) {
        RequestManager.getInstance().send(new CommentPraiseRequest()
                .setTag(tag)
                .setUrl(ApiUrls.getAccountUrl())
                .addParams(new RequestBuilder()
                        .put("cmd", 106)
                        .put("username", username)
                        .put("token", CryptoUtils.encrypt(LoginState.getToken()))
                        .put("oldpassword", CryptoUtils.encrypt(oldPwd))
                        .put("password", CryptoUtils.encrypt(newPwd))
                        .build())
                .addCallback(106, new ResponseCallback<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo data, String message) {
                        // The view may be gone by the time the reply arrives, hence the null
                        // checks in both callbacks.
                        if (view != null) {
                            view.onModifySuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (view != null) {
                            view.onModifyError(message);
                        }
                    }
                })
                .build());
    }

    public interface ModifyPwdView {
        void onModifySuccess(UserInfo userInfo);

        void onModifyError(String message);
    }
}

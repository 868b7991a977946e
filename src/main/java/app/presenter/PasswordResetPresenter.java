/*
 * Resets a user's password by phone number and SMS code with one cmd 108 request to the url from
 * ApiUrls.getUserUrl(). The new password and the code both pass through CryptoUtils.encrypt before
 * they are added, while the phone goes as given. On success the presenter shows a fixed toast,
 * marks the session expired through SessionManager and hands the phone back to the view.
 */
package app.presenter;

import callback.ResponseCallback;
import api.ApiUrls;
import listener.RequestStartListener;
import mvp.BasePresenter2;
import net.RequestBuilder;
import net.RequestManager;
import request.CommentPraiseRequest;

import app.common.SessionManager;
import util.CryptoUtils;


public class PasswordResetPresenter extends BasePresenter2<PasswordResetPresenter.PasswordResetView> {


    public PasswordResetPresenter(PasswordResetView view) {
        super(view);
    }

    /**
     * phone is final because the anonymous callback reads it later; the other two arguments are
     * used only while the params are built.
     */
    public void resetPassword(final String phone, String smsCode, String passwrod) {
        RequestManager
                .getInstance()
                .send(new CommentPraiseRequest()
                        .setTag(tag)
                        .setUrl(ApiUrls.getUserUrl())
                        .addParams(new RequestBuilder()
                                .put("cmd", 108)
                                .put("phone", phone)
                                .put("password", CryptoUtils.encrypt(passwrod))
                                .put("smscode", CryptoUtils.encrypt(smsCode))
                                .build())
                        .setStartListener(new RequestStartListener() {
                            @Override
                            public void onRequestStart() {
                                view.showLoading();
                            }
                        })
                        .addCallback(108, new ResponseCallback<String>() {
                            @Override
                            public void onError(String message) {
                                showToast(message);
                                // A failure toasts the server message, then calls onResetFailed.
                                view.onResetFailed();
                            }

                            @Override
                            public void onSuccess(String data, String message) {
                                showToast("密码重置成功");
                                // The session is marked expired before onPasswordReset, so the
                                // view already sees an expired session when it reacts.
                                SessionManager.getInstance().setExpired(true);
                                view.onPasswordReset(phone);
                            }
                        })
                        .build()
                );
    }

    public interface PasswordResetView {
        void showLoading();
        void onPasswordReset(String phone);
        void onResetFailed();
    }
}

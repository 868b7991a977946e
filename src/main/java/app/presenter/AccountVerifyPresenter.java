/*
 * Sends the stored username and an encoded login token to the base URL under command 128, then
 * reports the request's progress to the view. The shared RequestManager runs the start listener
 * first, then the callback registered under that same command number. Success passes the server
 * message to the view. Failure passes a message taken from the error body when it can be read, and
 * a built-in default otherwise. Every view call checks first that the view is not null.
 */
package app.presenter;

import android.text.TextUtils;


import org.json.JSONException;
import org.json.JSONObject;

import request.CommentPraiseRequest;
import callback.ResponseCallback;
import listener.RequestStartListener;
import util.CryptoUtils;
import account.LoginState;
import base.BasePresenter;
import api.ApiUrls;
import net.RequestBuilder;
import net.RequestManager;

public class AccountVerifyPresenter extends BasePresenter<AccountVerifyPresenter.AccountVerifyView> {
    public AccountVerifyPresenter(AccountVerifyView accountVerifyView) {
        super(accountVerifyView);
    }

    public void verifyAccount() {
        // The number given to addCallback must match the "cmd" parameter, or the response is not
        // delivered to this callback.
        RequestManager.getInstance().send(new CommentPraiseRequest().setContext(context).setUrl(ApiUrls.getBaseUrl())
        .addParams(new RequestBuilder().put("cmd", 128)
        .put("username", LoginState.getUsername())
        .put("token", CryptoUtils.encode(LoginState.getToken()))
        .build())
        .addCallback(128, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String result, String message) {
                if (view != null) {
                    view.onVerifySuccess(message);
                }
            }

            @Override
            public void onFailure(String error) {
                if (view != null) {
                    String message = "操作失败";
                    // The error is parsed as JSON only when it is non-empty, and a "message" field
                    // replaces the default text. If the field is missing, the default is kept. If
                    // the error is not JSON, for example plain text "timeout", a JSONException is
                    // thrown and printed, and the default is still shown.
                    if (!TextUtils.isEmpty(error)) {
                        try {
                            message = new JSONObject(error).optString("message", message);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    view.onVerifyFailed(message);
                }
            }
        }).setStartListener(new RequestStartListener() {
            @Override
            public void onRequestStart() {
                if (view != null) {
                    view.onVerifyStart();
                }
            }
        }).build());
    }

    public interface AccountVerifyView {
        void onVerifyStart();

        void onVerifySuccess(String message);

        void onVerifyFailed(String message);
    }
}

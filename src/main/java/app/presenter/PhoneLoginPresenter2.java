/*
 * Sends one phone-number request with command 108, with the password and SMS code encrypted, and
 * forwards the outcome to the view. Unlike the LoginPresenter4 flows, it saves no login state,
 * sends no broadcast and has no loading callback.
 */
package app.presenter;

import com.ixtero.android.data.entity.UserInfo;


import request.CommentPraiseRequest;
import callback.ResponseCallback;
import util.CryptoUtils;
import mvp.BasePresenter2;
import api.ApiUrls;
import net.RequestBuilder;
import net.RequestManager;

public class PhoneLoginPresenter2 extends BasePresenter2<PhoneLoginPresenter2.PhoneLoginView> {

    public PhoneLoginPresenter2(PhoneLoginView view) {
        super(view);
    }

    public void loginByPhoneCode(String phone, String passwd, String smsCode) {
        RequestManager.getInstance().send(new CommentPraiseRequest()
                .bind(viewClickBinder)
                .setUrl(ApiUrls.getApiUrl())
                .addParams(new RequestBuilder()
                        .put("cmd", 108)
                        .put("phone", phone)
                        .put("password", CryptoUtils.encrypt(passwd))
                        .put("smscode", CryptoUtils.encrypt(smsCode))
                        .build())
                .addCallback(108, new ResponseCallback<UserInfo>() {
                    @Override
                    public void onFailure(String message) {
                        // The server message is passed on without a fallback text.
                        view.onLoginFailed(message);
                    }

                    @Override
                    public void onSuccess(UserInfo data, String message) {
                        // The user is passed as received without a null check, so onUserLoaded
                        // must handle null.
                        view.onUserLoaded(data);
                    }
                })
                .build());

    }

    public interface PhoneLoginView {
        void onLoginFailed(String message);
        void onUserLoaded(UserInfo data);
    }

}

/*
 * Submits a phone-number login as request 109 to the ApiUrls path and reports progress to the
 * view: loading when the request starts, then the user info or the error message. The token and
 * SMS code pass through CryptoUtils.encrypt before sending; the username and phone go as given.
 */
package app.presenter;

import com.ixtero.android.data.entity.UserInfo;
import util.CryptoUtils;
import mvp.BasePresenter2;
import api.ApiUrls;
import request.CommentPraiseRequest;
import callback.ResponseCallback;
import listener.RequestStartListener;
import net.RequestBuilder;
import net.RequestManager;


public class PhoneLoginPresenter extends BasePresenter2<PhoneLoginPresenter.PhoneLoginView> {

    public interface PhoneLoginView {
        void showUserInfo(UserInfo userinfo);
        void showLoading();
        void showError(String errmsg);
    }

    public PhoneLoginPresenter(PhoneLoginView view) {
        super(view);
    }

    public void submitPhoneLogin(String username, String userToken, String phone, String smscode) {
        // Hands the request to RequestManager; results reach the view only through the listener
        // and callback below.
        RequestManager.getInstance().send(new CommentPraiseRequest().setTag(tag).setUrl(ApiUrls.getApiPath())
                .addParams(new RequestBuilder().put("cmd", 109).put("username", username)
                .put("token", CryptoUtils.encrypt(userToken))
                .put("phone", phone).put("smscode", CryptoUtils.encrypt(smscode)).build())
                .setStartListener(new RequestStartListener() {

                    @Override
                    public void onRequestStart() {
                        view.showLoading();
                    }
                })
                .addCallback(109, new ResponseCallback<UserInfo>() {

                    @Override
                    public void onError(String errmsg) {
                        view.showError(errmsg);
                    }

                    @Override
                    public void onSuccess(UserInfo data, String errmsg) {
                        view.showUserInfo(data);
                    }
                }).build());
    }
}

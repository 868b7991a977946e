/*
 * Submits and queries a user's real-name identity. submitIdentity sends the name and ID number,
 * with the user's encoded token, to the account URL. On state 1 it updates the cached user record,
 * and it always passes the server's state and tip to the view. loadIdentity queries the stored
 * identity using the logged-in user's name and token and shows it only when the server reports
 * state 1.
 */
package app.presenter;

import com.ixtero.android.data.entity.CollectIdentityInfo;
import com.ixtero.android.data.entity.QueryIdentityInfo;

import account.LoginState;
import api.ApiUrls;
import callback.ResponseCallback;
import listener.RequestStartListener;
import mvp.BasePresenter2;
import net.RequestBuilder;
import net.RequestManager;
import request.CommentPraiseRequest;
import util.CryptoUtils;

public class IdentityPresenter extends BasePresenter2<IdentityPresenter.IdentityView> {
    public interface IdentityView {
        void showLoading();

        void showError(String msg);

        void showIdentityResult(int result, String tips);

        void showIdentity(String name, String idCard);
    }

    public IdentityPresenter(IdentityView view) {
        super(view);
    }

    /**
     * The caller supplies username and token. name and idCard are final so that the success
     * callback can copy them into the cached user record.
     */
    public void submitIdentity(String username, String token, final String name, final String idCard) {
        RequestManager.getInstance().send(new CommentPraiseRequest()
                .setTag(tag)
                .setUrl(ApiUrls.getAccountUrl())
                .addParams(new RequestBuilder()
                        .put("cmd", 113)
                        .put("username", username)
                        .put("token", CryptoUtils.encode(token))
                        .put("name", name)
                        .put("idcard", idCard)
                        .build())
                .setStartListener(new RequestStartListener() {
                    @Override
                    public void onRequestStart() {
                        view.showLoading();
                    }
                })
                .addCallback(113, new ResponseCallback<CollectIdentityInfo>() {
                    @Override
                    public void onFailure(String msg) {
                        // A failure passes only the server message to the view.
                        view.showError(msg);
                    }

                    @Override
                    public void onSuccess(CollectIdentityInfo data, String msg) {
                        // The cached user record is marked registered and given the submitted name
                        // and number only when the server returns state 1. The view then gets the
                        // server's state and tip.
                        if (data.getState() == 1) {
                            LoginState.getUserInfo().setIsIdentityReg(1);
                            LoginState.getUserInfo().setCardName(name);
                            LoginState.getUserInfo().setCardNumber(idCard);
                        }
                        view.showIdentityResult(data.getState(), data.getTip());
                    }
                }).build());
    }

    public void loadIdentity() {
        // Both values come from LoginState at call time. The token is held in a local named
        // password and encoded with CryptoUtils.encode before it is sent, as in submitIdentity.
        final String username = LoginState.getUsername();
        String password = LoginState.getToken();
        RequestManager.getInstance().send(new CommentPraiseRequest()
                .setTag(tag)
                .addParams(new RequestBuilder()
                .put("cmd", 112)
                .put("username", username)
                .put("token", CryptoUtils.encode(password))
                .build()).addCallback(112, new ResponseCallback<QueryIdentityInfo>() {
                    // Failures are ignored, so the view keeps whatever it showed before.
                    @Override
                    public void onFailure(String msg) {
                    }

                    @Override
                    public void onSuccess(QueryIdentityInfo data, String msg) {
                        // Any state other than 1 leaves the view unchanged.
                        if (data.getState() == 1) {
                            view.showIdentity(data.getName(), data.getIdcard());
                        }
                    }
                }).build());
    }
}

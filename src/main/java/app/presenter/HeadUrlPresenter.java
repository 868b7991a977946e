/*
 * Uploads a new avatar value as a POST body with command 116. On success, it copies the head URL
 * returned by the server into the cached user info, shows a toast and tells the view. On failure,
 * it only shows the error text.
 */
package app.presenter;

import com.ixtero.android.data.entity.HeadUrlInfo;
import com.ixtero.android.data.entity.UserInfo;

import request.CommentPraiseRequest;
import http.HttpMethod;
import body.RequestBodies;
import callback.ResponseCallback;
import util.ToastUtils;
import account.LoginState;
import mvp.BasePresenter2;
import api.ApiUrls;
import net.RequestBuilder;
import net.RequestManager;


public class HeadUrlPresenter extends BasePresenter2<HeadUrlPresenter.HeadUrlView> {
    public HeadUrlPresenter(HeadUrlView headUrlView) {
        super(headUrlView);
    }

    public void uploadHeadUrl(String headUrl) {
        RequestManager.getInstance().send(new CommentPraiseRequest().setContext(context)
        .setUrl(ApiUrls.getBaseUrl()).setMethod(HttpMethod.POST).addParams(new RequestBuilder().put("cmd", 116).build())
        .setBody(RequestBodies.create(headUrl))
        .addCallback(116, new ResponseCallback<HeadUrlInfo>() {
            @Override
            public void onSuccess(HeadUrlInfo info, String message) {
                // The URL from the response is used rather than the argument, so the cache and the
                // view hold the value the server returned.
                String headUrl = info.getHeadurl();
                UserInfo userInfo = LoginState.getUserInfo();
                if (userInfo != null) {
                    userInfo.setUserHeadUrl(headUrl);
                }
                ToastUtils.show("头像更新成功");
                view.onHeadUrlUpdated(headUrl);
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }
        }).build());
    }

    public interface HeadUrlView {
        void onHeadUrlUpdated(String headUrl);
    }
}

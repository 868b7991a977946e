/*
 * Sends a new nickname with command 115. On success, it writes the nickname into the cached user
 * info, shows a toast and broadcasts a user-info-changed action. This presenter registers for the
 * same action, so its view hears of the change through onReceive and onUserInfoChanged, not
 * directly from the callback.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixtero.android.data.entity.UserInfo;

import java.util.ArrayList;

import request.CommentPraiseRequest;
import callback.ResponseCallback;
import tools.IntentUtil;
import util.ToastUtils;
import account.LoginState;
import mvp.BasePresenter2;
import api.ApiUrls;
import net.RequestBuilder;
import net.RequestManager;

public class NicknamePresenter extends BasePresenter2<NicknamePresenter.NicknameView> {

    public NicknamePresenter(NicknameView nicknameView) {
        super(nicknameView);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (TextUtils.equals("com.ixtero.android.ACTION_USERINFO_CHANGED", intent.getAction())) {
            view.onUserInfoChanged();
        }
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        super.addActions(actions);
        // The action must stay registered here, or the broadcast sent after a successful update
        // never reaches this view.
        actions.add("com.ixtero.android.ACTION_USERINFO_CHANGED");
    }

    public void updateNickname(String nickname) {
        RequestManager.getInstance().send(new CommentPraiseRequest().setContext(context)
        .setUrl(ApiUrls.getBaseUrl())
        .addParams(new RequestBuilder().put("cmd", 115).put("nickname", nickname).build())
        .addCallback(115, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String result, String message) {
                UserInfo userInfo = LoginState.getUserInfo();
                if (userInfo != null) {
                    // The nickname argument is stored because the callback does not read the
                    // response body. The cache changes only after the server reports success.
                    userInfo.setNickName(nickname);
                }
                ToastUtils.show("更新成功");
                // This broadcast comes back through onReceive, both to this presenter and to any
                // other receiver registered for the action.
                IntentUtil.sendBroadcast(new Intent("com.ixtero.android.ACTION_USERINFO_CHANGED"));
            }

            @Override
            public void onFailure(String error) {
                ToastUtils.show(error);
            }
        }).build());
    }

    public interface NicknameView {
        void onUserInfoChanged();
    }
}

/*
 * Tells the view about user info changes whenever the ACTION_USERINFO_CHANGED broadcast arrives,
 * an action that addActions registers alongside the base actions. super.onReceive runs first, and
 * the view is then called with no null or attachment check.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import mvp.BasePresenter2;

import java.util.ArrayList;

public class UserInfoPresenter extends BasePresenter2<UserInfoPresenter.UserInfoView> {

    public UserInfoPresenter(UserInfoView view) {
        super(view);
    }

    @Override
    protected void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (TextUtils.equals(intent.getAction(), "com.ixtero.android.ACTION_USERINFO_CHANGED")) {
            view.onUserInfoChanged();
        }
    }

    @Override
    protected void addActions(ArrayList<String> actions) {
        super.addActions(actions);
        actions.add("com.ixtero.android.ACTION_USERINFO_CHANGED");
    }

    public interface UserInfoView {

        void onUserInfoChanged();
    }
}

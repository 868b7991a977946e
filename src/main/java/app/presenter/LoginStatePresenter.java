/*
 * Forwards both login and logout broadcasts to the view as one onLoginStateChanged call, without
 * saying which of the two happened. addActions registers both actions on top of the base ones.
 * onReceive runs the base handler first and skips the view call when the view is null.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import base.BasePresenter;

import java.util.ArrayList;

public class LoginStatePresenter extends BasePresenter<LoginStatePresenter.LoginStateView> {

    public LoginStatePresenter(LoginStateView view) {
        super(view);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (view != null) {
            String action = intent.getAction();
            if (TextUtils.equals(action, "com.ixtero.android.LOGOUT_SUCCESS") ||
                    TextUtils.equals(action, "com.ixtero.android.LOGIN_SUCCESS")) {
                view.onLoginStateChanged();
            }
        }
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        // The base actions are kept before the two login-state actions are added.
        super.addActions(actions);
        actions.add("com.ixtero.android.LOGIN_SUCCESS");
        actions.add("com.ixtero.android.LOGOUT_SUCCESS");
    }

    public interface LoginStateView {

        void onLoginStateChanged();
    }
}

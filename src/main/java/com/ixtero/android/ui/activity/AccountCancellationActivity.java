/*
 * Shows an account-cancellation notice and, when the user confirms, asks AccountVerifyPresenter to
 * cancel the account; progress comes back through onVerifyStart, onVerifySuccess and
 * onVerifyFailed. The cancelled flag set on success changes both the confirm button and finish():
 * from then on, leaving the screen logs out, marks the session expired and opens main tab 4
 * instead of simply closing.
 */
package com.ixtero.android.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseTitleActivity;

import app.presenter.AccountVerifyPresenter;

import app.common.AppRouter;
import app.common.SessionManager;
import app.common.StateViewHelper;

import bindings.AccountCancellationBinding;

import app.util.AppUtils;
import app.util.UserInfoCache;

import account.LoginState;

public class AccountCancellationActivity extends BaseTitleActivity<AccountVerifyPresenter>
        implements View.OnClickListener, AccountVerifyPresenter.AccountVerifyView {

    private StateViewHelper loader;
    private AccountCancellationBinding binding;
    /**
     * Set only in onVerifySuccess and never cleared; once true, finish and the confirm button both
     * take the logout path.
     */
    private boolean cancelled;

    @Override
    protected View createContentView() {
        binding = AccountCancellationBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void finish() {
        // After a successful cancellation super.finish is not called; the user is logged out and
        // sent to main tab index 4, so cancel and back both lead away from the removed account.
        if (cancelled) {
            LoginState.logout();
            SessionManager.getInstance().setExpired(true);
            AppRouter.openMainTab(4, null);
        } else {
            super.finish();
        }
    }

    @Override
    public void onVerifyStart() {
        // Presenter callbacks can arrive after the activity is gone, so they return before
        // touching any view.
        if (!AppUtils.isAlive(this)) {
            return;
        }
        if (loader != null) {
            loader.showLoadingStateWithTip("");
        }
    }

    @Override
    public void onVerifySuccess(String message) {
        if (!AppUtils.isAlive(this)) {
            return;
        }
        cancelled = true;
        if (loader != null) {
            loader.reset();
        }
        showToast(message);

        // Runs while LoginState still holds the user, because logout happens only later in finish
        // or onClick.
        UserInfoCache.deleteUserCache(LoginState.getUserInfo());

        // The notice is replaced by the success text, and cancel is hidden (INVISIBLE keeps its
        // layout space), leaving the confirm button as the only action, which now logs out.
        binding.tvContent.setText(Html.fromHtml(getString(R.string.app_account_cancellation_success)));
        binding.tvCancel.setVisibility(View.INVISIBLE);
        binding.tvSure.setText("");
    }

    @Override
    public void onVerifyFailed(String message) {
        if (!AppUtils.isAlive(this)) {
            return;
        }
        if (loader != null) {
            loader.reset();
        }
        showToast(message);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            finish();
        } else if (id == R.id.tv_sure) {
            // Before success the confirm button starts verification; afterwards it runs the same
            // logout-and-route steps as finish.
            if (!cancelled) {
                presenter.verifyAccount();
            } else {
                LoginState.logout();
                SessionManager.getInstance().setExpired(true);
                AppRouter.openMainTab(4, null);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("");
        // binding is read here, so createContentView must already have run.
        loader = new StateViewHelper(binding.getRoot());
        binding.tvContent.setText(Html.fromHtml(getString(R.string.app_account_cancellation_content)));
        binding.tvSure.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
    }

    @Override
    public AccountVerifyPresenter createPresenter() {
        return new AccountVerifyPresenter(this);
    }

}

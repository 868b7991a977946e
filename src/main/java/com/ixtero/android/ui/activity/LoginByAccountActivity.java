/*
 * Signs a user in with an account and password or with a saved token, using LoginPresenter4 for
 * the requests and UserInfoCache for remembered accounts. onCreate fills the username from the
 * intent or from the most recent cached user. It then asks the presenter for recent users, which
 * arrive in showUsers and feed both the account popup and the token lookup in login. Results come
 * back through showLoading, showMessage and onLoginSuccess. Success saves the user to the cache,
 * schedules the pending action and closes the screen, while leaving without a login schedules a
 * resume check instead.
 */
package com.ixtero.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseTitleActivity;
import com.ixtero.android.data.entity.UserInfo;

import java.util.ArrayList;
import java.util.List;

import account.LoginState;
import api.ApiUrls;
import app.common.AppRouter;
import app.common.PendingActionManager;
import app.common.StateViewHelper;
import app.core.ActivityTracker;
import app.dialog.AccountPopup;
import app.dialog.LoginHelpDialog;
import app.presenter.LoginPresenter4;
import app.ui.binding.LoginByAccountBinding;
import app.util.UserInfoCache;

/**
 * Log in with account and password (cmd 102), or with a saved account's token (cmd 103): picking a
 * saved account in the popup, or pressing log-in with a saved account's name and no password.
 * The title bar offers sign-up (RegisterActivity); the phone row switches to LoginByPhoneActivity.
 */
public class LoginByAccountActivity extends BaseTitleActivity<LoginPresenter4>
        implements LoginPresenter4.LoginView, View.OnClickListener, AccountPopup.OnAccountListener {

    private LoginByAccountBinding binding;
    private StateViewHelper loadingView;
    private AccountPopup accountPopup;
    private final List<UserInfo> users = new ArrayList<>();
    /**
     * Username from the "username" extra; when it is not empty, it takes precedence over the
     * latest cached user.
     */
    private String presetUsername;
    /** LoginPresenter4 reports one log-in twice (its callback and its own broadcast). */
    private boolean loginHandled;

    @Override
    protected void readIntentArgs() {
        presetUsername = getIntent().getStringExtra("username");
    }

    @Override
    protected View createContentView() {
        binding = LoginByAccountBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public LoginPresenter4 createPresenter() {
        return new LoginPresenter4(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("账号登录");
        binding.layoutTitlebar.tvTitleTextBtn.setVisibility(View.VISIBLE);
        binding.layoutTitlebar.tvTitleTextBtn.setText("注册");
        binding.layoutTitlebar.tvTitleTextBtn.setOnClickListener(this);

        binding.etUsername.setHint(R.string.account_hint_username);
        binding.etPwd.setHint(R.string.account_hint_pwd);
        binding.etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.ivTogglePwd.setImageResource(R.drawable.app_ic_pwd_hide);
        binding.btnLogin.setText(R.string.account_login);
        binding.tvGetHelp.setText(R.string.account_get_help);
        binding.titleText.setText(R.string.account_login_by_account);
        binding.subtitleText.setText(R.string.account_agree);
        binding.cbLicence.setText(R.string.account_agree);
        binding.tvRegisterLicence.setText(R.string.account_licence);
        binding.tvRegisterPrivacy.setText(R.string.account_privacy);
        // These rows are hidden on this screen, and the more arrow stays hidden until showUsers
        // finds saved accounts.
        binding.llLoginQq.setVisibility(View.GONE);
        binding.llLoginWx.setVisibility(View.GONE);
        binding.ivMore.setVisibility(View.GONE);

        binding.btnLogin.setOnClickListener(this);
        binding.ivTogglePwd.setOnClickListener(this);
        binding.ivClearAccount.setOnClickListener(this);
        binding.ivClearPwd.setOnClickListener(this);
        binding.ivMore.setOnClickListener(this);
        binding.llLoginPhone.setOnClickListener(this);
        binding.tvGetHelp.setOnClickListener(this);
        binding.tvRegisterLicence.setOnClickListener(this);
        binding.tvRegisterPrivacy.setOnClickListener(this);

        loadingView = new StateViewHelper(binding.appContentLayout);

        if (!TextUtils.isEmpty(presetUsername)) {
            binding.etUsername.setText(presetUsername);
        } else {
            UserInfo latest = UserInfoCache.getLatestUser();
            if (latest != null) {
                binding.etUsername.setText(latest.getUserName());
            }
        }
        presenter.loadRecentUsers();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnLogin) {
            login();
        } else if (v == binding.layoutTitlebar.tvTitleTextBtn) {
            // This screen is not finished, so backing out of sign-up returns here.
            startActivity(new Intent(this, RegisterActivity.class));
        } else if (v == binding.ivTogglePwd) {
            // Any state other than visible text, including the hidden state set in onCreate,
            // switches to visible, so each press flips between the two.
            if (binding.etPwd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                binding.etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                binding.ivTogglePwd.setImageResource(R.drawable.app_ic_pwd_hide);
            } else {
                binding.etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                binding.ivTogglePwd.setImageResource(R.drawable.app_ic_pwd_show);
            }
        } else if (v == binding.ivClearAccount) {
            binding.etUsername.setText("");
        } else if (v == binding.ivClearPwd) {
            binding.etPwd.setText("");
        } else if (v == binding.ivMore) {
            showAccountPopup();
        } else if (v == binding.llLoginPhone) {
            // This screen is not finished here when the phone log-in opens.
            AppRouter.openPhoneLogin();
        } else if (v == binding.tvGetHelp) {
            new LoginHelpDialog(this).show();
        } else if (v == binding.tvRegisterLicence) {
            AppRouter.openWebPageByUrl(ApiUrls.getUserLicenceUrl());
        } else if (v == binding.tvRegisterPrivacy) {
            AppRouter.openWebPageByUrl(ApiUrls.getPrivacyUrl());
        }
    }

    private void login() {
        String username = binding.etUsername.getText().toString().trim();
        // The password is not trimmed, so spaces count toward its length.
        String password = binding.etPwd.getText().toString();
        if (TextUtils.isEmpty(username)) {
            showToast("请输入账号");
            return;
        }
        // The saved lookup runs only when the password is empty. Example: the name "abc" with no
        // password and a saved "abc" that holds a token takes the token path and skips the length
        // check. With no such entry, the empty password has length 0 and fails the 4-20 check.
        UserInfo saved = TextUtils.isEmpty(password) ? findSavedUser(username) : null;
        if (saved == null && (password.length() < 4 || password.length() > 20)) {
            showToast("请输入4-20位密码");
            return;
        }
        // The agreement box is checked last, so both the token path and the password path need it.
        if (!binding.cbLicence.isChecked()) {
            showToast("请勾选同意《用户协议和隐私协议》");
            return;
        }
        hideKeyboard();
        if (saved != null) {
            presenter.loginByToken(saved.getUserName(), saved.getToken(), saved.getUserId());
        } else {
            presenter.loginByPassword(username, password);
        }
    }

    /** The saved account of this name that still holds a token. */
    private UserInfo findSavedUser(String username) {
        // Matching is exact and case-sensitive; if names repeat, the first match in users wins.
        for (UserInfo user : users) {
            if (username.equals(user.getUserName()) && !TextUtils.isEmpty(user.getToken())) {
                return user;
            }
        }
        return null;
    }

    private void showAccountPopup() {
        // Nothing is shown when there are no saved accounts, and ivMore is hidden in that case as
        // well.
        if (users.isEmpty()) {
            return;
        }
        if (accountPopup == null) {
            // Built once and reused; the listener sends picks and removals back to this activity.
            accountPopup = new AccountPopup(this, 0);
            accountPopup.setListener(this);
        }
        // Width and list are set again on every open, so the popup matches the current row width
        // and the current accounts.
        accountPopup.setWidth(binding.llUsername.getWidth());
        accountPopup.updateAccounts(users);
        accountPopup.showAsDropDown(binding.llUsername);
    }

    @Override
    public void onAccountSelected(int position, UserInfo userInfo) {
        if (accountPopup != null) {
            accountPopup.dismiss();
        }
        binding.etUsername.setText(userInfo.getUserName());
        // Clearing the password makes login take the saved-token path; an account without a token
        // waits for a typed password.
        binding.etPwd.setText("");
        if (!TextUtils.isEmpty(userInfo.getToken())) {
            login();
        }
    }

    @Override
    public void onAccountRemoved(int position, UserInfo userInfo) {
        // Removal drops the account from the cache and from the in-memory list that findSavedUser
        // reads.
        UserInfoCache.deleteUserCache(userInfo);
        users.remove(userInfo);
        if (accountPopup != null) {
            accountPopup.updateAccounts(users);
            // An emptied list closes the popup, and ivMore is hidden below.
            if (users.isEmpty()) {
                accountPopup.dismiss();
            }
        }
        binding.ivMore.setVisibility(users.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showUsers(List<UserInfo> userList) {
        // The list is replaced, not merged; a null list counts as empty.
        users.clear();
        if (userList != null) {
            users.addAll(userList);
        }
        binding.ivMore.setVisibility(users.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showLoading() {
        loadingView.showLoadingState();
    }

    @Override
    public void showMessage(String message, boolean showDelete) {
        loadingView.reset();
        showToast(message);
        // Only a refused saved token clears the password and reloads users, so findSavedUser works
        // from the reloaded list on the next press; any other message just shows the toast.
        if (showDelete) {
            // The saved token was refused (and cleared from the cache): ask for the password.
            binding.etPwd.setText("");
            presenter.loadRecentUsers();
        }
    }

    @Override
    public void onLoginSuccess() {
        // A repeat report of the same login is ignored, so the user is saved and the pending
        // action scheduled only once.
        if (loginHandled) {
            return;
        }
        loginHandled = true;
        loadingView.reset();
        // Stores the login that is now current, so it appears among the saved accounts next time.
        UserInfoCache.saveUser(LoginState.getUserInfo());
        PendingActionManager.getInstance().scheduleRunAfterDelay();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Runs on every close, including after success; isLoggedIn decides whether the resume
        // check is scheduled.
        super.onDestroy();
        if (!LoginState.isLoggedIn()) {
            // Left without logging in: the page that stored a pending action hears the result.
            PendingActionManager.getInstance().scheduleResumeCheck(ActivityTracker.getInstance().getCurrentActivity());
        }
    }
}

/*
 * Signs a user in with a phone number and an SMS code through two presenters. SmsCodePresenter
 * sends the code and drives the get-code countdown, while LoginPresenter4 loads saved accounts and
 * performs the log-in. Saved accounts reach showUsers and feed the popup, which only fills in the
 * phone field. Log-in results arrive through showLoading, showMessage and onLoginSuccess; success
 * caches the user, schedules the pending action and closes the screen. smsCodePresenter is created
 * in onCreate, and this activity releases it itself in onDestroy.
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
import app.presenter.LoginPresenter4;
import app.presenter.SmsCodePresenter;
import app.ui.binding.LoginByPhoneBinding;
import app.util.UserInfoCache;

/**
 * Log in with a phone and an SMS code (cmd 101; a first log-in makes the account, with the
 * optional password). Saved accounts with a bound phone are offered in the popup.
 */
public class LoginByPhoneActivity extends BaseTitleActivity<LoginPresenter4>
        implements LoginPresenter4.LoginView, SmsCodePresenter.SmsCodeView, View.OnClickListener,
        AccountPopup.OnAccountListener {

    private LoginByPhoneBinding binding;
    private StateViewHelper loadingView;
    private SmsCodePresenter smsCodePresenter;
    private AccountPopup accountPopup;
    private final List<UserInfo> users = new ArrayList<>();
    /** LoginPresenter4 reports one log-in twice (its callback and its own broadcast). */
    private boolean loginHandled;

    @Override
    protected View createContentView() {
        binding = LoginByPhoneBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public LoginPresenter4 createPresenter() {
        return new LoginPresenter4(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("手机号登录");
        smsCodePresenter = new SmsCodePresenter(this);

        binding.etPhone.setHint(R.string.account_hint_phone);
        binding.etCode.setHint(R.string.account_hint_code);
        binding.etPwd.setHint(R.string.account_hint_pwd);
        binding.etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.ivTogglePwd.setImageResource(R.drawable.app_ic_pwd_hide);
        binding.tvGetCode.setText(R.string.account_get_code);
        binding.btnLogin.setText(R.string.account_login);
        binding.tvLoginAccount.setText(R.string.account_login_by_account);
        binding.tt.setText(R.string.account_login_by_phone);
        binding.tt1.setText(R.string.account_agree);
        binding.cbLicence.setText(R.string.account_agree);
        binding.tvRegisterLicence.setText(R.string.account_licence);
        binding.tvRegisterPrivacy.setText(R.string.account_privacy);
        binding.llLoginQq.setVisibility(View.GONE);
        binding.llLoginWx.setVisibility(View.GONE);
        // The more arrow stays hidden until showUsers finds saved accounts.
        binding.ivMore.setVisibility(View.GONE);

        binding.btnLogin.setOnClickListener(this);
        binding.tvGetCode.setOnClickListener(this);
        binding.ivClear.setOnClickListener(this);
        binding.ivClearPwd.setOnClickListener(this);
        binding.ivTogglePwd.setOnClickListener(this);
        binding.ivMore.setOnClickListener(this);
        binding.llLoginAccount.setOnClickListener(this);
        binding.tvLoginAccount.setOnClickListener(this);
        binding.tvRegisterLicence.setOnClickListener(this);
        binding.tvRegisterPrivacy.setOnClickListener(this);

        loadingView = new StateViewHelper(binding.appContentLayout);
        // No username extra is read here, so nothing pre-fills the phone field.
        presenter.loadUsers();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnLogin) {
            login();
        } else if (v == binding.tvGetCode) {
            String phone = binding.etPhone.getText().toString().trim();
            // Only emptiness is checked here; this side makes no format check on the phone number.
            if (TextUtils.isEmpty(phone)) {
                showToast("请输入手机号");
                return;
            }
            // The two leading arguments are passed empty on this screen.
            smsCodePresenter.sendSmsCode("", "", phone, 1);
        } else if (v == binding.ivClear) {
            binding.etPhone.setText("");
        } else if (v == binding.ivClearPwd) {
            binding.etPwd.setText("");
        } else if (v == binding.ivTogglePwd) {
            // Each press flips between hidden and visible text, starting from the hidden state set
            // in onCreate.
            if (binding.etPwd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                binding.etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                binding.ivTogglePwd.setImageResource(R.drawable.app_ic_pwd_hide);
            } else {
                binding.etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                binding.ivTogglePwd.setImageResource(R.drawable.app_ic_pwd_show);
            }
        } else if (v == binding.ivMore) {
            if (users.isEmpty()) {
                return;
            }
            // Built once and reused. Unlike the account screen, it passes 1 and anchors to the
            // phone row, whose width it copies on every open.
            if (accountPopup == null) {
                accountPopup = new AccountPopup(this, 1);
                accountPopup.setListener(this);
            }
            accountPopup.setWidth(binding.llPhone.getWidth());
            accountPopup.updateAccounts(users);
            accountPopup.showAsDropDown(binding.llPhone);
        } else if (v == binding.llLoginAccount || v == binding.tvLoginAccount) {
            // finish runs before the start, so this screen's onDestroy schedules the resume check
            // when no one is logged in. The account screen opens with no username extra, so it
            // falls back to the latest cached user.
            finish();
            startActivity(new Intent(this, LoginByAccountActivity.class));
        } else if (v == binding.tvRegisterLicence) {
            AppRouter.openWebPageByUrl(ApiUrls.getUserLicenceUrl());
        } else if (v == binding.tvRegisterPrivacy) {
            AppRouter.openWebPageByUrl(ApiUrls.getPrivacyUrl());
        }
    }

    private void login() {
        String phone = binding.etPhone.getText().toString().trim();
        String code = binding.etCode.getText().toString().trim();
        String password = binding.etPwd.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        // The checks run in order: phone, then code, then the optional password, then the
        // agreement box; only the first failure is reported.
        if (TextUtils.isEmpty(code)) {
            showToast("请输入手机验证码");
            return;
        }
        // The password is optional (it becomes the new account's password); if given, 4-20 chars.
        if (!TextUtils.isEmpty(password) && (password.length() < 4 || password.length() > 20)) {
            // Example: "abc" has 3 characters and is refused here, while an empty field skips the
            // check entirely.
            showToast("请输入4-20位密码");
            return;
        }
        if (!binding.cbLicence.isChecked()) {
            showToast("请勾选同意《用户协议和隐私协议》");
            return;
        }
        hideKeyboard();
        // The password is passed untrimmed and may be empty.
        presenter.loginByPhone(phone, code, password);
    }

    @Override
    public void onAccountSelected(int position, UserInfo userInfo) {
        if (accountPopup != null) {
            accountPopup.dismiss();
        }
        // Only fills in the phone field; unlike the account screen, no log-in starts, because an
        // SMS code is still needed.
        binding.etPhone.setText(userInfo.getBindPhoneNum());
    }

    @Override
    public void onAccountRemoved(int position, UserInfo userInfo) {
        // Deletes the account from the cache and from the list; an emptied list closes the popup
        // and hides ivMore.
        UserInfoCache.deleteUserCache(userInfo);
        users.remove(userInfo);
        if (accountPopup != null) {
            accountPopup.updateAccounts(users);
            if (users.isEmpty()) {
                accountPopup.dismiss();
            }
        }
        binding.ivMore.setVisibility(users.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showUsers(List<UserInfo> userList) {
        // Replaces the list; a null list counts as empty.
        users.clear();
        if (userList != null) {
            users.addAll(userList);
        }
        binding.ivMore.setVisibility(users.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCountdown(int seconds) {
        // The button stays disabled while the countdown runs, so no second code can be requested
        // before onCountdownFinished.
        binding.tvGetCode.setEnabled(false);
        binding.tvGetCode.setText(seconds + "s");
    }

    @Override
    public void onCodeSent() {
        showToast("验证码发送成功，请注意查收");
    }

    @Override
    public void onCodeError(String message) {
        showToast(message);
    }

    @Override
    public void onCountdownFinished() {
        binding.tvGetCode.setEnabled(true);
        // Re-enabled with a retry label in place of the original get-code text.
        binding.tvGetCode.setText("重新获取");
    }

    @Override
    public void showLoading() {
        loadingView.showLoadingState();
    }

    @Override
    public void showMessage(String message, boolean showDelete) {
        loadingView.reset();
        showToast(message);
    }

    @Override
    public void onLoginSuccess() {
        // Guarded by loginHandled, so saving the user and scheduling the pending action happen
        // only once per screen.
        if (loginHandled) {
            return;
        }
        loginHandled = true;
        loadingView.reset();
        UserInfoCache.saveUser(LoginState.getUserInfo());
        PendingActionManager.getInstance().scheduleRunAfterDelay();
        finish();
    }

    @Override
    protected void onDestroy() {
        // This activity owns smsCodePresenter and releases it here; the base class only receives
        // the login presenter from createPresenter.
        smsCodePresenter.onDestroy();
        super.onDestroy();
        // As on the account screen, leaving without a login schedules the resume check on the
        // current activity.
        if (!LoginState.isLoggedIn()) {
            PendingActionManager.getInstance().scheduleResumeCheck(ActivityTracker.getInstance().getCurrentActivity());
        }
    }
}

/*
 * Resets a password in three steps on one form. The phone number requests an SMS code through
 * SmsCodePresenter, the code and new password are checked locally, and then PasswordResetPresenter
 * sends the reset. The main presenter comes from createPresenter, while the SMS presenter is built
 * in onCreate and released in onDestroy. A StateViewHelper over the form shows the loading state
 * and is reset on either outcome.
 */
package com.ixtero.android.ui.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseTitleActivity;

import app.common.StateViewHelper;
import app.presenter.PasswordResetPresenter;
import app.presenter.SmsCodePresenter;
import app.ui.binding.FindPwdActivityBinding;

/**
 * Resets the password of the account bound to a phone with an SMS code (cmd 108).
 * PasswordResetPresenter toasts both outcomes; it calls onPasswordReset on success and
 * onResetFailed on an error, so only onPasswordReset closes the page.
 */
public class FindPwdActivity extends BaseTitleActivity<PasswordResetPresenter>
        implements PasswordResetPresenter.PasswordResetView, SmsCodePresenter.SmsCodeView, View.OnClickListener {

    private FindPwdActivityBinding binding;
    private StateViewHelper loadingView;
    /**
     * Created here rather than by the base class, so this activity owns it and releases it itself
     * in onDestroy.
     */
    private SmsCodePresenter smsCodePresenter;

    @Override
    protected View createContentView() {
        binding = FindPwdActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public PasswordResetPresenter createPresenter() {
        return new PasswordResetPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("找回密码");
        smsCodePresenter = new SmsCodePresenter(this);
        binding.phoneEdit.setHint(R.string.account_hint_phone);
        binding.codeEdit.setHint(R.string.account_hint_code);
        binding.pwdEdit.setHint(R.string.account_hint_new_pwd);
        // Starts hidden: the password input type and the closed-eye icon are set together, and the
        // toggle in onClick relies on the two staying in step.
        binding.pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.togglePwdButton.setImageResource(R.drawable.app_ic_pwd_hide);
        binding.getCodeText.setText(R.string.account_get_code);
        binding.submitButton.setText(R.string.account_ok);
        binding.getCodeText.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);
        binding.togglePwdButton.setOnClickListener(this);
        // Wraps contentLayout so showLoading can cover the form and reset can bring it back.
        loadingView = new StateViewHelper(binding.contentLayout);
    }

    @Override
    public void onClick(View v) {
        // Read once for all three buttons; the toggle branch ignores it.
        String phone = binding.phoneEdit.getText().toString().trim();
        if (v == binding.getCodeText) {
            if (TextUtils.isEmpty(phone)) {
                showToast("请输入手机号");
                return;
            }
            // Only the phone is checked before asking for a code; the first two arguments go out
            // as empty strings.
            smsCodePresenter.sendSmsCode("", "", phone, 2);
        } else if (v == binding.submitButton) {
            String code = binding.codeEdit.getText().toString().trim();
            // The password is not trimmed, so leading or trailing spaces count toward its length
            // and are sent as typed.
            String pwd = binding.pwdEdit.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                showToast("请输入手机号");
                return;
            }
            if (TextUtils.isEmpty(code)) {
                showToast("请输入手机验证码");
                return;
            }
            // The password must be 4 to 20 characters: "abc" (3) and a 21-character password are
            // refused, "abcd" passes. The checks run in the order phone, code, password, so only
            // the first failing field is toasted.
            if (TextUtils.isEmpty(pwd) || pwd.length() < 4 || pwd.length() > 20) {
                showToast("请输入4-20位密码");
                return;
            }
            hideKeyboard();
            presenter.resetPassword(phone, code, pwd);
        } else if (v == binding.togglePwdButton) {
            // Only the exact visible-password type counts as shown; any other type, including the
            // hidden one set in onCreate, switches to visible. Each branch sets the icon together
            // with the type so they stay matched.
            if (binding.pwdEdit.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                binding.pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                binding.togglePwdButton.setImageResource(R.drawable.app_ic_pwd_hide);
            } else {
                binding.pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                binding.togglePwdButton.setImageResource(R.drawable.app_ic_pwd_show);
            }
        }
    }

    @Override
    public void showLoading() {
        loadingView.showLoadingState();
    }

    /** Success: the password is changed; back to log-in. */
    @Override
    public void onPasswordReset(String phone) {
        loadingView.reset();
        finish();
    }

    /** Called by the presenter's error path (its toast shows the reason): the form stays. */
    @Override
    public void onResetFailed() {
        // The entered phone, code and password are left in place for another try.
        loadingView.reset();
    }

    @Override
    public void onCountdown(int seconds) {
        // Runs on each tick: 45 shows "45s" and the disabled button blocks a second request during
        // the countdown.
        binding.getCodeText.setEnabled(false);
        binding.getCodeText.setText(seconds + "s");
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
        binding.getCodeText.setEnabled(true);
        // Re-enables the button and relabels it so a new code can be requested.
        binding.getCodeText.setText("重新获取");
    }

    @Override
    protected void onDestroy() {
        // The SMS presenter was created by this activity, not by the base class, so it is released
        // here before super.onDestroy.
        smsCodePresenter.onDestroy();
        super.onDestroy();
    }
}

/*
 * Binds a phone number to the logged-in account in two steps. First an SMS code is requested
 * through SmsCodePresenter; then phone and code are submitted through LoginPresenter.login along
 * with the current username and token. SmsCodePresenter is created on the first code request and
 * destroyed in onDestroy, and its callbacks drive a countdown on the get-code button. On success
 * the returned user info replaces the stored one and a user-info-changed broadcast is sent before
 * the screen closes.
 */
package com.ixtero.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseTitleActivity;
import com.ixtero.android.data.entity.UserInfo;
import com.ixtero.android.ui.widget.button.AlphaButton;

import app.presenter.LoginPresenter;
import app.presenter.SmsCodePresenter;

import tools.IntentUtil;
import util.ToastUtils;

import account.LoginState;

import app.common.StateViewHelper;

public class BindPhoneActivity extends BaseTitleActivity<LoginPresenter>
                                       implements View.OnClickListener,
                                       SmsCodePresenter.SmsCodeView,
                                       LoginPresenter.LoginView {

    private TextView tvUsername;
    private EditText etPhone;
    private EditText etCode;
    private TextView tvGetCode;
    private AlphaButton btnBindPhone;
    private ScrollView scrollView;

    /**
     * Shown by showLoading and cleared only on failure, since success finishes the screen.
     */
    private StateViewHelper loader;
    private SmsCodePresenter smsCodePresenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.app_activity_bind_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("");
        scrollView = (ScrollView)findViewById(R.id.scrollview);
        tvUsername = (TextView)findViewById(R.id.tv_username);
        etPhone = (EditText)findViewById(R.id.et_phone);
        etCode = (EditText)findViewById(R.id.et_code);
        tvGetCode = (TextView)findViewById(R.id.tv_get_code);
        btnBindPhone = (AlphaButton)findViewById(R.id.btn_bind_phone);
        tvGetCode.setOnClickListener(this);
        btnBindPhone.setOnClickListener(this);
        tvUsername.setText("" + LoginState.getUsername());
        loader = new StateViewHelper(scrollView);
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void onClick(View v) {
        if (v == tvGetCode) {
            String phone = etPhone.getText().toString();
            // Only an empty phone field is rejected here.
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show("请输入手机号");
                return;
            }

            String username = LoginState.getUsername();
            // The stored token is passed in the password position.
            String password = LoginState.getToken();
            // One presenter for the screen, so a second tap before the reply sends no second code.
            if (smsCodePresenter == null) {
                smsCodePresenter = new SmsCodePresenter(this);
            }
            // The username and token accompany the phone number in the code request.
            smsCodePresenter.sendSmsCode(username, password, phone, 4);
        } else if (v == btnBindPhone) {
            String phone = etPhone.getText().toString();
            String code = etCode.getText().toString();

            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show("请输入手机号");
                return;
            }

            if (TextUtils.isEmpty(code)) {
                ToastUtils.show("请输入手机验证码");
                return;
            }

            String username = LoginState.getUsername();
            String password = LoginState.getToken();
            // Uses the same credentials as the code request, plus the phone and code entered.
            presenter.login(username, password, phone, code);
        } else {
            // Clicks from any other view return before hideKeyboard.
            return;
        }

        // Reached only after a request was sent; validation failures return earlier and leave the
        // keyboard up.
        hideKeyboard();
    }

    @Override
    public void showLoading() {
        loader.showLoadingState();
    }

    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        // A null userInfo still counts as success: storing and broadcasting are skipped, but the
        // toast and finish still run.
        if (userInfo != null) {
            LoginState.saveUserInfo(userInfo);
            IntentUtil.sendBroadcast(new Intent("com.ixtero.android.ACTION_USERINFO_CHANGED"));
        }
        ToastUtils.show("手机号绑定成功");
        finish();
    }

    @Override
    public void onLoginFailed(final String msg) {
        loader.reset();
        ToastUtils.show(msg);
    }

    @Override
    public void onCountdown(int countDownNum) {
        // The button stays disabled while counting and shows the remaining number.
        tvGetCode.setEnabled(false);
        tvGetCode.setText(countDownNum + "");
    }

    @Override
    public void onCodeError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onCodeSent() {
        ToastUtils.show("验证码发送成功，请注意查收");
    }

    @Override
    public void onCountdownFinished() {
        // Re-enabled once the countdown ends so another code can be requested.
        tvGetCode.setEnabled(true);
        tvGetCode.setText("");
    }

    @Override
    protected void onDestroy() {
        // The presenter exists only if a code was requested; it is destroyed before
        // super.onDestroy.
        if (smsCodePresenter != null) {
            smsCodePresenter.onDestroy();
        }

        super.onDestroy();
    }

}

/*
 * Lets a logged-in user set a new password after confirming an SMS code sent to the phone number
 * stored in LoginState. The get-code button creates a SmsCodePresenter, which sends the code and
 * drives the button's countdown through onCountdown and onCountdownFinished. The OK button checks
 * the code and the new password, then submits phone, password and code through
 * PhoneLoginPresenter2's loginByPhoneCode. Success arrives as onUserLoaded, which stores the
 * returned user and closes the screen; failure arrives as onLoginFailed. smsCodePresenter stays
 * null until the first code request, so every later use checks it for null.
 */
package com.ixtero.android.ui.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseTitleActivity;
import com.ixtero.android.data.entity.UserInfo;

import app.presenter.PhoneLoginPresenter2;
import app.presenter.SmsCodePresenter;

import util.ToastUtils;

import account.LoginState;

public class ModifyPwdByPhoneActivity extends BaseTitleActivity<PhoneLoginPresenter2> implements
        PhoneLoginPresenter2.PhoneLoginView, SmsCodePresenter.SmsCodeView, View.OnClickListener {
    private TextView tvUsername;
    private TextView getCodeButton;
    private EditText codeInput;
    private EditText pwdInput;
    private Button okButton;
    private ImageButton togglePwdButton;
    /**
     * A new instance is created on each get-code tap and replaces this reference; it is not
     * created in onCreate, and onDestroy releases it.
     */
    private SmsCodePresenter smsCodePresenter;

    @Override
    public void onCountdown(int seconds) {
        // Disabling the button during the countdown stops the user from requesting another code;
        // with 37 seconds left it reads "37s".
        getCodeButton.setEnabled(false);
        getCodeButton.setText(seconds + "s");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.app_activity_modify_pwd_by_phone;
    }

    @Override
    public void onCodeSent() {
        dismissLoadingDialog();
        ToastUtils.show("验证码发送成功，请注意查收");
    }

    @Override
    public void onCodeError(String msg) {
        dismissLoadingDialog();
        ToastUtils.show(msg);
    }

    @Override
    public void onCountdownFinished() {
        // Re-enables the button and relabels it so the user can request a new code.
        getCodeButton.setEnabled(true);
        getCodeButton.setText("重新获取");
    }

    @Override
    public PhoneLoginPresenter2 createPresenter() {
        return new PhoneLoginPresenter2(this);
    }

    @Override
    public void onClick(View v) {
        String username;
        String phone;
        if (v == getCodeButton) {
            username = LoginState.getUsername();
            phone = LoginState.getPhone();
            smsCodePresenter = new SmsCodePresenter(this);
            // Username, token and phone all come from LoginState, so the code goes to the stored
            // phone number and nothing typed on this screen affects where it is sent.
            smsCodePresenter.sendSmsCode(username, LoginState.getToken(), phone, 2);
            showLoadingDialog();
        } else if (v == okButton) {
            String pwd = pwdInput.getText().toString();
            String code = codeInput.getText().toString();
            // The code is checked before the password, and only for being non-empty; no length or
            // digit check is made here.
            if (TextUtils.isEmpty(code)) {
                showToast("请输入手机验证码");
                return;
            }

            // The same inclusive 4-20 range as the old-password screen applies: 4 characters pass,
            // while 3 or 21 fail.
            if (TextUtils.isEmpty(pwd) || pwd.length() < 4 || pwd.length() > 20) {
                showToast("请输入4-20位密码");
                return;
            }

            username = LoginState.getUsername();
            // The null check covers a submit made without ever tapping get-code, when no SMS
            // presenter exists yet.
            if (smsCodePresenter != null) {
                smsCodePresenter.cancel();
            }
            presenter.loginByPhoneCode(LoginState.getPhone(), pwd, code);
            showLoadingDialog();
        } else if (v == togglePwdButton) {
            // The toggle relies on exact equality, so the visible state must be the text class
            // with the VISIBLE_PASSWORD variation.
            if (pwdInput.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                pwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                togglePwdButton.setImageResource(R.drawable.app_ic_pwd_hide);
            } else {
                pwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                togglePwdButton.setImageResource(R.drawable.app_ic_pwd_show);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("修改密码");
        tvUsername = (TextView) findViewById(R.id.tv_username);
        codeInput = (EditText) findViewById(R.id.et_code);
        getCodeButton = (TextView) findViewById(R.id.tv_get_code);
        pwdInput = (EditText) findViewById(R.id.et_pwd);
        okButton = (Button) findViewById(R.id.btn_ok);
        togglePwdButton = (ImageButton) findViewById(R.id.iv_toggle_pwd);

        getCodeButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        togglePwdButton.setOnClickListener(this);

        String username = LoginState.getUsername();
        tvUsername.setText("账号：" + username);
        // The field starts hidden, so the first toggle tap shows the text.
        pwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @Override
    public void onUserLoaded(UserInfo userInfo) {
        if (userInfo != null) {
            LoginState.saveUserInfo(userInfo);
        }
        ToastUtils.show("修改成功");
        finish();
    }

    @Override
    public void onLoginFailed(String msg) {
        dismissLoadingDialog();
        ToastUtils.show(msg);
    }

    @Override
    protected void onDestroy() {
        // Releases the SMS presenter, if one was ever created, before the base class tears down
        // the activity.
        if (smsCodePresenter != null) {
            smsCodePresenter.onDestroy();
        }

        super.onDestroy();
    }

}

/*
 * Rebinds the account to a new phone number in two verification steps. Each "get code" button
 * creates its own SmsCodePresenter, which sends a code and drives that button's countdown text and
 * enabled state through callbacks. submitBind validates the three inputs, cancels both countdowns,
 * and sends the new number with both codes through PhoneLoginPresenter. On success, showUserInfo
 * stores the user, broadcasts the change and finishes. onDestroy releases whichever timers were
 * created.
 */
package com.ixtero.android.ui.activity;

import app.common.AppRouter;
import account.LoginState;
import app.common.StateViewHelper;
import app.presenter.PhoneLoginPresenter;
import app.presenter.SmsCodePresenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseTitleActivity;
import com.ixtero.android.data.entity.UserInfo;

import tools.IntentUtil;
import util.ToastUtils;

public class ReBindPhoneActivity extends BaseTitleActivity<PhoneLoginPresenter> implements View.OnClickListener, PhoneLoginPresenter.PhoneLoginView {

    private TextView usernameText, phoneText;
    private EditText codeInput;
    private EditText newPhoneInput;
    private EditText newCodeInput;
    private TextView getOldCodeButton, getNewCodeButton;
    private Button bindButton;
    private TextView serviceTips;

    private StateViewHelper loadingView;
    private ScrollView scrollView;
    /**
     * Both stay null until their button is first tapped, which is why submitBind and onDestroy
     * null-check them.
     */
    private SmsCodePresenter oldCodeTimer, newCodeTimer;

    @Override
    protected int getLayoutResId() {
        return R.layout.app_activity_rebind_phone;
    }

    /**
     * Static so it can be passed as a method reference to setTitleIconClickListener; it opens the
     * service center.
     */
    private static void onServiceClick(View view) {
        AppRouter.openServiceCenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText("手机号绑定");
        setTitleIconClickListener(R.id.iv_title_service, ReBindPhoneActivity::onServiceClick);

        scrollView = (ScrollView) findViewById(R.id.scrollview);
        usernameText = (TextView) findViewById(R.id.tv_username);
        phoneText = (TextView) findViewById(R.id.tv_phone);
        codeInput = (EditText) findViewById(R.id.et_code);
        newPhoneInput = (EditText) findViewById(R.id.et_phone);
        newCodeInput = (EditText) findViewById(R.id.et_code_new);
        getOldCodeButton = (TextView) findViewById(R.id.tv_get_code);
        getNewCodeButton = (TextView) findViewById(R.id.tv_get_code_new);
        bindButton = (Button) findViewById(R.id.btn_bind_phone);
        serviceTips = (TextView) findViewById(R.id.tv_service_tips);

        getOldCodeButton.setOnClickListener(this);
        getNewCodeButton.setOnClickListener(this);
        bindButton.setOnClickListener(this);

        usernameText.setText("账号：" + LoginState.getUsername());
        phoneText.setText("当前绑定手机号：" + LoginState.getPhone());
        serviceTips.setText("若有疑问，请联系客服");

        // The loading overlay wraps the scroll view, so showLoading covers the whole form.
        loadingView = new StateViewHelper(scrollView);
    }

    @Override
    public PhoneLoginPresenter createPresenter() {
        return new PhoneLoginPresenter(this);
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by reference against the fields, not by view id.
        if (v == getOldCodeButton) {
            String oldPhone = LoginState.getPhone();
            String username = LoginState.getUsername();
            String userid = LoginState.getUserId();

            // Each tap builds a new presenter and replaces the field, so cancel and onDestroy
            // later reach only the most recent instance.
            oldCodeTimer = new SmsCodePresenter(
                    new SmsCodePresenter.SmsCodeView() {
                        @Override
                        public void onCountdown(int time) {
                            // The button stays disabled, showing the seconds left such as "45s",
                            // until onCountdownFinished re-enables it with the retry text.
                            getOldCodeButton.setEnabled(false);
                            getOldCodeButton.setText(time + "s");
                        }

                        @Override
                        public void onCodeSent() {
                            ToastUtils.show("验证码已发送原手机号，请注意查收");
                        }

                        @Override
                        public void onCodeError(String error) {
                            ToastUtils.show(error);
                        }

                        @Override
                        public void onCountdownFinished() {
                            getOldCodeButton.setEnabled(true);
                            getOldCodeButton.setText("重新获取");
                        }
                    }
            );

            // The old number comes from LoginState rather than user input; the last argument is 3
            // here and 4 for the new number.
            oldCodeTimer.sendSmsCode(username, userid, oldPhone, 3);

            hideKeyboard();
        } else if (v == getNewCodeButton) {
            String newPhone = newPhoneInput.getText().toString();

            // Only emptiness is checked before sending, so any non-empty text is passed to
            // sendSmsCode as entered.
            if (TextUtils.isEmpty(newPhone)) {
                ToastUtils.show("请输入新的手机号");
                return;
            }

            String username = LoginState.getUsername();
            String userid = LoginState.getUserId();

            newCodeTimer = new SmsCodePresenter(
                    new SmsCodePresenter.SmsCodeView() {
                        @Override
                        public void onCountdown(int time) {
                            getNewCodeButton.setEnabled(false);
                            getNewCodeButton.setText(time + "s");
                        }

                        @Override
                        public void onCodeSent() {
                            ToastUtils.show("验证码已发送新手机号，请注意查收");
                        }

                        @Override
                        public void onCodeError(String error) {
                            ToastUtils.show(error);
                        }

                        @Override
                        public void onCountdownFinished() {
                            getNewCodeButton.setEnabled(true);
                            getNewCodeButton.setText("重新获取");
                        }
                    }
            );

            newCodeTimer.sendSmsCode(username, userid, newPhone, 4);

            hideKeyboard();
        } else if (v == bindButton) {
            submitBind();
        }
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        // A null userInfo skips saving and the broadcast, but the success toast and finish still
        // happen.
        if (userInfo != null) {
            LoginState.saveUserInfo(userInfo);

            // 通知用户信息已变更
            IntentUtil.sendBroadcast(new Intent("com.ixtero.android.ACTION_USERINFO_CHANGED"));
        }

        ToastUtils.show("新手机号绑定成功");

        finish();
    }

    private void submitBind() {
        String newPhone = newPhoneInput.getText().toString();
        String oldCode = codeInput.getText().toString();
        String newCode = newCodeInput.getText().toString();

        // The checks run in the order new phone, old code, new code, and the first empty field
        // stops the submit with its own toast.
        if (TextUtils.isEmpty(newPhone)) {
            ToastUtils.show("请输入新手机号");
            return;
        }

        if (TextUtils.isEmpty(oldCode)) {
            ToastUtils.show("请输入原手机验证码");
            return;
        }

        if (TextUtils.isEmpty(newCode)) {
            ToastUtils.show("请输入新手机验证码");
            return;
        }

        String username = LoginState.getUsername();
        String userid = LoginState.getUserId();

        // Both countdowns are cancelled before submitting so their callbacks stop changing the
        // buttons.
        if (oldCodeTimer != null) {
            oldCodeTimer.cancel();
        }

        if (newCodeTimer != null) {
            newCodeTimer.cancel();
        }

        // The two codes are joined with no separator: old "1234" and new "5678" are sent as
        // "12345678".
        presenter.submitPhoneLogin(
                username,
                LoginState.getToken(),
                newPhone,
                oldCode + newCode
        );

        hideKeyboard();
    }

    @Override
    public void showError(String msg) {
        // The overlay from showLoading is cleared before the message is shown, so the form is
        // usable again.
        loadingView.reset();

        ToastUtils.show(msg);
    }

    @Override
    public void showLoading() {
        loadingView.showLoadingState();
    }

    @Override
    protected void onDestroy() {
        // Each timer that was created is released before the base class is torn down.
        if (oldCodeTimer != null) {
            oldCodeTimer.onDestroy();
        }

        if (newCodeTimer != null) {
            newCodeTimer.onDestroy();
        }

        super.onDestroy();
    }

}

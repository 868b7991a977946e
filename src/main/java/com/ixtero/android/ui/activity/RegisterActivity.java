/*
 * Account sign-up form. The register button checks the username and password lengths and the
 * licence checkbox, then hands the credentials to LoginPresenter3.login. showLoading and
 * onLoginFailed show and clear the overlay, and onLoginSuccess closes the screen. Other taps
 * toggle password visibility, open the licence or privacy web pages, or enable the register button
 * to match the checkbox.
 */
package com.ixtero.android.ui.activity;

import app.common.AppRouter;
import app.common.StateViewHelper;
import app.presenter.LoginPresenter3;
import app.ui.binding.RegisterActivityBinding;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseTitleActivity;

import api.ApiUrls;

public class RegisterActivity extends BaseTitleActivity<LoginPresenter3> implements LoginPresenter3.LoginView, View.OnClickListener {

    private RegisterActivityBinding binding;

    private StateViewHelper loadingView;

    @Override
    protected int getLayoutResId() {
        return R.layout.app_activity_register;
    }

    @Override
    protected View createContentView() {
        binding = RegisterActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText("账号注册");

        // The overlay wraps layoutContent, so showLoading covers the form while the request runs.
        this.loadingView = new StateViewHelper(binding.layoutContent);

        // The password field starts masked, and the toggle relies on this exact input type.
        binding.etPassword.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
        binding.ivTogglePwd.setOnClickListener(this);
        binding.btnRegister.setOnClickListener(this);
        binding.tvRegisterLicence.setOnClickListener(this);
        binding.tvRegisterPrivacy.setOnClickListener(this);
        binding.cbLicence.setOnClickListener(this);
    }

    @Override
    public void showLoading() {
        loadingView.showLoadingState();
    }

    @Override
    public void onLoginFailed() {
        loadingView.reset();
    }

    @Override
    public void onLoginSuccess() {
        finish();
    }

    @Override
    public LoginPresenter3 createPresenter() {
        return new LoginPresenter3(this);
    }

    @Override
    public void onClick(View v) {
        String url = null;
        switch (v.getId()) {
            case R.id.iv_toggle_pwd:
                // The toggle compares the exact input type: if the text is currently visible it is
                // masked and the eye icon switches to hidden; any other type, including the
                // initial one, becomes visible.
                if (binding.etPassword.getInputType() == (EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                    binding.etPassword.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
                    binding.ivTogglePwd.setImageResource(R.drawable.app_ic_pwd_hide);
                } else {
                    binding.etPassword.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    binding.ivTogglePwd.setImageResource(R.drawable.app_ic_pwd_show);
                }
                break;

            case R.id.btn_register:
                String username = binding.etUsername.getText().toString();
                String password = binding.etPassword.getText().toString();

                String errorMsg = null;

                // Only length is checked, within 4 to 20 characters inclusive: "abc" (3) fails,
                // "abcd" (4) passes, and 21 characters fail.
                if (TextUtils.isEmpty(username) || username.length() < 4 || username.length() > 20) {
                    errorMsg = "请输入4-20位数字/字母账号";
                } else if (TextUtils.isEmpty(password) || password.length() < 4 || password.length() > 20) {
                    errorMsg = "请输入4-20位数字/字母密码";
                } else if (!binding.cbLicence.isChecked()) {
                    errorMsg = "请勾选同意《用户协议和隐私协议》";
                }

                // Only the first failing rule is reported, so a short username hides any password
                // or checkbox problem.
                if (!TextUtils.isEmpty(errorMsg)) {
                    showToast(errorMsg);
                    return;
                }

                // The entered username and password go to the presenter's login call, and the
                // keyboard is hidden afterwards.
                getPresenter().login(username, password);
                hideKeyboard();

                break;
            case R.id.tv_register_licence:
                url = ApiUrls.getUserLicenceUrl();
                AppRouter.openWebPageByUrl(url);
                break;
            case R.id.tv_register_privacy:
                url = ApiUrls.getPrivacyUrl();
                AppRouter.openWebPageByUrl(url);
                break;
            case R.id.cb_licence:
                // 切换【注册】按钮是否支持点击
                binding.btnRegister.setEnabled(binding.cbLicence.isChecked());
                break;
        }
    }
}

/*
 * Collects real-name identity through IdentityPresenter. onCreate asks for any stored identity,
 * and the presenter answers through showLoading, showError, showIdentity or showIdentityResult.
 * When an identity already exists, the form becomes read-only and the submit button disappears.
 * Otherwise the user fills in the name and the ID number and presses submit, which sends the form
 * together with the current login. StateViewHelper wraps the scroll view to show and clear the
 * loading state.
 */
package com.ixtero.android.ui.activity;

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

import account.LoginState;
import app.common.StateViewHelper;
import app.presenter.IdentityPresenter;
import tools.IntentUtil;

/**
 * Real-name identity: shows the stored identity (cmd 112) or submits name and ID card number
 * (cmd 113). A success tells the profile page through ACTION_USERINFO_CHANGED.
 */
public class IdentityCollectNewActivity extends BaseTitleActivity<IdentityPresenter>
        implements IdentityPresenter.IdentityView, View.OnClickListener {

    private TextView tipsText;
    private EditText nameInput;
    private EditText idCardInput;
    private Button submitButton;
    private StateViewHelper loadingView;

    @Override
    protected int getLayoutResId() {
        return R.layout.app_activity_identity_collect;
    }

    @Override
    public IdentityPresenter createPresenter() {
        return new IdentityPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("实名认证");
        tipsText = findViewById(R.id.tv_tips);
        nameInput = findViewById(R.id.et_name);
        idCardInput = findViewById(R.id.et_idcard);
        submitButton = findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);
        tipsText.setText("根据国家规定，游戏用户需进行实名认证");
        loadingView = new StateViewHelper((ScrollView) findViewById(R.id.scrollview));
        // Loads after the views are bound, because the answer may fill and lock the inputs.
        presenter.loadIdentity();
    }

    @Override
    public void onClick(View v) {
        if (v == submitButton) {
            // Both values are trimmed, so input made only of spaces counts as empty.
            String name = nameInput.getText().toString().trim();
            String idCard = idCardInput.getText().toString().trim();
            // The name is checked before the ID number, so only the first missing field is
            // reported.
            if (TextUtils.isEmpty(name)) {
                showToast("请输入真实姓名");
                return;
            }
            if (TextUtils.isEmpty(idCard)) {
                showToast("请输入身份证号");
                return;
            }
            hideKeyboard();
            // Passes the current login's username and token along with the two form fields.
            presenter.submitIdentity(LoginState.getUsername(), LoginState.getToken(), name, idCard);
        }
    }

    @Override
    public void showLoading() {
        loadingView.showLoadingState();
    }

    @Override
    public void showError(String msg) {
        // Clears the loading state before the toast, so the form can be used again.
        loadingView.reset();
        showToast(msg);
    }

    @Override
    public void showIdentityResult(int result, String tips) {
        loadingView.reset();
        showToast(tips);
        // Any other result leaves the form open and editable, so the user can correct it after the
        // toast.
        if (result == 1) {
            IntentUtil.sendBroadcast(new Intent("com.ixtero.android.ACTION_USERINFO_CHANGED"));
            finish();
        }
    }

    /** Already verified: shown read-only. */
    @Override
    public void showIdentity(String name, String idCard) {
        tipsText.setText("已实名认证");
        nameInput.setText(name);
        idCardInput.setText(idCard);
        nameInput.setEnabled(false);
        idCardInput.setEnabled(false);
        submitButton.setVisibility(View.GONE);
    }
}

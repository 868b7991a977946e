/*
 * Lets a logged-in user change their password by typing the old and the new one, with eye buttons
 * that show or hide each field. A tap on OK checks both inputs locally, passes the username from
 * LoginState and both passwords to ModifyPwdPresenter, and shows a loading dialog. The result
 * comes back through the ModifyPwdView callbacks onModifySuccess and onModifyError. onCreate must
 * run first: it binds the views, sets this activity as their click listener and puts both fields
 * in the hidden-password state that the toggle logic expects.
 */
package com.ixtero.android.ui.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseTitleActivity;
import com.ixtero.android.data.entity.UserInfo;
import com.ixtero.android.ui.widget.button.AlphaButton;

import app.presenter.ModifyPwdPresenter;

import util.ToastUtils;

import account.LoginState;

public class ModifyPwdActivity extends BaseTitleActivity<ModifyPwdPresenter> implements
        ModifyPwdPresenter.ModifyPwdView, View.OnClickListener {
    private TextView tvUsername;
    private EditText oldPwdInput;
    private EditText newPwdInput;
    private AlphaButton okButton;
    private ImageButton toggleOldPwdButton;
    private ImageButton toggleNewPwdButton;

    @Override
    protected int getLayoutResId() {
        return R.layout.app_activity_modify_pwd;
    }

    @Override
    public ModifyPwdPresenter createPresenter() {
        return new ModifyPwdPresenter(this);
    }

    @Override
    public void onClick(View v) {
        if (v == okButton) {
            String oldPwd = oldPwdInput.getText().toString();
            // The accepted length is 4 to 20 characters inclusive, so "abc" (3) fails, a
            // 20-character password passes and 21 characters fail. The old password is checked
            // first, so when both fields are wrong only its message shows.
            if (TextUtils.isEmpty(oldPwd) || oldPwd.length() < 4 || oldPwd.length() > 20) {
                showToast("请输入4-20位旧密码");
                return;
            }
            String newPwd = newPwdInput.getText().toString();
            if (TextUtils.isEmpty(newPwd) || newPwd.length() < 4 || newPwd.length() > 20) {
                showToast("请输入4-20位新密码");
                return;
            }

            // The username comes from LoginState, not from tvUsername, so the label's "账号：" prefix
            // never reaches the request.
            String username = LoginState.getUsername();
            presenter.modifyPwd(username, oldPwd, newPwd);
            // The dialog stays up until onModifyError dismisses it or onModifySuccess closes the
            // screen.
            showLoadingDialog();
        } else if (v == toggleOldPwdButton) {
            // "Visible" is detected by exact equality with the text class and
            // TYPE_TEXT_VARIATION_VISIBLE_PASSWORD. The visible branch must therefore set that
            // value, or the next tap would not switch back.
            if (oldPwdInput.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                oldPwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                toggleOldPwdButton.setImageResource(R.drawable.app_ic_pwd_hide);
            } else {
                oldPwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                toggleOldPwdButton.setImageResource(R.drawable.app_ic_pwd_show);
            }
        } else if (v == toggleNewPwdButton) {
            if (newPwdInput.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                newPwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                toggleNewPwdButton.setImageResource(R.drawable.app_ic_pwd_hide);
            } else {
                newPwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                toggleNewPwdButton.setImageResource(R.drawable.app_ic_pwd_show);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("修改密码");
        tvUsername = (TextView) findViewById(R.id.tv_username);
        oldPwdInput = (EditText) findViewById(R.id.et_old_pwd);
        newPwdInput = (EditText) findViewById(R.id.et_new_pwd);
        okButton = (AlphaButton) findViewById(R.id.btn_ok);
        toggleOldPwdButton = (ImageButton) findViewById(R.id.iv_toggle_old_pwd);
        toggleNewPwdButton = (ImageButton) findViewById(R.id.iv_toggle_new_pwd);

        okButton.setOnClickListener(this);
        toggleOldPwdButton.setOnClickListener(this);
        toggleNewPwdButton.setOnClickListener(this);

        String username = LoginState.getUsername();
        tvUsername.setText("账号：" + username);
        // Starting hidden matters: this value fails the toggle's equality check for the visible
        // state, so the first tap on an eye button shows the text and switches to the show icon.
        oldPwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        newPwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @Override
    public void onModifySuccess(UserInfo userInfo) {
        // A null userInfo still counts as success: the stored user data is left unchanged, but the
        // toast still shows and the screen still closes.
        if (userInfo != null) {
            LoginState.saveUserInfo(userInfo);
        }
        ToastUtils.show("修改成功");
        finish();
    }

    @Override
    public void onModifyError(String msg) {
        // Only the failure path dismisses the dialog, so the user can correct the input and tap OK
        // again.
        dismissLoadingDialog();
        ToastUtils.show(msg);
    }

}

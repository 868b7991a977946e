/*
 * Shows the user's bound phone, requests an SMS code through SmsCodePresenter, and hands the typed
 * code to OnCodeSubmitListener. The presenter drives the get-code button through onCountdown and
 * onCountdownFinished and reports outcomes through onCodeSent and onCodeError. Sending needs a
 * stored phone, and submitting needs non-empty input.
 */
package app.dialog;

import app.ui.binding.VerifyCodeBinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixtero.android.R;

import app.presenter.SmsCodePresenter;
import util.ToastUtils;
import account.LoginState;
import app.util.AppUtils;

/**
 * 验证码对话框
 */
public class VerifyCodeDialog extends BaseDialog<SmsCodePresenter> implements SmsCodePresenter.SmsCodeView, View.OnClickListener {

    /**
     * If unset, a submit does nothing and the dialog stays open.
     */
    private OnCodeSubmitListener codeListener;
    private VerifyCodeBinding binding;

    public VerifyCodeDialog(Context context) {
        super(context);
    }

    private void submitCode() {
        if (binding != null) {
            // Only an exactly empty string is rejected; input of spaces passes through.
            if (binding.etCode.getText().toString().equals("")) {
                ToastUtils.show("请输入验证码");
                return;
            }
            if (codeListener != null) {
                // The dialog closes only after the code has been handed over.
                codeListener.onCodeSubmit(binding.etCode.getText().toString());
                dismiss();
            }
        }
    }

    /**
     * Uses the same corner radius on all four corners, in pixels.
     */
    private Drawable createBackground(int bgColor, int cornerRadius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(cornerRadius);
        drawable.setColor(bgColor);
        return drawable;
    }

    /**
     * Runs after super.onCreate; the null check leaves views untouched if binding is missing.
     */
    private void initViews2() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        if (binding != null) {
            binding.tvCommit.setBackground(createBackground(getContext().getResources().getColor(R.color.status_bar_top)
                    , AppUtils.dp2px(20.0F)));
            String phone = LoginState.getPhone();
            // Shows 未绑定 when no phone is stored; the get-code button then only shows a toast.
            binding.tvPhone.setText(TextUtils.isEmpty(phone) ? "未绑定" : phone);
            binding.tvGetCode.setOnClickListener(this);
            binding.tvCommit.setOnClickListener(this);
        }
    }

    @Override
    public void onCountdown(int remainSeconds) {
        if (binding != null) {
            binding.tvGetCode.setEnabled(false);
            binding.tvGetCode.setText(String.format("%ds", remainSeconds));
        }
    }

    @Override
    public void onCodeSent() {
        ToastUtils.show("验证码发送成功，请注意查收");
    }

    @Override
    public void onCodeError(String message) {
        ToastUtils.show(message);
    }

    @Override
    protected View createContentView() {
        binding = VerifyCodeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews2();
    }

    @Override
    protected SmsCodePresenter createPresenter() {
        return new SmsCodePresenter(this);
    }

    @Override
    public void onCountdownFinished() {
        if (binding != null) {
            // Restores the button so a new code can be requested.
            binding.tvGetCode.setEnabled(true);
            binding.tvGetCode.setText("重新获取");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_code:
                if (TextUtils.isEmpty(LoginState.getPhone())) {
                    ToastUtils.show("请先绑定手机号");
                } else {
                    // Created on demand if the presenter field is still null at tap time.
                    if (presenter == null) {
                        presenter = createPresenter();
                    }
                    // User id, token and phone are all read from LoginState at tap time.
                    presenter.sendSmsCode(LoginState.getUserId(), LoginState.getToken(), LoginState.getPhone(), 1);
                }
                break;
            case R.id.tv_commit:
                submitCode();
                break;
            default:
                break;
        }
    }

    /**
     * Returns this so it can be chained after construction.
     */
    public VerifyCodeDialog setCodeListener(OnCodeSubmitListener listener) {
        codeListener = listener;
        return this;
    }

    public interface OnCodeSubmitListener {
        void onCodeSubmit(String code);
    }
}

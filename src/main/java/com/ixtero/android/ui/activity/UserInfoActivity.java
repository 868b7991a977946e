/*
 * Shows the logged-in user's profile (avatar, user name, nickname, bound phone, identity status)
 * and sends taps on each row to an editor or another screen. onCreate fills the views from
 * LoginState and wires the click rows. It also creates a HeadUrlPresenter and an ImagePickerHelper
 * whose picked URL goes to uploadHeadUrl. When the upload succeeds, onHeadUrlUpdated reloads the
 * avatar and broadcasts a user-info-changed action. Nickname edits go through a dialog to the
 * NicknamePresenter built by createPresenter, and onUserInfoChanged re-runs the same refresh.
 */
package com.ixtero.android.ui.activity;

import app.ui.binding.UserInfoActivityBinding;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseTitleActivity;
import com.ixtero.android.data.entity.UserInfo;

import app.presenter.HeadUrlPresenter;
import app.presenter.NicknamePresenter;

import app.dialog.NicknameDialog;

import app.common.AppConfig2;
import account.LoginState;

import app.common.ImagePickerHelper;
import app.common.SessionManager;

import cache.CacheStrategy;

import app.util.AppUtils;
import tools.IntentUtil;

/**
 * 更改个人资料
 */
public class UserInfoActivity extends BaseTitleActivity<NicknamePresenter> implements HeadUrlPresenter.HeadUrlView, NicknamePresenter.NicknameView, View.OnClickListener {

    /**
     * Set in createContentView; every view access below goes through it.
     */
    private UserInfoActivityBinding binding;
    /**
     * Uploads a newly picked avatar; a successful upload comes back through onHeadUrlUpdated.
     */
    private HeadUrlPresenter userInfoPresenter;
    /**
     * Created in onCreate; it receives every activity result and passes its picked URL to the
     * head-URL presenter.
     */
    private ImagePickerHelper avatarPicker;

    @Override
    protected View createContentView() {
        binding = UserInfoActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * 刷新用户信息
     */
    @Override
    public void onUserInfoChanged() {
        refreshUserInfo();
    }

    /**
     * 刷新用户信息
     */
    private void refreshUserInfo() {
        // With no user, the method returns without touching any view, so the layout's defaults
        // stay visible.
        UserInfo user = LoginState.getUserInfo();
        if (user != null) {
            // Loads the avatar as a bitmap using the AVATAR disk cache strategy.
            RequestBuilder requestBuilder = (RequestBuilder) Glide
                    .with(this)
                    .asBitmap()
                    .load(user.getUserHeadUrl())
                    .diskCacheStrategy(CacheStrategy.AVATAR);
            // 头像
            requestBuilder.into(binding.avatarImage);

            // 用户名
            binding.usernameText.setText(user.getUserName());
            // 昵称
            binding.nicknameText.setText(user.getNickName());
            // 用户名
            binding.usernameText.setText(user.getUserName());

            // 绑定手机
            if (!TextUtils.isEmpty(user.getBindPhoneNum())) {
                // A non-empty bound number is shown in the w2 colour; otherwise a placeholder text
                // is shown in the c2 colour.
                binding.phoneText.setText(user.getBindPhoneNum());
                binding.phoneText.setTextColor(getResources().getColor(R.color.common_w2));
            } else {
                binding.phoneText.setText("未绑定");
                binding.phoneText.setTextColor(getResources().getColor(R.color.common_c2));
            }

            // 个人身份
            if (user.getIsIdentityReg() == 1) {
                // A value of 1 means verified; disabling the row stops its click listener from
                // firing, so the identity screen can no longer be opened from here.
                binding.identityText.setText("已实名");
                binding.identityLayout.setEnabled(false);
                binding.identityText.setTextColor(getResources().getColor(R.color.common_w2));
            } else {
                binding.identityText.setText("未实名");
                binding.identityText.setTextColor(getResources().getColor(R.color.common_c2));
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on unfiltered; the picker decides which request codes belong to it.
        avatarPicker.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        // Stays null for rows that act in place; those cases return early, so only navigation
        // cases reach startActivity.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.app_layout_userhead:  // 修改头像
                avatarPicker.openPicker();
                return;
            case R.id.app_layout_nickname:  // 修改昵称
                showNicknameDialog();
                return;
            case R.id.app_layout_bind_phone:  // 绑定手机
                // An empty stored phone opens the first-time binding screen; otherwise the
                // re-binding screen opens.
                if (TextUtils.isEmpty(LoginState.getPhone())) {
                    intent = new Intent(this, BindPhoneActivity.class);
                } else {
                    intent = new Intent(this, ReBindPhoneActivity.class);
                }
                break;
            case R.id.app_layout_identity:   // 身份认证
                intent = new Intent(this, IdentityCollectNewActivity.class);
                break;
            case R.id.app_layout_pwd:   // 修改登录密码
                // A password-modify type of 1 opens the phone-based reset; any other value opens
                // the plain change screen.
                if (LoginState.getPwdModifyType() == 1) {
                    intent = new Intent(this, ModifyPwdByPhoneActivity.class);
                } else {
                    intent = new Intent(this, ModifyPwdActivity.class);
                }
                break;
            case R.id.app_layout_account_cancellation:   // 注销账号
                intent = new Intent(this, AccountCancellationActivity.class);
                break;
            case R.id.btn_logout:   // 安全退出
                // Clears the login, marks the session expired, then closes this screen; no further
                // screen is started.
                LoginState.logout();
                SessionManager.getInstance().setExpired(true);
                finish();
                return;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText("个人资料");

        // Fills the views before the presenter, picker and listeners exist; refreshUserInfo needs
        // only the binding.
        refreshUserInfo();
        // The cancellation row is shown and clickable only when cancellationSwitch is 1; otherwise
        // it is hidden and has no listener.
        binding.accountCancellationLayout.setVisibility(AppConfig2.cancellationSwitch == 1 ? View.VISIBLE : View.GONE);
        userInfoPresenter = new HeadUrlPresenter(this);
        avatarPicker = new ImagePickerHelper(true, new ImagePickerHelper.PickListener() {
            @Override
            public void onPicked(String avatarUrl) {
                userInfoPresenter.uploadHeadUrl(avatarUrl);
            }
        });
        binding.userheadLayout.setOnClickListener(this);
        binding.nicknameLayout.setOnClickListener(this);
        binding.bindPhoneLayout.setOnClickListener(this);
        binding.identityLayout.setOnClickListener(this);
        binding.pwdLayout.setOnClickListener(this);
        binding.logoutButton.setOnClickListener(this);
        binding.accountCancellationLayout.setOnClickListener(AppConfig2.cancellationSwitch == 1 ? this : null);
    }

    private void showNicknameDialog() {
        final NicknameDialog dialog = new NicknameDialog(UserInfoActivity.this);
        // The confirmed text goes straight to saveNickname.
        dialog.setOnConfirmListener(nickname -> {
            saveNickname(dialog, nickname);
        });
        dialog.show();
    }

    private void saveNickname(NicknameDialog dialog, String nickname) {
        // The dialog closes as soon as the request is sent, without waiting for its result.
        getPresenter().updateNickname(nickname);
        dialog.dismiss();
    }

    @Override
    public NicknamePresenter createPresenter() {
        return new NicknamePresenter(this);
    }

    @Override
    public void onHeadUrlUpdated(String url) {
        // 更新头像
        if (AppUtils.isAlive(this)) {
            // The avatar is reloaded only while the activity is alive, but the broadcast below is
            // sent either way.
            Glide.with(this)
                    .asBitmap()
                    .load(url)
                    .into(binding.avatarImage);
        }

        // 通知头像已修改
        IntentUtil.sendBroadcast(new Intent("com.ixtero.android.ACTION_USERINFO_CHANGED"));
    }
}

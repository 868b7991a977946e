/*
 * Form for putting a game role up for trade. App name, icon, target app id, alt id and nickname
 * arrive as intent extras, and the user fills in role, server, secret info, price, title, reason,
 * remark and up to nine images. submit validates locally, then opens a verification-code dialog
 * whose code goes to TradeSubmitPresenter.submitTrade; the presenter pulls the form values back
 * through this view's getters instead of receiving them as arguments. Image picking runs through
 * ImagePickerHelper, which needs onActivityResult forwarded, and each picked path is appended to
 * imagePaths, the same list the adapter shows. A progress dialog covers submission, and success
 * opens the trade history and closes.
 */
package com.ixtero.android.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseTitleActivity;
import com.ixtero.framework.base.BaseApplication;

import adapter.PickImageAdapter;

import app.dialog.TradeTipsDialog;
import app.dialog.VerifyCodeDialog;

import bindings.ApplySellRoleBinding;

import app.common.AppRouter;
import app.common.ImagePickerHelper;
import app.common.ProgressDialogHelper;

import app.presenter.TradeSubmitPresenter;

import app.util.AppUtils;

import app.common.AppConfig;

import cache.CacheStrategy;

import decoration.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 发起交易
 */
public class ApplySellRoleActivity extends BaseTitleActivity<TradeSubmitPresenter>
        implements View.OnClickListener, TradeSubmitPresenter.TradeSubmitView {

    private String appName; //应用名称
    private String iconUrl; //应用图标
    private String toAppId;
    private String altId;
    private String nickname;
    private ApplySellRoleBinding binding;
    private ImagePickerHelper imagePicker;
    /**
     * Shared list: the adapter is given this exact instance and getImageList returns it, so
     * appending here updates both once notifyDataSetChanged runs.
     */
    private List<String> imagePaths = new ArrayList<>();
    private PickImageAdapter imageAdapter;

    private void initViews() {
        setTitleText("");

        // All view setup is skipped if createContentView has not set binding.
        if (binding != null) {
            binding.titleBar.tvTitleTextBtn.setText("");
            binding.titleBar.tvTitleTextBtn.setVisibility(View.VISIBLE);
            // The icon is requested only when a URL was passed, and it loads through the
            // application context rather than the activity.
            if (!TextUtils.isEmpty(iconUrl)) {
                Glide.with(BaseApplication.getInstance()).load(iconUrl).diskCacheStrategy(CacheStrategy.STANDARD).placeholder(R.drawable.app_img_default_icon).into(binding.appIcon);
            }
            if (!TextUtils.isEmpty(appName)) {
                binding.appNameText.setText(appName);
            }

            binding.roleNameLabel.setText(formatHint(""));
            binding.serverNameLabel.setText(formatHint(""));
            binding.goodsPriceLabel.setText(formatHint(""));
            binding.goodsTitleLabel.setText(formatHint(""));
            binding.reasonLabel.setText(formatHint(""));
            binding.remarkLabel.setText(formatHint(""));

            // Each input gets a new drawable, because one Drawable instance set on several views
            // would share its bounds and state.
            binding.roleNameInput.setBackground(createStrokeBackground());
            binding.serverNameInput.setBackground(createStrokeBackground());
            binding.secretInfoInput.setBackground(createStrokeBackground());
            binding.goodsPriceInput.setBackground(createStrokeBackground());
            binding.goodsTitleInput.setBackground(createStrokeBackground());
            binding.reasonInput.setBackground(createStrokeBackground());
            binding.remarkInput.setBackground(createStrokeBackground());

            if (!TextUtils.isEmpty(nickname)) {
                binding.nicknameText.setText(nickname);
            }

            // Each pick delivers one path string that is appended and redrawn. imageAdapter is
            // assigned below, and the picker opens only from the adapter's callback, so the
            // adapter exists by the time a pick arrives.
            imagePicker = new ImagePickerHelper(false, new ImagePickerHelper.PickListener() {
                @Override
                public void onPicked(String paths) {
                    imagePaths.add(paths);
                    imageAdapter.notifyDataSetChanged();
                }
            });

            // Three columns with 5dp spacing each way; with the adapter capped at nine, images
            // fill at most three full rows.
            GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
            binding.imageRecycler.setLayoutManager(layoutManager);
            binding.imageRecycler.addItemDecoration(new SpaceItemDecoration(AppUtils.dp2px(5), AppUtils.dp2px(5)));
            // Tapping the adapter's add item opens the picker.
            imageAdapter = new PickImageAdapter(this, () -> openImagePicker());
            imageAdapter.setImages(imagePaths);
            imageAdapter.setMaxCount(9);
            binding.imageRecycler.setAdapter(imageAdapter);

            // Both buttons share onClick, which dispatches by view id.
            binding.titleBar.tvTitleTextBtn.setOnClickListener(this);
            binding.commitBtn.setOnClickListener(this);
        }
    }

    private void submit() {
        if (!AppUtils.isAlive(this)) {
            return;
        }

        if (binding == null) {
            return;
        }

        // The keyboard is hidden before any toast or the code dialog appears.
        AppUtils.hideSoftInput(this);

        // Checks run in form order and stop at the first failure, each with a toast. Secret info,
        // remark and images are not required.
        String roleName = binding.roleNameInput.getText().toString();
        if (roleName.equals("")) {
            showToast("");
            return;
        }

        String serverName = binding.serverNameInput.getText().toString();
        if (TextUtils.isEmpty(serverName)) {
            showToast("");
            return;
        }

        String price = binding.goodsPriceInput.getText().toString();
        if (TextUtils.isEmpty(price)) {
            showToast("");
            return;
        }

        // The price must parse as an integer of at least 6: "5" is rejected and "6" passes.
        if (Integer.parseInt(price) < 6) {
            showToast("价格不能不少于6元");
            return;
        }

        String title = binding.goodsTitleInput.getText().toString();
        if (TextUtils.isEmpty(title)) {
            showToast("");
            return;
        }

        // Title length must be 6 to 20 inclusive; 5 or 21 characters are rejected.
        if (title.length() < 6 || title.length() > 20) {
            showToast("");
            return;
        }

        String reason = binding.reasonInput.getText().toString();
        if (TextUtils.isEmpty(reason)) {
            showToast("");
            return;
        }

        // Nothing is sent until a code is entered. The listener checks liveness again because it
        // runs later than the validation above.
        VerifyCodeDialog verifyCodeDialog = new VerifyCodeDialog(this);
        verifyCodeDialog.setCodeListener(new VerifyCodeDialog.OnCodeSubmitListener() {
            @Override
            public void onCodeSubmit(String code) {
                if (isViewAttached()) {
                    presenter.submitTrade(code);
                }
            }
        });
        verifyCodeDialog.show();
    }

    private Spanned formatHint(String hint) {
        // The size is 15dp in pixels divided by 6; for example, at 3x density 45px gives 7.
        int textSize = (AppUtils.dp2px(15) / 6);
        String colorStr = "#FF0000";
        return Html.fromHtml("<font color="+"'"+colorStr+"'"+" size="+textSize+""+hint);
    }

    private Drawable createStrokeBackground() {
        GradientDrawable drawable = new GradientDrawable();
        // 0.5dp stroke in the common_w2 colour with 2dp corners.
        drawable.setStroke(AppUtils.dp2px(0.5f), getResources().getColor(R.color.common_w2));
        drawable.setCornerRadius(AppUtils.dp2px(2));
        return drawable;
    }

    @Override
    protected void readIntentArgs() {
        appName = getIntent().getStringExtra("appname");
        iconUrl = getIntent().getStringExtra("icon");
        toAppId = getIntent().getStringExtra("toappid");
        altId = getIntent().getStringExtra("altid");
        nickname = getIntent().getStringExtra("nickname");
    }

    @Override
    protected View createContentView() {
        binding = ApplySellRoleBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only once initViews has built the picker.
        if (imagePicker != null) {
            imagePicker.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public TradeSubmitPresenter createPresenter() {
        return new TradeSubmitPresenter(this);
    }

    private void openImagePicker() {
        // imagePicker is set in initViews and is reached only through the adapter callback, which
        // initViews also creates.
        imagePicker.openPicker();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_commit) {
            submit();
        } else if (id == R.id.tv_title_text_btn) {
            String url = AppConfig.tradeTipsUrl;
            TradeTipsDialog dialog = new TradeTipsDialog(this, url, 2);
            dialog.setTitleText("");
            dialog.show();
        }
    }

    @Override
    public boolean isViewAttached() {
        // The presenter callbacks and the code dialog listener use this liveness check before
        // touching the UI.
        return AppUtils.isAlive(this);
    }

    @Override
    public String getAppId() {
        return toAppId;
    }

    @Override
    public String getAltId() {
        return altId;
    }

    @Override
    public void showLoading() {
        if (isViewAttached()) {
            ProgressDialogHelper.getInstance().show("");
        }
    }

    @Override
    public void onSubmitFinished() {
        if (isViewAttached()) {
            ProgressDialogHelper.getInstance().dismiss();
        }
    }

    @Override
    public void onSubmitSuccess(String msg) {
        if (isViewAttached()) {
            ProgressDialogHelper.getInstance().dismiss();
            // An empty server message is replaced before the toast.
            if (TextUtils.isEmpty(msg)) {
                msg = "";
            }
            showToast(msg);

            // The trade history opens first, then this screen closes.
            AppRouter.openMyTransHistoryByShowType();
            finish();
        }
    }

    @Override
    public String getRoleName() {
        // These getters read the current text at call time and return null only when binding is
        // missing; an untouched field yields an empty string.
        return binding == null ? null : binding.roleNameInput.getText().toString();
    }

    @Override
    public String getServerName() {
        return binding == null ? null : binding.serverNameInput.getText().toString();
    }

    @Override
    public String getGoodsPrice() {
        return binding == null ? null : binding.goodsPriceInput.getText().toString();
    }

    @Override
    public String getGoodsTitle() {
        return binding == null ? null : binding.goodsTitleInput.getText().toString();
    }

    @Override
    public String getReason() {
        return binding == null ? null : binding.reasonInput.getText().toString();
    }

    @Override
    public String getSecretInfo() {
        return binding == null ? null : binding.secretInfoInput.getText().toString();
    }

    @Override
    public String getRemark() {
        return binding == null ? null : binding.remarkInput.getText().toString();
    }

    @Override
    public List<String> getImageList() {
        // Returns the live list that the adapter also displays.
        return imagePaths;
    }

}

/*
 * Shows a dialog-styled form for reporting a discount for the app whose id arrives in the intent,
 * with a text box and at most one attached image, and sends it through ImageUploadPresenter.
 * onCreate marks the window secure, then setupViews styles the views, sizes the window and links
 * the image picker to the adapter through the shared imagePaths list. Tapping commit runs
 * submitReport, which asks the presenter to submit. The presenter is created with this activity as
 * its view, and the progress, success and failure callbacks show and dismiss the progress dialog
 * and close the screen on success.
 */
package com.ixtero.android.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import app.common.AppConfig;
import app.common.ImagePickerHelper;
import app.common.ProgressDialogHelper;
import app.presenter.ImageUploadPresenter;
import app.ui.binding.ReportDiscountBinding;
import app.util.AppUtils;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseTitleActivity;

import adapter.PickImageAdapter;

import java.util.ArrayList;
import java.util.List;

import decoration.SpaceItemDecoration;

public class ReportDiscountActivity extends BaseTitleActivity<ImageUploadPresenter> implements ImageUploadPresenter.ImageUploadView, View.OnClickListener {
    private ReportDiscountBinding binding;
    private List<String> imagePaths = new ArrayList();
    private ImagePickerHelper reportDialog;
    private PickImageAdapter uploadAdapter;
    /**
     * Read from the "toappid" intent extra in readIntentArgs; it stays null when the extra is
     * absent.
     */
    private String appId;//应用ID

    @Override
    protected View createContentView() {
        binding = ReportDiscountBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void readIntentArgs() {
        Intent intent = getIntent();
        appId = intent.getStringExtra("toappid");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results come back to the activity, so they are forwarded to ImagePickerHelper,
        // which reports the chosen path through onPicked.
        if (reportDialog != null)
            reportDialog.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_commit) {
            submitReport();
        }
    }

    private void setupViews() {
        // dp2px turns 6dp into pixels for the corner radius, since GradientDrawable takes its
        // radius in pixels.
        binding.getRoot().setBackground(createRoundRectDrawable(getResources().getColor(R.color.common_white), AppUtils.dp2px(6f)));

        binding.tvTitle.setText("举报折扣");
        // The text box gets a white fill with a 1dp border and square corners, as no corner radius
        // is set on this drawable.
        binding.etContent.setBackground(createStrokeRectDrawable(getResources().getColor(R.color.common_white), AppUtils.dp2px(1f), getResources().getColor(R.color.common_w5)));

        binding.tvCommit.setBackground(createRoundRectDrawable(getResources().getColor(R.color.common_c2), AppUtils.dp2px(6f)));

        setDialogWindowLayout();
        reportDialog = new ImagePickerHelper(false, new ImagePickerHelper.PickListener() {
            @Override
            public void onPicked(String path) {
                // This is the same list handed to the adapter with setImages below, so the path is
                // appended here and the adapter is told to redraw.
                imagePaths.add(path);
                uploadAdapter.notifyDataSetChanged();
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        binding.rvImages.setLayoutManager(layoutManager);
        binding.rvImages.addItemDecoration(new SpaceItemDecoration(AppUtils.dp2px(5f), AppUtils.dp2px(5f)));
        // Tapping the adapter's add slot opens the picker; setMaxCount(1) limits the form to one
        // image.
        uploadAdapter = new PickImageAdapter(this, () -> {
            reportDialog.openPicker();
        });
        uploadAdapter.setImages(imagePaths);
        uploadAdapter.setMaxCount(1);
        binding.rvImages.setAdapter(uploadAdapter);

        binding.tvCommit.setOnClickListener(this);

        if (AppConfig.getInstance().isWhitelistedGame()) {
            binding.tvTips.setText("如果遇到其他平台比较手游折扣更低，可以向平台进行举报，我们将尽快处理。");
        }


    }


    private Drawable createRoundRectDrawable(int color, int cornerRadius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(cornerRadius);
        drawable.setColor(color);
        return drawable;
    }

    private Drawable createStrokeRectDrawable(int color, int strokeWidth, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    private void dismissReportDialog() {
        reportDialog.dismiss();
    }

    private void setDialogWindowLayout() {
        // Touches outside the dialog-styled window do not close the form.
        setFinishOnTouchOutside(false);
        WindowManager.LayoutParams params = getWindow().getAttributes(); // 获得对话框当前的参数值
        // Leaves 40dp on each side: on a 1080px screen at density 3, 80dp is 240px, so the window
        // is 840px wide.
        params.width = getResources().getDisplayMetrics().widthPixels - AppUtils.dp2px(80f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT; // 设置对话框高度为包裹内容
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
    }

    @Override
    public String getPhotoUrl() {
        if (binding != null)
            return binding.etContent.getText().toString();
        return null;
    }

    private void submitReport() {
        if (!AppUtils.isAlive(this) || binding == null) {
            return;
        }
        AppUtils.hideSoftInput(this);
        // A report needs either some text or at least one image; with neither, the error tip is
        // shown and nothing is sent.
        if ((binding.etContent.getText() != null && !binding.etContent.getText().toString().equals("")) || (imagePaths != null && imagePaths.size() != 0)) {
            binding.tvErrorTips.setVisibility(View.GONE);
            presenter.submitPhotos();
        } else {
            binding.tvErrorTips.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // FLAG_SECURE keeps the window out of screenshots and the recent-apps preview; it is set
        // before super.onCreate so it applies from the start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, since setupViews reads binding, which is assigned in
        // createContentView.
        setupViews();
    }

    @Override
    public void onSubmitFailed() {
        // Each presenter callback checks that the activity is still alive, since a result can
        // arrive after the screen has closed.
        if (isViewAttached()) {
            ProgressDialogHelper.getInstance().dismiss();
        }
    }

    @Override
    public boolean isViewAttached() {
        return AppUtils.isAlive(this);
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public List<String> getPhotoPaths() {
        return imagePaths;
    }

    @Override
    public ImageUploadPresenter createPresenter() {
        return new ImageUploadPresenter(this);
    }

    @Override
    public void showProgress() {
        if (isViewAttached()) {
            ProgressDialogHelper.getInstance().show("正在提交中...");
        }
    }

    @Override
    public void onSubmitSuccess(String msg) {
        if (isViewAttached()) {
            ProgressDialogHelper.getInstance().dismiss();
            // Uses the message from the presenter when it is not empty, otherwise a default
            // success text, then closes the form.
            showToast(TextUtils.isEmpty(msg) ? "提交成功" : msg);
            finish();
        }
    }

}

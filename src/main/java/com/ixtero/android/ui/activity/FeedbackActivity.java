/*
 * Collects a contact, a message and up to three picked images, then hands them to
 * FeedbackPresenter. The image paths live in one list that three parties use: the picker callback
 * appends to it, PickImageAdapter is given it, and the presenter reads it through getImagePaths.
 * The progress dialog is a shared singleton that showLoading opens only while the activity is
 * alive.
 */
package com.ixtero.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.common.ImagePickerHelper;
import app.common.ProgressDialogHelper;
import app.presenter.FeedbackPresenter;
import app.ui.binding.FeedbackActivityBinding;
import app.util.AppUtils;

import adapter.PickImageAdapter;

import com.ixtero.android.common.base.BaseTitleActivity;

import util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Problem feedback: contact, content and up to three images. FeedbackPresenter uploads the images
 * (cmd 10014) and sends the feedback (cmd 10011); it reports a sent feedback through
 * onSubmitSuccess, which closes the screen. Refused input (no contact or content) and failures are
 * toasted by the presenter.
 */
public class FeedbackActivity extends BaseTitleActivity<FeedbackPresenter>
        implements FeedbackPresenter.FeedbackView, View.OnClickListener {

    private FeedbackActivityBinding binding;
    /**
     * Appended to by the picker callback, passed to the adapter and returned to the presenter by
     * getImagePaths.
     */
    private final List<String> imagePaths = new ArrayList<>();
    private PickImageAdapter imageAdapter;
    private ImagePickerHelper imagePicker;

    @Override
    protected View createContentView() {
        binding = FeedbackActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected FeedbackPresenter createPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("问题反馈");
        // The picker is built before the adapter, but its callback touches imageAdapter only once
        // an image comes back, and by then the adapter exists.
        imagePicker = new ImagePickerHelper(false, path -> {
            imagePaths.add(path);
            imageAdapter.notifyDataSetChanged();
        });
        // Three columns, matching the three-image limit set below.
        binding.uploadList.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new PickImageAdapter(this, () -> imagePicker.openPicker());
        imageAdapter.setImages(imagePaths);
        imageAdapter.setMaxCount(3);
        binding.uploadList.setAdapter(imageAdapter);
        binding.submitButton.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker receives every result; without this forwarding a picked image would not reach
        // imagePaths.
        imagePicker.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.submitButton) {
            // Both fields are trimmed, so input made only of spaces reaches the presenter as
            // empty.
            AppUtils.hideSoftInput(this);
            presenter.submitFeedback(binding.contactEdit.getText().toString().trim(),
                    binding.contentEdit.getText().toString().trim());
        }
    }

    @Override
    public boolean isAttached() {
        return AppUtils.isAlive(this);
    }

    @Override
    public List<String> getImagePaths() {
        return imagePaths;
    }

    @Override
    public void onSubmitSuccess() {
        // Dismissed before finish so the shared dialog does not outlive this screen.
        hideLoading();
        ToastUtils.show("提交成功，感谢您的反馈");
        finish();
    }

    @Override
    public void showLoading() {
        // Skips the dialog when isAlive reports the activity gone, since a dialog cannot be shown
        // over a dead window.
        if (isAttached()) {
            ProgressDialogHelper.getInstance().show("正在提交中...");
        }
    }

    @Override
    public void hideLoading() {
        ProgressDialogHelper.getInstance().dismiss();
    }
}

/*
 * Base of the app's activities. onCreate runs readIntentArgs, then initPresenter, then
 * setupContentView, so extras read first are ready when the presenter and views are built. It
 * forwards permission results to one registered callback. It owns a single loading dialog, reused
 * across calls and dismissed in onDestroy, and it can hide the soft keyboard from the focused
 * view.
 */
package com.ixtero.android.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import util.ToastUtils;

/**
 * Activity base. onCreate: readIntentArgs(), the presenter (BaseMvpActivity), then the content:
 * createContentView(), or else the layout getLayoutResId() (0 = no content view).
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Holds one callback at a time. Setting a new one replaces the old one, and setting null stops
     * forwarding.
     */
    private ActivityCompat.OnRequestPermissionsResultCallback permissionResultCallback;

    /**
     * Created on the first showLoadingDialog call and kept for the life of the activity.
     */
    private android.app.ProgressDialog loadingDialog;

    protected int getLayoutResId() {
        return 0;
    }

    protected View createContentView() {
        return null;
    }

    /** Reads the intent extras, before the presenter and the views are created. */
    protected void readIntentArgs() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentArgs();
        initPresenter();
        setupContentView();
    }

    /**
     * A package-private hook with an empty default, so only classes in this package can override
     * it.
     */
    void initPresenter() {
    }

    protected void setupContentView() {
        View contentView = createContentView();
        if (contentView != null) {
            setContentView(contentView);
        } else if (getLayoutResId() != 0) {
            setContentView(getLayoutResId());
        }
    }

    public void setPermissionResultCallback(ActivityCompat.OnRequestPermissionsResultCallback callback) {
        this.permissionResultCallback = callback;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The registered callback hears the result after the default handling has run.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionResultCallback != null) {
            permissionResultCallback.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void showToast(String message) {
        ToastUtils.show(message);
    }

    /** A cancellable spinner over the page, until dismissLoadingDialog() or the page ends. */
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new android.app.ProgressDialog(this);
            loadingDialog.setCancelable(true);
        }
        // The dialog is still created, but it is not shown once the activity is finishing, because
        // showing a window for a page that is closing can fail.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog before super.onDestroy, so its window is gone before the activity
        // is torn down.
        dismissLoadingDialog();
        super.onDestroy();
    }

    public void hideKeyboard() {
        View focus = getCurrentFocus();
        // With no focused view there is no window token to use, so the keyboard is left as it is.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
    }
}

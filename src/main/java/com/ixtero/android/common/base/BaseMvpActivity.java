/*
 * Adds a presenter to BaseActivity. initPresenter stores what createPresenter returns. onResume,
 * onActivityResult and onDestroy forward to the presenter after the activity's own handling.
 * createPresenter returns null by default, and every forward is skipped while presenter is null.
 */
package com.ixtero.android.common.base;

import android.content.Intent;

import base.BasePresenter;

/**
 * Activity with a presenter from createPresenter(), made after readIntentArgs() and before the
 * views; the presenter hears onResume, onActivityResult and onDestroy.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity {

    protected P presenter;

    protected P createPresenter() {
        return null;
    }

    public P getPresenter() {
        return presenter;
    }

    @Override
    void initPresenter() {
        presenter = createPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // presenter.onDestroy runs after super.onDestroy, so the loading dialog is already
        // dismissed when the presenter hears it.
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}

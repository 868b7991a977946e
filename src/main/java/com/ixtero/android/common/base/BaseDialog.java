/*
 * Ties a presenter to the dialog's visibility: each show() creates a fresh presenter and attaches
 * it, and dismiss() detaches it before the window closes.
 */
package com.ixtero.android.common.base;

import android.app.Dialog;
import android.content.Context;

import base.BasePresenter;

public abstract class BaseDialog<P extends BasePresenter> extends Dialog {

    protected P presenter;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * A null default lets dialogs without a presenter skip both attach and detach.
     */
    protected P createPresenter() {
        return null;
    }

    @Override
    public void show() {
        super.show();
        presenter = createPresenter();
        if (presenter != null) {
            presenter.onAttach();
        }
    }

    @Override
    public void dismiss() {
        if (presenter != null) {
            presenter.onDetach();
        }
        super.dismiss();
    }
}

package com.ixtero.android.ui.widget.popup.basepopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Base of the drop-down pick lists: a focusable PopupWindow as wide as its anchor's screen, that
 * closes when touched outside. Subclasses hand their content view to setContentView.
 */
public class BasePopupWindow extends PopupWindow {
    protected final Context context;

    public BasePopupWindow(Context context) {
        super(context);
        this.context = context;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void setContentView(View contentView) {
        super.setContentView(contentView);
    }
}

package com.ixtero.android.ui.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A clickable LinearLayout that dims while pressed. */
public class AlphaLinearLayout extends LinearLayout {
    public AlphaLinearLayout(Context context) {
        super(context);
    }

    public AlphaLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Dims the view while it is pressed. */
    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        setAlpha(isPressed() ? 0.6f : 1f);
    }
}

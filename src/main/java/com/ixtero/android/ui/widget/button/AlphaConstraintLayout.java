/*
 * Applies the pressed-alpha rule to a ConstraintLayout, so the whole group draws at 0.6 while
 * pressed, children included, and at 1 otherwise. The layout turns pressed only when it takes the
 * touch itself, for example when it is set clickable.
 */
package com.ixtero.android.ui.widget.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/** A clickable ConstraintLayout that dims while pressed. */
public class AlphaConstraintLayout extends ConstraintLayout {
    public AlphaConstraintLayout(Context context) {
        super(context);
    }

    public AlphaConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Dims the view while it is pressed. */
    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        setAlpha(isPressed() ? 0.6f : 1f);
    }
}

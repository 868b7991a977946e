/*
 * Ties an ImageButton's alpha to its pressed state: each drawable-state change sets 0.6 while
 * pressed and 1 otherwise, fading image and background together. Any alpha set by other code is
 * overwritten at the next state change.
 */
package com.ixtero.android.ui.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/** An ImageButton that dims while pressed. */
public class AlphaImageButton extends ImageButton {
    public AlphaImageButton(Context context) {
        super(context);
    }

    public AlphaImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Dims the view while it is pressed. */
    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        setAlpha(isPressed() ? 0.6f : 1f);
    }
}

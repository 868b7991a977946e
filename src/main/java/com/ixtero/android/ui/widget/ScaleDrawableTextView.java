package com.ixtero.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView used for labels with compound drawables; it behaves as a plain TextView. */
public class ScaleDrawableTextView extends TextView {
    public ScaleDrawableTextView(Context context) {
        super(context);
    }

    public ScaleDrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleDrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

package com.ixtero.android.ui.widget.autofit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView that shrinks its text size so the text fits its bounds. */
public class AutoFitTextView extends TextView {
    public AutoFitTextView(Context context) {
        super(context);
    }

    public AutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    {
        setAutoSizeTextTypeWithDefaults(AUTO_SIZE_TEXT_TYPE_UNIFORM);
    }
}

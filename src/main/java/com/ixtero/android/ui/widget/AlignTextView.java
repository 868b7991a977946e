/*
 * Sets inter-word justification in an instance initializer, which runs before every constructor
 * body. Each of the three constructors therefore yields a justified view; setJustificationMode
 * needs API level 26 or above.
 */
package com.ixtero.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import android.text.Layout;

/** A TextView whose lines are justified to both edges. */
public class AlignTextView extends TextView {
    public AlignTextView(Context context) {
        super(context);
    }

    public AlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlignTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    {
        setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
    }
}

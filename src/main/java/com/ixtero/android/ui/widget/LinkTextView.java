package com.ixtero.android.ui.widget;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView whose text carries links (e.g. from Html.fromHtml) that open when tapped. */
public class LinkTextView extends TextView {
    public LinkTextView(Context context) {
        super(context);
    }

    public LinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Makes the links in the current text clickable. */
    public void initLinks() {
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}

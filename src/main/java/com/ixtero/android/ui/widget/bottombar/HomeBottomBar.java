package com.ixtero.android.ui.widget.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The bar of tabs at the bottom of the main screen; a horizontal row of tab views. */
public class HomeBottomBar extends LinearLayout {
    public HomeBottomBar(Context context) {
        super(context);
    }

    public HomeBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    {
        setOrientation(HORIZONTAL);
    }
}

/*
 * A NavigationItem that is itself a centered, padded TextView; it has no bubble, so
 * setBubbleVisibility does nothing.
 */
package com.ixtero.android.ui.widget.topnavigation;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.navigation.NavigationItem;
import app.util.AppUtils;

/** A plain title of the home page strip. */
public class TopNavigationTextView extends TextView implements NavigationItem {

    public TopNavigationTextView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = AppUtils.dp2px(10);
        // Vertical padding is half the horizontal padding, using integer division.
        setPadding(pad, pad / 2, pad, pad / 2);
    }

    @Override
    public NavigationItem setTitle(String title) {
        setText(title);
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setFakeBoldText(boolean bold) {
        // Fake bold thickens the drawn glyphs without a bold font; invalidate redraws so the
        // change shows at once.
        getPaint().setFakeBoldText(bold);
        invalidate();
    }

    @Override
    public void setBubbleVisibility(int visibility) {
    }
}

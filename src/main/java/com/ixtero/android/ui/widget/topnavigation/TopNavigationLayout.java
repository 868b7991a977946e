/*
 * A NavigationItem made of a FrameLayout holding a centered TopNavigationTextView and a 6dp red
 * oval pinned to the top end. Text calls are forwarded to the inner title view, and
 * setBubbleVisibility shows or hides the dot, which starts hidden.
 */
package com.ixtero.android.ui.widget.topnavigation;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import app.navigation.NavigationItem;
import app.util.AppUtils;

/** A title of the home page strip with a red bubble at its top right (shown for new items). */
public class TopNavigationLayout extends FrameLayout implements NavigationItem {

    private final TopNavigationTextView titleView;
    private final View bubbleView;

    public TopNavigationLayout(Context context) {
        super(context);
        titleView = new TopNavigationTextView(context);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        bubbleView = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(0xFFFF3B30);
        bubbleView.setBackground(dot);
        // dp2px gives the dot's width and height in pixels, so it stays 6dp at any density.
        int size = AppUtils.dp2px(6);
        addView(bubbleView, new LayoutParams(size, size, Gravity.TOP | Gravity.END));
        bubbleView.setVisibility(GONE);
    }

    @Override
    public NavigationItem setTitle(String title) {
        titleView.setTitle(title);
        return this;
    }

    @Override
    public View getView() {
        // Returns the frame rather than the title, so the whole item, dot included, is what gets
        // placed in the strip.
        return this;
    }

    @Override
    public void setTextColor(int color) {
        titleView.setTextColor(color);
    }

    @Override
    public void setTextSize(int unit, float size) {
        titleView.setTextSize(unit, size);
    }

    @Override
    public void setFakeBoldText(boolean bold) {
        titleView.setFakeBoldText(bold);
    }

    @Override
    public void setBubbleVisibility(int visibility) {
        bubbleView.setVisibility(visibility);
    }
}

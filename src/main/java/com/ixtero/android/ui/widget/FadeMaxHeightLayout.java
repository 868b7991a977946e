package com.ixtero.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * FrameLayout no taller than a maximum height (200dp unless set), whose bottom edge fades while the
 * content is cut. The game detail's VIP cards sit in one; "view more" lifts the limit.
 */
public class FadeMaxHeightLayout extends FrameLayout {
    private int maxHeight;

    public FadeMaxHeightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxHeight = (int) (200 * getResources().getDisplayMetrics().density);
        setVerticalFadingEdgeEnabled(true);
        setFadingEdgeLength((int) (30 * getResources().getDisplayMetrics().density));
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    public void setBottomFadeEnable(boolean enable) {
        setVerticalFadingEdgeEnabled(enable);
        invalidate();
    }

    @Override
    protected float getTopFadingEdgeStrength() {
        return 0f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = View.MeasureSpec.getSize(heightMeasureSpec);
        int mode = View.MeasureSpec.getMode(heightMeasureSpec);
        if (mode == View.MeasureSpec.UNSPECIFIED || size > maxHeight) {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

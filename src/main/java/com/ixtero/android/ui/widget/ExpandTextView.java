package com.ixtero.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * A TextView cut to a number of lines, with a toggle view (and an optional arrow) that expands and
 * collapses it. The toggle shows only while the text is longer than that number of lines.
 */
public class ExpandTextView extends TextView {
    public interface OnExpandStateListener {
        void onHeightChanged(int height);

        void onExpandChanged(boolean expanded, int lineCount);
    }

    private int collapsedLines = Integer.MAX_VALUE;
    private boolean expanded;
    private TextView toggleView;
    private View arrowView;
    private OnExpandStateListener onExpandStateListener;

    public ExpandTextView(Context context) {
        super(context);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnExpandStateListener(OnExpandStateListener listener) {
        this.onExpandStateListener = listener;
    }

    /** Collapses to collapsedLines; a tap on toggleView (or arrowView, may be null) flips the state. */
    public void setExpandable(int collapsedLines, TextView toggleView, View arrowView) {
        this.collapsedLines = collapsedLines;
        this.toggleView = toggleView;
        this.arrowView = arrowView;
        this.expanded = false;
        setMaxLines(collapsedLines);
        OnClickListener toggle = new OnClickListener() {
            @Override
            public void onClick(View v) {
                setExpanded(!expanded);
            }
        };
        if (toggleView != null) {
            toggleView.setOnClickListener(toggle);
        }
        if (arrowView != null) {
            arrowView.setOnClickListener(toggle);
            arrowView.setRotation(0);
        }
        post(this::updateToggle);
    }

    private void setExpanded(boolean expanded) {
        this.expanded = expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : collapsedLines);
        if (arrowView != null) {
            arrowView.setRotation(expanded ? 180 : 0);
        }
        if (onExpandStateListener != null) {
            onExpandStateListener.onExpandChanged(expanded, getLineCount());
        }
    }

    /** Shows the toggle (and arrow) only when the text needs more lines than the collapsed count. */
    private void updateToggle() {
        int visibility = getLayout() != null && getLayout().getLineCount() > collapsedLines
                || expanded ? VISIBLE : GONE;
        if (toggleView != null) {
            toggleView.setVisibility(visibility);
        }
        if (arrowView != null) {
            arrowView.setVisibility(visibility);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        post(this::updateToggle);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (onExpandStateListener != null) {
            onExpandStateListener.onHeightChanged(h);
        }
    }
}

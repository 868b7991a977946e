package com.ixtero.android.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtero.android.data.entity.TagInfo;

import java.util.List;

/** A row of a game's tags, one small label per tag. */
public class TagInfosLayout extends LinearLayout {
    private OnTagClickListener tagClickListener;

    /** Tapping a label (of the next setTags) reports its tag. */
    public void setOnTagClickListener(OnTagClickListener listener) {
        tagClickListener = listener;
    }

    public interface OnTagClickListener {
        void onTagClick(TagInfo tag);
    }

    public TagInfosLayout(Context context) {
        super(context);
    }

    public TagInfosLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagInfosLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows one label per tag, replacing the previous ones. With colored, each label takes the
     * tag's own text and background colours where the tag gives them.
     */
    public void setTags(List<TagInfo> tags, boolean colored) {
        removeAllViews();
        if (tags == null) {
            return;
        }
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
        for (TagInfo tag : tags) {
            TextView label = new TextView(getContext());
            label.setText(tag.getTag());
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            label.setSingleLine(true);
            label.setPadding(gap, 0, gap, 0);
            if (colored && !TextUtils.isEmpty(tag.getTextColor())) {
                label.setTextColor(Color.parseColor(tag.getTextColor()));
            }
            if (colored && !TextUtils.isEmpty(tag.getColor())) {
                label.setBackgroundColor(Color.parseColor(tag.getColor()));
            }
            if (tagClickListener != null) {
                label.setOnClickListener(v -> tagClickListener.onTagClick(tag));
            }
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.rightMargin = gap;
            addView(label, params);
        }
    }
}

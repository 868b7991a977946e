/*
 * Lays out the first nine images of a URL list as 90dp square cells, three per horizontal row,
 * stacked in a vertical LinearLayout, and loads each through Glide. Every call to setImagesData
 * rebuilds the grid from scratch.
 */
package com.ixtero.android.ui.widget.gridpic;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.List;

/** Up to nine images in rows of three, loaded from their URLs. */
public class NineGridlayout extends LinearLayout {
    private static final int MAX_IMAGES = 9;
    private static final int COLUMNS = 3;

    public NineGridlayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public NineGridlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public NineGridlayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setImagesData(List<String> images) {
        removeAllViews();
        if (images == null) {
            return;
        }
        // Images beyond the ninth are dropped; for example, 11 URLs give 9 cells.
        int count = Math.min(images.size(), MAX_IMAGES);
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90,
                getResources().getDisplayMetrics());
        LinearLayout row = null;
        for (int i = 0; i < count; i++) {
            // A new row starts at indexes 0, 3 and 6, so five images give one row of three and one
            // of two; index 0 creates the first row before any cell is added to it.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams(size, size);
            // Right and bottom margins of 4dp form the gaps between cells; the last cell of each
            // row and the bottom row keep theirs too.
            params.setMargins(0, 0, gap, gap);
            row.addView(image, params);
            Glide.with(getContext()).load(images.get(i)).into(image);
        }
    }
}

/*
 * Adds spacing to RecyclerView items in one of two modes chosen by the constructor. With no paint,
 * every item gets half of each gap on all sides. With a paint, each item except the last gets a
 * gap on its right or bottom, and onDraw fills that gap with the colour.
 */
package decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

/**
 * Space between list items. Three forms: a default 10dp gap around grid cells; a horizontal and
 * a vertical gap (px); or a line of size px and a colour between rows (VERTICAL) or columns.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpace;
    private final int verticalSpace;
    private final int orientation;
    private final Paint paint;

    public SpaceItemDecoration() {
        this(AppUtils.dp2px(10), AppUtils.dp2px(10));
    }

    public SpaceItemDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        // -1 matches neither orientation; when paint is null, both overrides return before
        // orientation is read.
        this.orientation = -1;
        this.paint = null;
    }

    public SpaceItemDecoration(int orientation, int size, int color) {
        this.orientation = orientation;
        // Only the gap along the given orientation is non-zero; for example, VERTICAL with size 2
        // gives horizontalSpace 0 and verticalSpace 2.
        this.horizontalSpace = orientation == RecyclerView.HORIZONTAL ? size : 0;
        this.verticalSpace = orientation == RecyclerView.VERTICAL ? size : 0;
        this.paint = new Paint();
        this.paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (paint == null) {
            // Half on each side makes neighbours add up to the full gap: two items with a 10px gap
            // meet at 5 + 5, while outer edges get 5.
            outRect.set(horizontalSpace / 2, verticalSpace / 2, horizontalSpace / 2, verticalSpace / 2);
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // The last item, and views without an adapter position (-1, for example while being
        // removed), get no gap.
        if (position < 0 || position >= count - 1) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, horizontalSpace, verticalSpace);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (paint == null) {
            return;
        }
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position < 0 || position >= count - 1) {
                continue;
            }
            if (orientation == RecyclerView.VERTICAL) {
                // The line fills the gap below the child, matching the bottom offset set in
                // getItemOffsets.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + verticalSpace, paint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + horizontalSpace, child.getBottom(), paint);
            }
        }
    }
}
